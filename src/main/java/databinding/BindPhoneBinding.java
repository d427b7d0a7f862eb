/*
 * Abstract data binding for the bind-phone layout that keeps four action views. This class never
 * writes mInputState: only a subclass's setInputState can give it a value, and getInputState just
 * reads it back.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import state.InputStateHolder;

/**
 * Views of the bind-phone form (bgas_fragment_bind_phone): skip, back, get-code and bind; phone and code follow the form state.
 */
public abstract class BindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView ignoreView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView bgasTvGetCode;

    @NonNull
    public final TextView bgasTvBind;

    @Nullable
    protected InputStateHolder mInputState;

    /**
     * The component and localFieldCount go to ViewDataBinding unchanged; the four views are stored
     * as passed.
     */
    protected BindPhoneBinding(Object component, View root, int localFieldCount, TextView ignoreView, ImageView backView, TextView bgasTvGetCode, TextView bgasTvBind) {
        super(component, root, localFieldCount);
        this.ignoreView = ignoreView;
        this.backView = backView;
        this.bgasTvGetCode = bgasTvGetCode;
        this.bgasTvBind = bgasTvBind;
    }

    /**
     * An implementation decides how the new state reaches the bound views.
     */
    public abstract void setInputState(@Nullable InputStateHolder inputState);

    @Nullable
    public InputStateHolder getInputState() {
        // Stays null until a subclass's setInputState stores a value in mInputState.
        return mInputState;
    }
}
