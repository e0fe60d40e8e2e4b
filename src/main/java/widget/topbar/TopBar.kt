/*
 * Builds a top bar in code: a square back button, added only when a back action is given, and a
 * centred title, with the bar at least 48dp tall.
 */
package widget.topbar

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** A page's top bar: the back button at the start, the title in the middle */
class TopBar(context: Context, config: TopBarConfig, onBack: (() -> Unit)?) : FrameLayout(context) {

    val backView = ImageView(context)

    val titleView = TextView(context)

    init {
        // 48dp in pixels, for example 132 at density 2.75; it sets both the button's square size
        // and the bar's minimum height.
        val height = (48 * resources.displayMetrics.density).toInt()
        if (onBack != null) {
            // Without a configured icon, a platform drawable is used.
            backView.setImageResource(config.topbarBackRes ?: android.R.drawable.ic_media_previous)
            backView.scaleType = ImageView.ScaleType.CENTER
            backView.setOnClickListener { onBack() }
            addView(backView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        }
        titleView.textSize = 17f
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = height
    }

    /** Sets the title */
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }
}
