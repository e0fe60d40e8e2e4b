/*
 * Gives typed access to the dialog_pic layout, exposing its take, album and cancel TextViews.
 * Callers get an instance in one of two ways. The inflate overloads inflate R.layout.dialog_pic
 * through ViewDataBinding, and the bind overloads wrap a view already inflated from that layout.
 * The forms without a component pass DataBindingUtil's default one, and the subclass constructor
 * supplies the three views.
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
public abstract class DialogPicBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView album;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView take;
    /**
     * The subclass must pass its slots in this parameter order: album, cancel, take.
     */
    public DialogPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView album
        , TextView cancel
        , TextView take
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.album = album;
        this.cancel = cancel;
        this.take = take;
    }
    @NonNull
    public static DialogPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement to the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogPicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pic, null, false, component);
    }
    @NonNull
    public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. When attachToRoot is true, the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast relies on the generated mapper returning this class for R.layout.dialog_pic.
        return (DialogPicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pic, root, attachToRoot, component);
    }
    public static DialogPicBinding bind(@NonNull View view) {
        // Uses the default component. See the two-argument form for the layout requirement.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPicBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from R.layout.dialog_pic for this cast to hold.
        return (DialogPicBinding)bind(component, view, R.layout.dialog_pic);
    }
}
