/*
 * Holds an optional listener that takes a binding of type T and this item.
 */
package binding

import androidx.databinding.ViewDataBinding

class BindingItem<T : ViewDataBinding> : BaseBindingItem<BindingItem<T>>() {

    @JvmField
    var bindListener: ((T, BindingItem<T>) -> Unit)? = null

}
