/*
 * Turns the inflated phone-binding layout into typed view references and links its two input boxes
 * to a form-state holder. The public constructor has mapBindings fill an array from the id table.
 * The private one hands slots 1 to 4 to the base class and keeps slots 5 and 6 as EditTexts.
 * setInputState is the one place the boxes meet the holder, so the remaining overrides have no
 * expressions to run.
 */
package accountbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fullstack.AnimalTranslator.R;
import databinding.BindPhoneBinding;
import state.InputStateHolder;

/**
 * The bgas_fragment_bind_phone layout bound to BindPhoneBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class BindPhoneBinding2 extends BindPhoneBinding {
    private final EditText e_bgas_fragment_bind_phone_code;
    private final EditText e_bgas_fragment_bind_phone_phone;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must agree with the indices the private constructor casts: bp_bind is slot
        // 4 and is passed as the last view to the base class.
        sViewsWithIds.put(R.id.bp_ignore, 1);
        sViewsWithIds.put(R.id.bp_back, 2);
        sViewsWithIds.put(R.id.bp_get_code, 3);
        sViewsWithIds.put(R.id.bp_bind, 4);
        sViewsWithIds.put(R.id.bgas_fragment_bind_phone_phone, 5);
        sViewsWithIds.put(R.id.bgas_fragment_bind_phone_code, 6);
    }

    public BindPhoneBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 7 is the array length, slots 0 to 6; slot 0 is not read.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private BindPhoneBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.e_bgas_fragment_bind_phone_phone = (EditText) bindings[5];
        this.e_bgas_fragment_bind_phone_code = (EditText) bindings[6];
        setRootTag(root);
    }

    @Override
    public void setInputState(@Nullable InputStateHolder inputState) {
        // A null holder is stored but leaves the boxes as they were.
        mInputState = inputState;
        if (inputState != null) TextFieldBinding.bind(e_bgas_fragment_bind_phone_phone, inputState.getPhone());
        if (inputState != null) TextFieldBinding.bind(e_bgas_fragment_bind_phone_code, inputState.getCode());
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
