package bindingadapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.galvovia.theaifittingroom.data.constant.ClothingLists

object TextBindingAdapter {

    /** The clothing type is stored one-based: 1 is the first of ClothingLists.clothingTypes */
    @JvmStatic
    @BindingAdapter("closetType")
    fun setClosetType(view: TextView, closetType: Int?) {
        // For example, 1 gives the first type, while 0, an out-of-range value or null gives empty
        // text.
        view.text = closetType?.let { ClothingLists.clothingTypes.getOrNull(it - 1) } ?: ""
    }
}
