/*
 * Tests two pieces of the base framework. AhzyViewModel.launch must run the job body off the main
 * thread, deliver its result or error on the main thread, and let the callback clear aboveLoading.
 * ActivityJumper, called from a fragment inside FragmentContainActivity, must start another
 * FragmentContainActivity. That activity, built from the recorded intent, must hold the requested
 * fragment with the jumper's extras as its arguments.
 */
package com.welsalia.base.arch

import android.os.Looper
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.ActivityJumper
import com.welsalia.common.module.base.AhzyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFrameworkTest {

    /**
     * These are public and have no constructor arguments, so the container can create them from
     * their class names.
     */
    class FirstPage : Fragment()

    class SecondPage : Fragment()

    /** Runs the main looper until [done], while the job's background part finishes */
    private fun idleUntil(done: () -> Boolean) {
        /**
         * Polls for up to 5000 ms and then asserts, so a timeout fails the test instead of
         * hanging.
         */
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the background thread time to finish and post its result.
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    @Test
    fun jobResultsAndErrorsReachTheMainThreadAndDismissTheLoading() {
        val viewModel = AhzyViewModel(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()

        viewModel.showAboveLoading(null)
        // The body returns true when it runs off the main looper's thread. The callback records
        // that value and whether it runs on the main looper, expecting "success true true".
        viewModel.launch { Thread.currentThread() != Looper.getMainLooper().thread }.onSuccess { offMain ->
            seen += "success $offMain ${Looper.myLooper() == Looper.getMainLooper()}"
            viewModel.dismissAboveLoading()
        }
        idleUntil { seen.size == 1 }
        assertEquals("success true true", seen[0])
        assertNull(viewModel.aboveLoading.value)

        viewModel.showAboveLoading("保存中")
        // error throws an IllegalStateException with this message, so onSuccess is skipped and
        // only onError adds the second entry.
        viewModel.launch { error("disk full") }.onSuccess { seen += "success" }.onError {
            seen += "error ${it.message} ${Looper.myLooper() == Looper.getMainLooper()}"
            viewModel.dismissAboveLoading()
        }
        idleUntil { seen.size == 2 }
        assertEquals("error disk full true", seen[1])
        assertNull(viewModel.aboveLoading.value)
    }

    @Test
    fun jumperOpensTheFragmentInTheContainerWithItsExtrasAsArguments() {
        val first = Robolectric.buildActivity(
            FragmentContainActivity::class.java,
            android.content.Intent().putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, FirstPage::class.java.name)
        ).setup().get()
        val page = first.supportFragmentManager.fragments.single()

        ActivityJumper(page).putExtra("INTENT_CLOSET_WEATHER_TYPE", 3).withString("IMAGE_PATH", "/a.jpg")
            .startFragment(SecondPage::class.java)

        // The start is recorded on the application's shadow, and nextStartedActivity takes that
        // intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        // Building a second container from the recorded intent shows what the jump actually opens.
        val second = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val opened = second.supportFragmentManager.fragments.single()
        assertTrue(opened is SecondPage)
        assertEquals(3, opened.requireArguments().getInt("INTENT_CLOSET_WEATHER_TYPE"))
        assertEquals("/a.jpg", opened.requireArguments().getString("IMAGE_PATH"))
    }
}
