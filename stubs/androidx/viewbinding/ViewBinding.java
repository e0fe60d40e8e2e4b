/*
 * Stand-in for androidx.viewbinding.ViewBinding (view binding runtime, not served by any registry
 * here): a binding that holds its root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
