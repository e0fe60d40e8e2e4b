package pickermedia

/** One picked item, by the path of a file the app can read */
class PickedMedia(private val path: String?) {

    /**
     * MediaPicker always passes a non-null path; null only if another creator passes one.
     */
    fun getPath(): String? = path
}
