package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galvovia.theaifittingroom.R
import com.jalmemex.module.ai_bot.AiBotFragment

/** Once the bot SDK has started, puts the bot page into the activity's container. */
class ActivityCallback(private val activity: FragmentActivity) : AppInfoHolder.StartCallback {
    override val context: Context
        get() = activity

    override fun onStartComplete(success: Boolean, message: String?) {
        // A failed start or a finishing activity gets no fragment; message is not used here.
        if (success && !activity.isFinishing) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, AiBotFragment()).commit()
        }
    }
}
