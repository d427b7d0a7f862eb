/*
 * Exposes three TextViews of the password-login form and holds the form state as a nullable
 * InputStateHolder. setState is left abstract for a concrete subclass, while getState returns the
 * stored field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import state.InputStateHolder;

/**
 * Views of the password-login form (bgas_fragment_frist_password_login); phone and password (the state account) follow the form state.
 */
public abstract class PasswordLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView forgetPasswordView;

    @NonNull
    public final TextView codeLoginView;

    @NonNull
    public final TextView bgasTvLogin;

    /**
     * Protected and never assigned in this class, so getState returns null until a subclass or
     * code in the same package stores a holder.
     */
    @Nullable
    protected InputStateHolder mState;

    protected PasswordLoginBinding(Object component, View root, int localFieldCount, TextView forgetPasswordView, TextView codeLoginView, TextView bgasTvLogin) {
        super(component, root, localFieldCount);
        this.forgetPasswordView = forgetPasswordView;
        this.codeLoginView = codeLoginView;
        this.bgasTvLogin = bgasTvLogin;
    }

    public abstract void setState(@Nullable InputStateHolder state);

    @Nullable
    public InputStateHolder getState() {
        return mState;
    }
}
