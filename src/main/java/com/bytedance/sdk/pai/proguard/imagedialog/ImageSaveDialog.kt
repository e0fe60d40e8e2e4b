/*
 * Shows a picture from a URL full screen and lets the user save it into the device's image
 * gallery. onCreate loads the picture with Picasso into a held Target, which stores the loaded
 * Bitmap in the public bitmap field, and the download button reads that field. If no bitmap has
 * arrived yet, the click is reported as "fail_network". Otherwise an UnlockGate whose canUnlock
 * returns true is asked first, and the save runs only on a confirmed unlock; without such a gate
 * it runs at once. Each save outcome is shown as a toast and reported, with the URL and bot id,
 * through EventTracker.
 */
package com.bytedance.sdk.pai.proguard.imagedialog

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.bot.EventTracker
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 全屏大图 Dialog，支持保存图片到相册。
 */

class ImageSaveDialog(
    context: Context,
    private val url: String,
    private val botId: String,
    private val callback: UnlockGate? = null
) : Dialog(context, android.R.style.Theme_NoTitleBar) {

    /**
     * Set only when Picasso delivers a non-null bitmap, so it stays null while loading or after a
     * failed load.
     */
    var bitmap: Bitmap? = null

    /** Picasso holds its Targets weakly, so the dialog holds the one that shows its picture. */
    private var target: Target? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fullscreen_image)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val imageView = findViewById<ImageView>(R.id.image_view)!!

        // Neither a placeholder nor an error image is shown, because onPrepareLoad and
        // onBitmapFailed do nothing.
        Picasso.with(context)
            .load(url)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                        this@ImageSaveDialog.bitmap = bitmap
                    }
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) = Unit

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
            }.also { target = it })

        val closeButton = findViewById<View>(R.id.iv_close)!!
        closeButton.setOnClickListener { dismiss() }

        val downloadButton = findViewById<View>(R.id.iv_download)!!
        downloadButton.setOnClickListener(DownloadClickListener())
    }

    private fun saveImage(bitmap: Bitmap) {
        try {
            // The name is the millisecond clock plus ".jpg", so two saves within the same
            // millisecond get the same display name.
            val uri = insertImage(bitmap, "${System.currentTimeMillis()}.jpg")
            // A null Uri and a thrown exception lead to the same result: an error sent to the
            // gate, a failure toast and a "fail_permission" report.
            if (uri != null) {
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                notifyResult("success")
            } else {
                callback?.onError(PAIError.build(-10, PAIError.msg(-10)))
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                notifyResult("fail_permission")
            }
        } catch (e: Exception) {
            callback?.onError(PAIError.build(-10, PAIError.msg(-10)))
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
            notifyResult("fail_permission")
        }
    }

    private fun insertImage(bitmap: Bitmap, fileName: String): Uri? {
        val contentResolver = context.contentResolver
        var imageUri: Uri? = null

        // From Android 10 (Q) on, a MediaStore row is inserted first and the JPEG is written
        // through its Uri with no file path. Before Q, the file is written into the public
        // Pictures directory and then registered by its DATA path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.WIDTH, bitmap.width)
                put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            }

            imageUri = contentResolver.insert(collection, contentValues)
            if (imageUri != null) {
                try {
                    val fos = contentResolver.openOutputStream(imageUri)
                    // JPEG at quality 100, the highest value the compressor accepts.
                    fos?.let { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // The empty row is taken out again, so the save is reported as failed.
                    contentResolver.delete(imageUri, null, null)
                    imageUri = null
                }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(imagesDir.absolutePath, fileName)
            try {
                val fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
                // A null result from this insert, or an IOException that is only logged, leaves
                // imageUri null, which saveImage treats as a failed save.
                imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return imageUri
    }

    private inner class DownloadClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val bitmap = bitmap
            if (bitmap != null) {
                // A gate that exists but returns false from canUnlock is passed over, so the
                // picture is saved without an unlock.
                val activeCallback = callback?.takeIf { it.canUnlock() }
                if (activeCallback != null) {
                    activeCallback.requestUnlock(UnlockResultListener(bitmap))
                } else {
                    saveImage(bitmap)
                }
            } else {
                notifyResult("fail_network")
            }
        }

        /**
         * Saves the bitmap captured at click time. A confirmation with unlock false saves nothing
         * and sends no report.
         */
        private inner class UnlockResultListener(private val bitmap: Bitmap) : UnlockCallback {
            override fun onConfirm(unlock: Boolean, unlockModel: PAIUnlockModel?) {
                if (unlock) {
                    saveImage(bitmap)
                }
            }
        }
    }

    /**
     * The result is "success", "fail_permission" or "fail_network", sent together with the picture
     * URL under this dialog's bot id.
     */
    private fun notifyResult(result: String) {
        val params = JSONObject()
        params.put("url", url)
        params.put("result", result)
        EventTracker.reportBotImageDownload(botId, params)
    }
}
