/*
 * Declares the typed handle on the tip dialog's views and the static ways to obtain it. The
 * inflate overloads build the view tree from dialog_id_card_tip, and bind wraps a view already
 * inflated from that layout. Each one hands the work to ViewDataBinding, which uses the module's
 * mapper to create DialogIdCardTipBindingImpl.
 */
package com.welsalia.idcardcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.idcardcheck.R;

/** Abstract binding for the tip shown after a passed ID check: its confirm button. */
@SuppressWarnings("unchecked")
public abstract class DialogIdCardTipBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button tipConfirm;
    public DialogIdCardTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button tipConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // tipConfirm is the button that IdCardTipDialogBinder wires to dismiss the dialog and then
        // run its confirm action.
        this.tipConfirm = tipConfirm;
    }
    @NonNull
    public static DialogIdCardTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogIdCardTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot set to false, the view comes back unattached, and
        // the caller places it.
        return (DialogIdCardTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_id_card_tip, null, false, component);
    }
    @NonNull
    public static DialogIdCardTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component and defer to
        // the deprecated ones.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogIdCardTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DialogIdCardTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_id_card_tip, root, attachToRoot, component);
    }
    public static DialogIdCardTipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogIdCardTipBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view's tag must be "layout/dialog_id_card_tip_0", or the module mapper throws.
        return (DialogIdCardTipBinding)bind(component, view, R.layout.dialog_id_card_tip);
    }
}
