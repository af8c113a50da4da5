package androidx.databinding;

import java.io.Serializable;

/**
 * Stand-in for the androidx data-binding runtime: an observable value; set notifies when the
 * reference changes.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    /**
     * No constructor taking Observable dependencies, unlike androidx.
     */
    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
