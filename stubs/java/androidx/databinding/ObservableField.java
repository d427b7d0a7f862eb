// Stand-in for androidx.databinding.ObservableField (data-binding runtime, not served by Maven
// Central): a value holder that tells its listeners when set changes the value.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ObservableField<T> {
    public interface OnChanged<T> {
        void onChanged(T value);
    }

    private T value;
    private final List<OnChanged<T>> listeners = new ArrayList<>();

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        for (OnChanged<T> listener : new ArrayList<>(listeners)) {
            listener.onChanged(value);
        }
    }

    public void addOnChanged(OnChanged<T> listener) {
        listeners.add(listener);
    }
}
