/*
 * Abstract binding for the AI bot layout. It exposes the container frame as a field and keeps the
 * page variable for the concrete class to set. All inflate overloads end in
 * ViewDataBinding.inflateInternal with the fragment_ai_bot id, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component pass the default binding component.
 */
package com.jalmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalmemex.R;
import com.jalmemex.module.ai_bot.AiBotFragment;

/** Abstract binding for the AI bot page: the container the bot chat widget goes in, and a page variable. */
@SuppressWarnings("unchecked")
public abstract class FragmentAiBotBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor from the binding slot of the fragment_container_ai_bot
     * view.
     */
    @NonNull
    public final FrameLayout fragmentContainerAiBot;
    /**
     * Written only through setPage and stays null until that is called.
     */
    @Bindable
    protected AiBotFragment mPage;
    public FragmentAiBotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainerAiBot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerAiBot = fragmentContainerAiBot;
    }
    @Nullable
    public AiBotFragment getPage() {
        return mPage;
    }
    @NonNull
    public static FragmentAiBotBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates detached, with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiBotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the root's XML layout params are not resolved
        // against any parent.
        return (FragmentAiBotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_bot, null, false, component);
    }
    @NonNull
    public static FragmentAiBotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the intended parent with attachToRoot false to get proper layout params without
        // adding the view; the caller adds it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiBotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentAiBotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_bot, root, attachToRoot, component);
    }
    public static FragmentAiBotBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAiBotBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is looked up through the mappers by this layout id, and the mapper for this
        // layout throws if the view lacks the layout's tag.
        return (FragmentAiBotBinding)bind(component, view, R.layout.fragment_ai_bot);
    }
    /**
     * Left abstract so the concrete binding decides how the page is stored.
     */
    public abstract void setPage(@Nullable AiBotFragment page);
}
