package androidx.databinding.library.baseAdapters;

/** Written by the data-binding compiler for the adapters library at app level; the AAR ships none. */
public class BR {
    public static final int _all = 0;
}
