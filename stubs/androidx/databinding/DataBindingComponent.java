/*
 * Stand-in for the androidx data-binding runtime (not served by any registry here): the component
 * that generated bindings take; this app declares no instance binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
