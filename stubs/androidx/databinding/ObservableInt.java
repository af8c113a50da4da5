package androidx.databinding;

import java.io.Serializable;

/**
 * Stand-in for the androidx data-binding runtime: an observable int; set notifies on a new value.
 */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    /**
     * Lacks the androidx Observable-dependencies constructor.
     */
    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
