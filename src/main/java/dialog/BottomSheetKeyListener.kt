package dialog

import android.content.DialogInterface
import android.view.KeyEvent

import com.rainy.dialog.buttom.BaseBottomSheetDialog

class BottomSheetKeyListener(val dialog: BaseBottomSheetDialog) : DialogInterface.OnKeyListener {

  override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      // Releasing the back key triggers no action; the event is never consumed.
    }
    // Returning false leaves every key event, back included, to the dialog's default handling, so
    // back still dismisses it.
    return false
  }
}
