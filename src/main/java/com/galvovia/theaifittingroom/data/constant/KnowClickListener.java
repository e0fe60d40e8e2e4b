/*
 * Click handler that dismisses the dialog it was built with when clicked, and does nothing when
 * that dialog is null.
 */
package com.galvovia.theaifittingroom.data.constant;

import android.app.Dialog;
import android.view.View;

public final class KnowClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public KnowClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
