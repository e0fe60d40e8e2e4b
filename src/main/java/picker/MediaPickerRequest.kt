package picker

import pickercallback.PickResultListener
import pickerconfig.PickerConfig
import pickermedia.PickedMedia

/** One pick: set config, then start; the picker hands one image on (see PickerConfig) */
class MediaPickerRequest(private val picker: MediaPicker) {

    val config = PickerConfig()

    fun start(listener: PickResultListener<PickedMedia>) {
        // The picker asks for one image, whatever config holds.
        picker.pick(listener)
    }
}
