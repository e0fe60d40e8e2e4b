/*
 * Checks that SdkConfig names its database from its app id's hash plus a fixed suffix, and that
 * app ids differing by one letter give different names.
 */
package app.tracker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkConfigTest {

    @Test
    fun databaseNameIsTheHashedAppIdWithTheFixedSuffix() {
        // MD5 of "abc"
        assertEquals(
            "900150983cd24fb0d6963f7d28e17f72@bd_tea_agent.db",
            SdkConfig("abc", "store").databaseName
        )
        assertNotEquals(SdkConfig("abc", "store").databaseName, SdkConfig("abd", "store").databaseName)
    }
}
