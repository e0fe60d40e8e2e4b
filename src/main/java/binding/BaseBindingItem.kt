package binding

/** Base of the list items; [T] is the item type itself. */
abstract class BaseBindingItem<T : BaseBindingItem<T>>
