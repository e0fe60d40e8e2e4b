/*
 * Drives MediaPicker through MediaPickerRequest in a Robolectric host activity. Each pick starts
 * an activity for result, which the test answers directly through the shadow activity, and the
 * ImagePickCallback collects every handed-on file path into paths. One case serves image bytes
 * from a registered content URI and expects them copied to a file. The other answers OK without a
 * URI and expects the tip toast.
 */
package picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.galvovia.theaifittingroom.util.ImagePickCallback
import com.welsalia.base.arch.BaseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so that the theme is in place when BaseActivity's own
            // setup runs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val paths = ArrayList<String>()

    /** Starts a pick and answers the system picker's intent with resultCode and data */
    private fun pickAnswered(resultCode: Int, data: Intent?) {
        // A new request per pick, so each call starts exactly one activity for result.
        MediaPickerRequest(MediaPicker(activity)).start(ImagePickCallback(activity) { paths.add(it) })
        // Takes the intent of the latest start-for-result and feeds the result back, as if the
        // system picker had answered.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(intent, resultCode, data)
    }

    @Test
    fun pickedImageIsCopiedToAFileWhosePathIsHandedOn() {
        val uri = Uri.parse("content://com.example.album/images/7")
        val bytes = byteArrayOf(1, 2, 3)
        // Opening this URI through the content resolver now yields these three bytes.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        pickAnswered(Activity.RESULT_OK, Intent().setData(uri))

        assertEquals(1, paths.size)
        // The file at the handed-on path must hold exactly the served bytes, which shows the image
        // was copied rather than referenced.
        assertArrayEquals(bytes, File(paths[0]).readBytes())
    }

    @Test
    fun emptyAlbumResultShowsTheTip() {
        // An OK result whose intent has no data URI. No path is handed on, and only the tip toast
        // appears.
        pickAnswered(Activity.RESULT_OK, Intent())

        assertEquals(emptyList<String>(), paths)
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast())
    }
}
