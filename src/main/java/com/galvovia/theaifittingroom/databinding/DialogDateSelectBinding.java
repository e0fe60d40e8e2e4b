/*
 * Gives typed access to the dialog_date_select layout, exposing its DateTimePicker and two
 * TextViews as final fields. Each static inflate or bind overload either fills in
 * DataBindingUtil's default component or passes on the one it was given. It then calls
 * ViewDataBinding with the fixed layout id and casts the result to this type. The concrete
 * subclass supplies the views through the constructor.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galvovia.theaifittingroom.R;

@SuppressWarnings("unchecked")
public abstract class DialogDateSelectBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.loper7.date_time_picker.DateTimePicker dateTimePicker;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Stores the views handed over by the subclass. _localFieldCount goes straight to
     * ViewDataBinding, and the subclass passes zero for this layout.
     */
    public DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.loper7.date_time_picker.DateTimePicker dateTimePicker
        , TextView tvClose
        , TextView tvConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTimePicker = dateTimePicker;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
    }
    @NonNull
    public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a new binding whose views are looked up in the freshly inflated
        // dialog_date_select layout.
        return (DialogDateSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date_select, null, false, component);
    }
    @NonNull
    public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DialogDateSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date_select, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view. The view must be the root of dialog_date_select, or the cast
     * fails.
     */
    public static DialogDateSelectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDateSelectBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogDateSelectBinding)bind(component, view, R.layout.dialog_date_select);
    }
}
