package androidx.databinding;

import java.io.Serializable;

/**
 * Stand-in for the androidx data-binding runtime: an observable boolean; set notifies on a new
 * value.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    /**
     * Unlike androidx, there is no constructor taking Observable dependencies.
     */
    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
