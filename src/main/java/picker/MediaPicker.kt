package picker

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import pickercallback.PickResultListener
import pickermedia.PickedMedia
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks an image through the system's picker (ACTION_GET_CONTENT for any image type). A file Uri
 * is handed on by its path; a content Uri is copied into the app's pictures folder first, so the
 * path stays readable after the picker's grant ends.
 */
class MediaPicker(private val activity: FragmentActivity) {

    internal fun pick(listener: PickResultListener<PickedMedia>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        // Registered outside the lifecycle, so it can start at any time; unregistered on the answer
        lateinit var launcher: ActivityResultLauncher<Intent>
        // Each request gets its own key, so overlapping picks do not replace each other's
        // callback.
        launcher = activity.activityResultRegistry.register(
            "MediaPicker#" + nextKey.getAndIncrement(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            // Any result other than RESULT_OK counts as a cancel; OK with no readable Uri gives an
            // empty list, not a cancel.
            if (result.resultCode != Activity.RESULT_OK) {
                listener.onCancel()
            } else {
                val path = result.data?.data?.let { toPath(it) }
                val picked = if (path == null) ArrayList() else arrayListOf(PickedMedia(path))
                listener.onResult(picked)
            }
        }
        launcher.launch(intent)
    }

    /** Null when the Uri cannot be read */
    private fun toPath(uri: Uri): String? {
        // A file Uri already names a path the app can read, so nothing is copied.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val resolver = activity.contentResolver
        // An unknown type, or one with no known extension, falls back to .jpg.
        val ext = resolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        // createTempFile adds random digits after this prefix, so two picks in the same second
        // still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        // Null when external storage is unavailable; the internal files folder is used then.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        var file: File? = null
        return try {
            file = File.createTempFile("${timeStamp}_", ".$ext", dir)
            // A null stream becomes an IOException so that it takes the same cleanup path.
            val input = resolver.openInputStream(uri) ?: throw IOException("No stream for $uri")
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            // Removes a partly written file; file is still null when createTempFile itself failed.
            file?.delete()
            null
        }
    }

    /**
     * Shared by all pickers, so registry keys stay unique across instances.
     */
    private companion object {
        val nextKey = AtomicInteger()
    }
}
