package toast

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rainy.dialog.CommonBindDialog

/** Short toasts for the app's prompts. */
object DialogToast {

    @JvmStatic
    fun show(context: Context, msg: String) {
        // A toast must be made on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Does nothing when the fragment is no longer attached. */
    @JvmStatic
    fun show(fragment: Fragment, msg: String) {
        fragment.context?.let { show(it, msg) }
    }

    /** Shown over the bound dialog; does nothing before the dialog has been shown. */
    @JvmStatic
    fun show(dialog: CommonBindDialog, msg: String) {
        // Uses the context of the shown dialog's window.
        dialog.dialog?.let { show(it.context, msg) }
    }

    @JvmStatic
    fun showError(activity: Activity, msg: String) {
        // Errors and tips show the same short toast as any other message.
        show(activity, msg)
    }

    @JvmStatic
    fun showTip(activity: Activity, msg: String) {
        show(activity, msg)
    }
}
