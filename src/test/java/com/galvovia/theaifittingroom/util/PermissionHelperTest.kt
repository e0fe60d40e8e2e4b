/*
 * Tests PermissionHelper.requestPermissions through its two steps: an explanation dialog, then the
 * system request. After the request call, the helpers must run in order: okExplanation, then
 * answerSystemRequest. The answer reports whatever the test set on the shadow application, so
 * granting or denying decides which handler runs. A denied camera request shows the denial toasts
 * and never calls the granted lambda. A granted storage request opens the image picker and shows
 * no toast.
 */
package com.galvovia.theaifittingroom.util

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.welsalia.base.arch.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    /**
     * Host activity with an AppCompat theme set before super.onCreate, so the theme is in place
     * when the base class builds the window.
     */
    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and shadow
     * application.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    /**
     * The shadow application is where the tests grant or deny permissions.
     */
    private val app = shadowOf(activity.application)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** OKs the explanation dialog, which asks the system */
    private fun okExplanation(message: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's message must equal the explanation text passed to requestPermissions.
        assertEquals(message, shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Answers the system's request with the permission state the test set */
    private fun answerSystemRequest() {
        val request = shadowOf(activity).lastRequestedPermission
        // Each result is read back with checkSelfPermission, so a permission granted on the shadow
        // application reports PERMISSION_GRANTED and a denied one reports PERMISSION_DENIED.
        val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }
        // Calls the deprecated activity callback directly, passing the request code and
        // permissions that the shadow recorded.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, results.toIntArray()
        )
        idle()
    }

    @Test
    fun deniedCameraReachesTheDeniedHandlerWithItsMessage() {
        // Denying the permission before the request makes the answer report it as denied.
        app.denyPermissions(Manifest.permission.CAMERA)
        var granted = false
        PermissionHelper.requestPermissions(
            activity, listOf(Manifest.permission.CAMERA), "相机权限说明", "未获得权限无法使用上述功能",
            CameraPermissionDeniedHandler(activity)
        ) { granted = true }
        idle()
        okExplanation("相机权限说明")
        answerSystemRequest()

        // The denial message passed to the helper is toasted, and the handler's own text is the
        // latest toast after it.
        assertTrue(ShadowToast.showedToast("未获得权限无法使用上述功能"))
        assertEquals("请先授予相机权限", ShadowToast.getTextOfLatestToast())
        assertFalse(granted)
    }

    @Test
    fun grantedStorageReachesTheGrantedHandlerWhichOpensTheImagePicker() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        PermissionHelper.requestPermissions(
            activity, listOf(permission), "存储权限说明", "需要存储空间权限才能使用该功能",
            StoragePermissionDeniedHandler(activity), StoragePermissionGrantedHandler(activity) {}
        )
        idle()
        okExplanation("存储权限说明")
        // The grant is made after the explanation is accepted but before the answer, which then
        // reports it as granted.
        app.grantPermissions(permission)
        answerSystemRequest()

        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        // The granted path shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
