package com.bytedance.sdk.pai.proguard.bot2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between chat rows: 8dp above each row but the first. */
class DividerDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed has NO_POSITION (-1), so it gets no gap either. For example, 8dp at
        // density 2.625 is 21px, and the result is truncated toward zero.
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) (8 * view.resources.displayMetrics.density).toInt() else 0
    }
}
