package imageloader

/**
 * The picker's image engine. The system picker draws its own thumbnails, so nothing is loaded
 * through it yet.
 */
class PickerImageLoader private constructor() {

    /**
     * Holds the one instance, made when Holder is first used.
     */
    object Holder {
        val instance = PickerImageLoader()
    }
}
