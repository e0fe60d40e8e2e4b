package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.pai.PAISdk
import com.jalmemex.module.ai_bot.PrivacyController

/**
 * What the AI tab hands the bot SDK: the bot id, whether the bot page may close itself, the
 * filing text shown with it, the device id the SDK may read; and the SDK's start.
 */
object AppInfoHolder {
    val botId = MutableLiveData<String>()
    val enabled = MutableLiveData<Boolean>()
    val filingInfo = MutableLiveData<String>()
    val androidId = MutableLiveData<String>()

    /** A start callback that knows the context the SDK starts in. */
    interface StartCallback : PAISdk.StartListener {
        val context: Context
    }

    /** Starts the bot SDK with the app's privacy answers; the callback learns the outcome. */
    fun startSdk(callback: StartCallback) {
        // The callback is both where the context comes from and the listener told the outcome.
        PAISdk.start(callback.context, PrivacyController(), callback)
    }

    /** Called each time the bot page is resumed; runs [onResumed] once the SDK has started. */
    fun onComponentResume(onResumed: () -> Unit) {
        // When the SDK has not started successfully, onResumed is dropped, not queued.
        if (PAISdk.isStartSuccess()) onResumed()
    }
}
