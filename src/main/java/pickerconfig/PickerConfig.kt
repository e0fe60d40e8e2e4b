package pickerconfig

import imageloader.PickerImageLoader

/**
 * A picker request's settings. The system picker is asked for one image and offers no camera
 * entry of this app's own, which is what maxSelectCount 1 and showCamera false ask for.
 */
class PickerConfig {

    var maxSelectCount: Int = 1

    var showCamera: Boolean = false

    companion object {
        /** Shared by every picker */
        @JvmStatic
        var imageEngine: PickerImageLoader? = null
    }
}
