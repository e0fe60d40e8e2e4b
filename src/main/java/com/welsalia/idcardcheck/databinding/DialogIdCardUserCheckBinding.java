/*
 * Declares the typed handle on the ID check dialog's views and the static ways to get one. inflate
 * builds the tree from dialog_id_card_user_check, with or without a parent, and bind wraps a view
 * already built from that layout. All of them go through ViewDataBinding with the default
 * component, so the concrete class created is DialogIdCardUserCheckBindingImpl.
 */
package com.welsalia.idcardcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.idcardcheck.R;

/** Abstract binding for the ID check dialog: name and ID number fields and the submit button. */
@SuppressWarnings("unchecked")
public abstract class DialogIdCardUserCheckBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText dialogName;
    @NonNull
    public final android.widget.EditText dialogNum;
    @NonNull
    public final android.widget.Button submit;
    public DialogIdCardUserCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText dialogName
        , android.widget.EditText dialogNum
        , android.widget.Button submit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three views come from the Impl's mapped slots 1, 2 and 3, in that order. The fields
        // are final, so the views stay fixed for the life of the binding.
        this.dialogName = dialogName;
        this.dialogNum = dialogNum;
        this.submit = submit;
    }
    @NonNull
    public static DialogIdCardUserCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogIdCardUserCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot set to false, the root comes back detached, for a
        // caller such as a dialog that sets the view itself.
        return (DialogIdCardUserCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_id_card_user_check, null, false, component);
    }
    @NonNull
    public static DialogIdCardUserCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component and defer to
        // the deprecated ones.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogIdCardUserCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DialogIdCardUserCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_id_card_user_check, root, attachToRoot, component);
    }
    public static DialogIdCardUserCheckBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogIdCardUserCheckBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must carry the tag "layout/dialog_id_card_user_check_0", or the module mapper
        // throws.
        return (DialogIdCardUserCheckBinding)bind(component, view, R.layout.dialog_id_card_user_check);
    }
}
