package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.base.arch.BaseActivity

/**
 * The WeChat sign-in page. WeChat is not available here (see WeChatEntryHandler): the page
 * answers "not signed in" at once, RESULT_CANCELED to whoever started it.
 */
class AhzyLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toast.makeText(this, "微信登录不可用", Toast.LENGTH_SHORT).show()
        // Set before finish so the caller's launcher reads a cancel and its callback hears false.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Registers the login page's result launcher with [registry] once its owner is created;
     * the pending callback hears true only for a RESULT_OK answer.
     */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) :
        DefaultLifecycleObserver {

        private var launcher: ActivityResultLauncher<Intent>? = null

        private var pending: ((Boolean) -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            // Registered in onCreate: a lifecycle-bound register throws once the owner is STARTED
            // or later.
            launcher = registry.register("ahzy_login", owner, ActivityResultContracts.StartActivityForResult()) {
                // Cleared before the call, so the result reaches a callback at most once. A
                // callback that starts another login also keeps its new pending callback.
                val callback = pending
                pending = null
                callback?.invoke(it.resultCode == Activity.RESULT_OK)
            }
        }

        fun launch(context: Context, callback: (Boolean) -> Unit) {
            pending = callback
            // Throws if called before the owner's onCreate has registered the launcher.
            launcher!!.launch(Intent(context, AhzyLoginActivity::class.java))
        }
    }

    object LoginHelper {
        /** Opens the login page through [observer]; [callback] hears whether the user signed in */
        fun startLogin(observer: LoginResultLauncherLifecycleObserver, context: Context, callback: (Boolean) -> Unit) {
            observer.launch(context, callback)
        }
    }
}
