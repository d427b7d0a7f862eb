/*
 * Gives the password-login layout typed views and links its phone and password boxes to a
 * form-state holder. The private constructor passes the three text buttons in slots 1 to 3 to
 * PasswordLoginBinding and keeps slots 4 and 5 as EditTexts. setState then ties them to the holder
 * through TextFieldBinding.
 */
package accountbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fullstack.AnimalTranslator.R;
import databinding.PasswordLoginBinding;
import state.InputStateHolder;

/**
 * The bgas_fragment_frist_password_login layout bound to PasswordLoginBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class FristPasswordLoginBinding extends PasswordLoginBinding {
    private final EditText e_pl_password;
    private final EditText e_pl_phone;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index order here fixes the cast order below: forget_password, code_login and pl_login go
        // to the base class in that order.
        sViewsWithIds.put(R.id.forget_password, 1);
        sViewsWithIds.put(R.id.code_login, 2);
        sViewsWithIds.put(R.id.pl_login, 3);
        sViewsWithIds.put(R.id.pl_phone, 4);
        sViewsWithIds.put(R.id.pl_password, 5);
    }

    public FristPasswordLoginBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 is the array length for slots 0 to 5; slot 0 is not read.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FristPasswordLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.e_pl_phone = (EditText) bindings[4];
        this.e_pl_password = (EditText) bindings[5];
        setRootTag(root);
    }

    @Override
    public void setState(@Nullable InputStateHolder state) {
        mState = state;
        if (state != null) TextFieldBinding.bind(e_pl_phone, state.getPhone());
        // The password box is linked to the holder's getAccount() field.
        if (state != null) TextFieldBinding.bind(e_pl_password, state.getAccount());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false: variables go in through setState instead.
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
