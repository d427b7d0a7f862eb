// Stand-in for androidx.databinding.ObservableBoolean (data-binding runtime, not served by Maven
// Central): a boolean value holder; get and set only.
package androidx.databinding;

public class ObservableBoolean {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
