package androidx.databinding;

/**
 * Written by the data-binding compiler in the app module (one getter per class with instance
 * binding adapters). The app's adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
