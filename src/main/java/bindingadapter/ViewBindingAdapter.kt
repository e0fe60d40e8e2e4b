/*
 * Data binding adapters for layout attributes: click handling, two kinds of visibility, a
 * press-dim effect and image loading with Glide. Each runs when its bound value changes, and a
 * null Boolean counts as false.
 */
package bindingadapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** false removes the view from the layout */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** false hides the view but keeps its place */
    @JvmStatic
    @BindingAdapter("shown")
    fun setShown(view: View, shown: Boolean?) {
        view.visibility = if (shown == true) View.VISIBLE else View.INVISIBLE
    }

    /** While pressed the view is drawn at this alpha */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    @BindingAdapter("onPressedFactor")
    fun setOnPressedFactor(view: View, factor: Float) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = factor
                // CANCEL restores the alpha too, so a gesture taken by a parent or dragged away
                // doesn't leave the view dimmed.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            // Returning false leaves the touch unconsumed, so a click listener set through onClick
            // still fires.
            false
        }
    }

    @JvmStatic
    @BindingAdapter("url")
    fun loadImage(view: ImageView, url: String?) {
        // Glide.with(view) ties the load to the lifecycle of the view's host.
        Glide.with(view).load(url).into(view)
    }
}
