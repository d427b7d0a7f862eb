/*
 * Finds the login fragment's back icon, agreement view, third-party row and footer by id and hands
 * them to LoginFragmentBinding. No form fields or variables are bound, so only the constructors do
 * work.
 */
package accountbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fullstack.AnimalTranslator.R;
import com.ralbenex.accountservices.logic.view.AgreementView;
import databinding.LoginFragmentBinding;

/**
 * The bgas_fragment_first_login layout bound to LoginFragmentBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class FirstLoginFragmentBinding extends LoginFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are the array indices the private constructor casts; lf_agreement at 2
        // must be an AgreementView or the cast fails.
        sViewsWithIds.put(R.id.lf_back, 1);
        sViewsWithIds.put(R.id.lf_agreement, 2);
        sViewsWithIds.put(R.id.lf_third_list, 3);
        sViewsWithIds.put(R.id.lf_list_footer, 4);
    }

    public FirstLoginFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 5 is the array length; slot 0 is not read.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FirstLoginFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (AgreementView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false reports that no variable id is accepted.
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
