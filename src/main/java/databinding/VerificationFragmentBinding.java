/*
 * Exposes seven TextViews of the code-login and register form and holds two bound values: the
 * form's InputStateHolder and an ObservableBoolean for register mode. Both setters are abstract
 * for a concrete subclass, and the getters only return the protected fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import state.InputStateHolder;

/**
 * Views of the code-login and register form (bgas_fragment_frist_verification); phone, code and password follow the form state.
 */
public abstract class VerificationFragmentBinding extends ViewDataBinding {
    /**
     * The views come in pairs for the two modes, such as bgasBtnLogin and bgasBtnRegister, and
     * bgasTvGetCode and bgasTvGetCodeRegister; this class does not choose between them.
     */
    @NonNull
    public final TextView bgasTvToRegister;

    @NonNull
    public final TextView bgasTvToLogin;

    @NonNull
    public final TextView bgasTvPasswordLogin;

    @NonNull
    public final TextView bgasBtnLogin;

    @NonNull
    public final TextView bgasBtnRegister;

    @NonNull
    public final TextView bgasTvGetCodeRegister;

    @NonNull
    public final TextView bgasTvGetCode;

    @Nullable
    protected InputStateHolder mFormData;

    /**
     * Held as an ObservableBoolean rather than a plain boolean, so observers can see a change to
     * its value without setIsRegisterMode being called again. It is null until assigned.
     */
    @Nullable
    protected ObservableBoolean mIsRegisterMode;

    protected VerificationFragmentBinding(Object component, View root, int localFieldCount, TextView bgasTvToRegister, TextView bgasTvToLogin, TextView bgasTvPasswordLogin, TextView bgasBtnLogin, TextView bgasBtnRegister, TextView bgasTvGetCodeRegister, TextView bgasTvGetCode) {
        super(component, root, localFieldCount);
        this.bgasTvToRegister = bgasTvToRegister;
        this.bgasTvToLogin = bgasTvToLogin;
        this.bgasTvPasswordLogin = bgasTvPasswordLogin;
        this.bgasBtnLogin = bgasBtnLogin;
        this.bgasBtnRegister = bgasBtnRegister;
        this.bgasTvGetCodeRegister = bgasTvGetCodeRegister;
        this.bgasTvGetCode = bgasTvGetCode;
    }

    public abstract void setFormData(@Nullable InputStateHolder formData);

    @Nullable
    public InputStateHolder getFormData() {
        return mFormData;
    }

    public abstract void setIsRegisterMode(@Nullable ObservableBoolean isRegisterMode);

    @Nullable
    public ObservableBoolean getIsRegisterMode() {
        return mIsRegisterMode;
    }
}
