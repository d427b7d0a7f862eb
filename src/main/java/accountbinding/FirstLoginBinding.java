/*
 * Binds a host layout whose root is its only view: no ids are looked up and nothing is bound by
 * expression.
 */
package accountbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The first-start login host (bgas_activity_first_login): one container.
 */
public class FirstLoginBinding extends ViewDataBinding {
    public FirstLoginBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 0 is the count of observable fields the base class watches; none exist here.
        super(component, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false: no variable id is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
