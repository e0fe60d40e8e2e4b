package util

import androidx.fragment.app.Fragment
import toast.DialogToast

/** Shows [msg] as a short toast; does nothing when the fragment is no longer attached. */
fun Fragment.toast(msg: String) {
    // DialogToast checks fragment.context for null before showing.
    DialogToast.show(this, msg)
}
