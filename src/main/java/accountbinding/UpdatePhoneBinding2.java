/*
 * Gives the change-phone layout typed views and links its phone and code boxes to a form-state
 * holder. The private constructor passes the back icon and two text buttons in slots 1 to 3 to
 * UpdatePhoneBinding and keeps slots 4 and 5 as EditTexts. setState ties those to the holder's
 * phone and code fields.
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
import databinding.UpdatePhoneBinding;
import state.InputStateHolder;

/**
 * The bgas_fragment_update_phone layout bound to UpdatePhoneBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class UpdatePhoneBinding2 extends UpdatePhoneBinding {
    private final EditText e_bgas_fragment_update_phone_code;
    private final EditText e_bgas_fragment_update_phone_phone;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbers are the mapBindings slots read below; up_back at 1 is cast to ImageView, so it
        // must stay that type in the layout.
        sViewsWithIds.put(R.id.up_back, 1);
        sViewsWithIds.put(R.id.up_get_code, 2);
        sViewsWithIds.put(R.id.up_bind, 3);
        sViewsWithIds.put(R.id.bgas_fragment_update_phone_phone, 4);
        sViewsWithIds.put(R.id.bgas_fragment_update_phone_code, 5);
    }

    public UpdatePhoneBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 is the array length for slots 0 to 5; slot 0 is not read.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private UpdatePhoneBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.e_bgas_fragment_update_phone_phone = (EditText) bindings[4];
        this.e_bgas_fragment_update_phone_code = (EditText) bindings[5];
        setRootTag(root);
    }

    @Override
    public void setState(@Nullable InputStateHolder state) {
        // Stored even when null; the boxes are then left as they were.
        mState = state;
        if (state != null) TextFieldBinding.bind(e_bgas_fragment_update_phone_phone, state.getPhone());
        if (state != null) TextFieldBinding.bind(e_bgas_fragment_update_phone_code, state.getCode());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false: the holder is given through setState instead.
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
