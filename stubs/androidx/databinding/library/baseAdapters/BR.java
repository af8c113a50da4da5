package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the androidx data-binding runtime: the adapters library's binding variable ids.
 */
public class BR {
    public static final int _all = 0;
}
