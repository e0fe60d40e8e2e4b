package helper

import android.content.Context
import android.util.TypedValue

/** Converts dp to whole pixels at the screen density of [context]. */
object DisplayHelper {

    /**
     * Truncates toward zero: 3 dp at density 2.625 gives 7.875, so 7 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()

    /** Same as [dpToPx]. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)
}
