package androidx.databinding;

/**
 * Stand-in for the androidx data-binding runtime: the binding component handed to bindings. The
 * app has no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
