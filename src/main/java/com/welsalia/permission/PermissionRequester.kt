package com.welsalia.permission

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/** Runtime permissions behind an explanation dialog, with one callback per outcome */
object PermissionRequester {

    /**
     * Gives each request its own registry key, so overlapping requests don't replace each other's
     * callback.
     */
    private val nextKey = AtomicInteger()

    /**
     * Runs granted at once when every permission is held. Otherwise shows reqMsg; on OK the
     * system asks for the missing permissions and granted runs if all are given, else failedMsg
     * is toasted and denied runs. Turning the explanation down runs cancelled, or with a null
     * cancelled counts as a denial.
     */
    @JvmStatic
    fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        reqMsg: String,
        failedMsg: String,
        denied: () -> Unit,
        cancelled: (() -> Unit)?,
        granted: () -> Unit
    ) {
        // Only ungranted permissions are asked for; an empty list counts as all held and runs
        // granted at once.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            granted()
            return
        }
        val onDenied = {
            Toast.makeText(activity, failedMsg, Toast.LENGTH_SHORT).show()
            denied()
        }
        // Not cancelable, so the dialog ends only through a button and one of the callbacks always
        // runs.
        AlertDialog.Builder(activity)
            .setMessage(reqMsg)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                ask(activity, missing, onDenied, granted)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                if (cancelled != null) cancelled() else onDenied()
            }
            .show()
    }

    /** Registered outside the lifecycle, so it can be asked after onStart; unregistered on the answer */
    private fun ask(
        activity: FragmentActivity,
        permissions: List<String>,
        denied: () -> Unit,
        granted: () -> Unit
    ) {
        val key = "PermissionRequester#" + nextKey.getAndIncrement()
        // lateinit lets the result callback unregister the very launcher that register returned.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            // An empty result, as when the request is interrupted, counts as denied.
            if (results.isNotEmpty() && results.values.all { it }) granted() else denied()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
