/*
 * Builds the forgotten-password layout's typed views and links its phone, code and password boxes
 * to a form-state holder. mapBindings fills an array from the id table. The private constructor
 * passes slots 1 to 5 (two row layouts and three text buttons) to ForgetPDBinding and keeps slots
 * 6 to 8 as EditTexts. After setInputState the boxes and the holder's fields follow each other
 * through TextFieldBinding; no binding expressions exist, so the other overrides do nothing.
 */
package accountbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fullstack.AnimalTranslator.R;
import databinding.ForgetPDBinding;
import state.InputStateHolder;

/**
 * The bgas_fragment_first_forget_pd layout bound to ForgetPDBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class FirstForgetPdBinding extends ForgetPDBinding {
    private final EditText e_fp_password;
    private final EditText e_fp_code;
    private final EditText e_fp_phone;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its index in the mapBindings array; fp_phone, fp_code and
        // fp_password take 6, 7 and 8, the EditText slots.
        sViewsWithIds.put(R.id.fp_code_layout, 1);
        sViewsWithIds.put(R.id.fp_password_layout, 2);
        sViewsWithIds.put(R.id.fp_next, 3);
        sViewsWithIds.put(R.id.fp_get_code, 4);
        sViewsWithIds.put(R.id.fp_confirm, 5);
        sViewsWithIds.put(R.id.fp_phone, 6);
        sViewsWithIds.put(R.id.fp_code, 7);
        sViewsWithIds.put(R.id.fp_password, 8);
    }

    public FirstForgetPdBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 9 is the array length: slots 1 to 8 come from the table, and slot 0 is not read.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FirstForgetPdBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.e_fp_phone = (EditText) bindings[6];
        this.e_fp_code = (EditText) bindings[7];
        this.e_fp_password = (EditText) bindings[8];
        setRootTag(root);
    }

    @Override
    public void setInputState(@Nullable InputStateHolder inputState) {
        // Each box is linked only when the holder is non-null.
        mInputState = inputState;
        if (inputState != null) TextFieldBinding.bind(e_fp_phone, inputState.getPhone());
        if (inputState != null) TextFieldBinding.bind(e_fp_code, inputState.getCode());
        if (inputState != null) TextFieldBinding.bind(e_fp_password, inputState.getPassword());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
