/*
 * Click handler that cancels and then dismisses the dialog it holds, so any cancel listener on the
 * dialog fires first; both steps are skipped when the dialog is null.
 */
package com.galvovia.theaifittingroom.data.constant;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        if (this.dialog != null) {
            this.dialog.cancel();
        }

        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }
}
