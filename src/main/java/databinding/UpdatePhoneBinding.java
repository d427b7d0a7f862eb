/*
 * Exposes the back, get-code and confirm views of the change-phone form and holds its
 * InputStateHolder. The abstract setState belongs to a concrete subclass, and getState only reads
 * mState back.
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
 * Views of the change-phone form (bgas_fragment_update_phone): back, get-code and confirm; phone and code follow the form state.
 */
public abstract class UpdatePhoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView bgasTvGetCode;

    @NonNull
    public final TextView bgasTvBind;

    /**
     * Nullable and never set by this class, so getState returns null until something assigns it.
     */
    @Nullable
    protected InputStateHolder mState;

    protected UpdatePhoneBinding(Object component, View root, int localFieldCount, ImageView backView, TextView bgasTvGetCode, TextView bgasTvBind) {
        super(component, root, localFieldCount);
        this.backView = backView;
        this.bgasTvGetCode = bgasTvGetCode;
        this.bgasTvBind = bgasTvBind;
    }

    public abstract void setState(@Nullable InputStateHolder state);

    @Nullable
    public InputStateHolder getState() {
        return mState;
    }
}
