/*
 * Gives the code-login and register layout typed views and links its phone, code and password
 * boxes to a form-state holder. mapBindings fills an 11-slot array from the id table. The private
 * constructor passes the seven text views in slots 1 to 7 to VerificationFragmentBinding and keeps
 * slots 8 to 10 as EditTexts. setFormData links the boxes through TextFieldBinding, and
 * setIsRegisterMode only stores its flag.
 */
package accountbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import com.fullstack.AnimalTranslator.R;
import databinding.VerificationFragmentBinding;
import state.InputStateHolder;

/**
 * The bgas_fragment_frist_verification layout bound to VerificationFragmentBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class FristVerificationBinding extends VerificationFragmentBinding {
    private final EditText e_vf_password;
    private final EditText e_vf_code;
    private final EditText e_vf_phone;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A view's number is its array index; the first seven are TextViews and the last three
        // EditTexts, and the casts below rely on that split.
        sViewsWithIds.put(R.id.bgas_tv_to_register, 1);
        sViewsWithIds.put(R.id.bgas_tv_to_login, 2);
        sViewsWithIds.put(R.id.bgas_tv_password_login, 3);
        sViewsWithIds.put(R.id.vf_login, 4);
        sViewsWithIds.put(R.id.vf_register, 5);
        sViewsWithIds.put(R.id.vf_get_code_register, 6);
        sViewsWithIds.put(R.id.vf_get_code, 7);
        sViewsWithIds.put(R.id.vf_phone, 8);
        sViewsWithIds.put(R.id.vf_code, 9);
        sViewsWithIds.put(R.id.vf_password, 10);
    }

    public FristVerificationBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 11 covers slots 0 to 10; slot 0 is not read.
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private FristVerificationBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.e_vf_phone = (EditText) bindings[8];
        this.e_vf_code = (EditText) bindings[9];
        this.e_vf_password = (EditText) bindings[10];
        setRootTag(root);
    }

    @Override
    public void setFormData(@Nullable InputStateHolder formData) {
        mFormData = formData;
        if (formData != null) TextFieldBinding.bind(e_vf_phone, formData.getPhone());
        if (formData != null) TextFieldBinding.bind(e_vf_code, formData.getCode());
        // The password box is linked to the holder's getAccount() field; a null holder links
        // nothing.
        if (formData != null) TextFieldBinding.bind(e_vf_password, formData.getAccount());
    }

    @Override
    public void setIsRegisterMode(@Nullable ObservableBoolean isRegisterMode) {
        mIsRegisterMode = isRegisterMode;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false: no variable id is handled here.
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
