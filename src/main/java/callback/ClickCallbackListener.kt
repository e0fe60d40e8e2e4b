package callback

import android.view.View

/** Hands a click to the binding that made it, with the source id the binding gave */
class ClickCallbackListener(private val listener: ClickCallback, private val sourceId: Int) : View.OnClickListener {

    /**
     * sourceId lets one implementation serve several listeners and tell their clicks apart.
     */
    interface ClickCallback {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?)
    }

    override fun onClick(view: View) {
        listener._internalCallbackOnClick(sourceId, view)
    }
}
