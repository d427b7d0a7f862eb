/*
 * Abstract data binding for the forgotten-password layout. It keeps the code-step and
 * password-step containers plus three action views. The form state lives in mInputState, which
 * only a subclass's setInputState writes; getInputState returns whatever is stored there.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import state.InputStateHolder;

/**
 * Views of the forgotten-password form (bgas_fragment_first_forget_pd): code step, then new password; fields follow the form state.
 */
public abstract class ForgetPDBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView bgasTvGetCode;

    @NonNull
    public final TextView bgasTvPdConfirm;

    /**
     * Stays null until setInputState is called on a subclass.
     */
    @Nullable
    protected InputStateHolder mInputState;

    /**
     * The component and localFieldCount go to ViewDataBinding; the five views are stored exactly
     * as passed, with no null check.
     */
    protected ForgetPDBinding(Object component, View root, int localFieldCount, LinearLayout codeLayout, LinearLayout passwordLayout, TextView nextButton, TextView bgasTvGetCode, TextView bgasTvPdConfirm) {
        super(component, root, localFieldCount);
        this.codeLayout = codeLayout;
        this.passwordLayout = passwordLayout;
        this.nextButton = nextButton;
        this.bgasTvGetCode = bgasTvGetCode;
        this.bgasTvPdConfirm = bgasTvPdConfirm;
    }

    /**
     * Implementations store the state in mInputState and update the bound fields from it.
     */
    public abstract void setInputState(@Nullable InputStateHolder inputState);

    @Nullable
    public InputStateHolder getInputState() {
        // Returns null before any setInputState call.
        return mInputState;
    }
}
