package adapter

import android.view.View

/** A click on a list row: the row's view, the clicked view within it and the row's item */
interface OnItemClickListener<T> {
    /**
     * T is the list's item type, so the handler gets the item without a cast.
     */
    fun onItemClick(itemView: View, view: View, item: T)
}
