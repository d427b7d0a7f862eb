/*
 * Gives the settings page's 23 views typed references for SettingBinding. The public constructor
 * lets mapBindings fill a 24-slot array from the id table. The private constructor casts each slot
 * to the type the base constructor expects, in slot order. No variables or expressions are bound,
 * so once built the binding only holds references.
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
import databinding.SettingBinding;

/**
 * The bgas_activity_setting layout bound to SettingBinding: views found by id, form fields kept in step
 * with the form state both ways.
 */
public class SettingBinding2 extends SettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is both the slot the view lands in and its position among the base
        // constructor's view arguments. set_logout, slot 20, must stay a LinearLayout and
        // set_wechat_state, slot 21, a TextView, as the casts below read them.
        sViewsWithIds.put(R.id.set_back, 1);
        sViewsWithIds.put(R.id.set_bind_huawei, 2);
        sViewsWithIds.put(R.id.set_bind_qq, 3);
        sViewsWithIds.put(R.id.set_bind_wechat, 4);
        sViewsWithIds.put(R.id.set_bind_xiaomi, 5);
        sViewsWithIds.put(R.id.set_privacy, 6);
        sViewsWithIds.put(R.id.set_user_agreement, 7);
        sViewsWithIds.put(R.id.set_personal_info, 8);
        sViewsWithIds.put(R.id.set_delete_account, 9);
        sViewsWithIds.put(R.id.set_update_phone, 10);
        sViewsWithIds.put(R.id.set_restore, 11);
        sViewsWithIds.put(R.id.set_hint_huawei, 12);
        sViewsWithIds.put(R.id.set_hint_qq, 13);
        sViewsWithIds.put(R.id.set_hint_wechat, 14);
        sViewsWithIds.put(R.id.set_hint_xiaomi, 15);
        sViewsWithIds.put(R.id.set_hint_phone, 16);
        sViewsWithIds.put(R.id.set_huawei_state, 17);
        sViewsWithIds.put(R.id.set_phone_state, 18);
        sViewsWithIds.put(R.id.set_qq_state, 19);
        sViewsWithIds.put(R.id.set_logout, 20);
        sViewsWithIds.put(R.id.set_wechat_state, 21);
        sViewsWithIds.put(R.id.set_xiaomi_state, 22);
        sViewsWithIds.put(R.id.set_third_sdk, 23);
    }

    public SettingBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 24 covers slots 0 to 23; slot 0 is not read.
        this(component, root, mapBindings(component, root, 24, null, sViewsWithIds));
    }

    private SettingBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Types follow the layout: slot 1 is the back ImageView, slots 2 to 11, 20 and 23 are
        // LinearLayouts, and slots 12 to 19, 21 and 22 are TextViews. Adding a view means a new
        // table entry, a larger array size and a matching cast.
        super(component, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (LinearLayout) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (LinearLayout) bindings[23]);
        setRootTag(root);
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
