package pickercallback

/** What the media picker hands back: the picked items, or a cancel */
interface PickResultListener<T> {

    /** Empty when the picker came back without a usable item */
    fun onResult(result: ArrayList<T>)

    /**
     * Called when the picker returns anything but RESULT_OK.
     */
    fun onCancel()
}
