/*
 * Gives typed access to the dialog_hint layout, which holds a single QMUIRoundButton. The inflate
 * and bind overloads without a component fill in DataBindingUtil's default one. They forward to
 * the overloads that call ViewDataBinding with R.layout.dialog_hint and cast the result. The
 * concrete subclass builds the instance and passes the button through the constructor.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvovia.theaifittingroom.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

@SuppressWarnings("unchecked")
public abstract class DialogHintBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final QMUIRoundButton know;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields by it. The subclass passes zero.
     */
    public DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton know
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.know = know;
    }
    @NonNull
    public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null, no layout params from a container are applied to the root.
        return (DialogHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hint, null, false, component);
    }
    @NonNull
    public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // R.layout.dialog_hint ties this binding to one layout, and all four inflate paths must
        // use the same id.
        return (DialogHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hint, root, attachToRoot, component);
    }
    /**
     * Binds an existing hint dialog view through the default component.
     */
    public static DialogHintBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHintBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogHintBinding)bind(component, view, R.layout.dialog_hint);
    }
}
