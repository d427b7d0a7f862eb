/*
 * Maps this module's nine data-bound layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local id 1–9 through INTERNAL_LAYOUT_ID_LOOKUP, then requires
 * the root view's tag to be the matching "layout/<name>_0" string before constructing the binding.
 * getLayoutId does the reverse lookup, from tag to resource id, through UiLayoutTags. Ids absent
 * from the table give null or 0, and collectDependencies lists three other mappers, the
 * logic-package one among them. Both tables are filled in static initializers and only read
 * afterwards.
 */
package com.ralbenex.accountservices.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import accountbinding.FirstForgetPdBinding;
import accountbinding.FirstLoginBinding;
import accountbinding.FirstLoginFragmentBinding;
import accountbinding.FristPasswordLoginBinding;
import accountbinding.FristVerificationBinding;
import accountbinding.LoginBinding;
import accountbinding.BindPhoneBinding2;
import accountbinding.SettingBinding2;
import accountbinding.UpdatePhoneBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, so a caller changing it does not affect later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.logic.DataBinderMapperImpl());
        result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.bgas_activity_login maps to 2, so a view tagged
        // "layout/bgas_activity_login_0" yields a LoginBinding. An id not in the table reads as 0
        // and goes straight to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag throws before the switch, for every known layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact _0 tag for its layout; any other tag, such as one
            // from a different layout passed with this id, throws IllegalArgumentException naming
            // the layout and the tag received. There is no default case, so a positive id outside
            // 1–9 would fall through to null.
            switch(localizedLayoutId) {
                case  LAYOUT_BGASACTIVITYFIRSTLOGIN: {
                    if("layout/bgas_activity_first_login_0".equals(tag)) {
                        return new FirstLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_activity_first_login is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASACTIVITYLOGIN: {
                    if("layout/bgas_activity_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASACTIVITYSETTING: {
                    if("layout/bgas_activity_setting_0".equals(tag)) {
                        return new SettingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASFRAGMENTBINDPHONE: {
                    if("layout/bgas_fragment_bind_phone_0".equals(tag)) {
                        return new BindPhoneBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASFRAGMENTFIRSTFORGETPD: {
                    if("layout/bgas_fragment_first_forget_pd_0".equals(tag)) {
                        return new FirstForgetPdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_first_forget_pd is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASFRAGMENTFIRSTLOGIN: {
                    if("layout/bgas_fragment_first_login_0".equals(tag)) {
                        return new FirstLoginFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_first_login is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASFRAGMENTFRISTPASSWORDLOGIN: {
                    if("layout/bgas_fragment_frist_password_login_0".equals(tag)) {
                        return new FristPasswordLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_frist_password_login is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASFRAGMENTFRISTVERIFICATION: {
                    if("layout/bgas_fragment_frist_verification_0".equals(tag)) {
                        return new FristVerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_frist_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_BGASFRAGMENTUPDATEPHONE: {
                    if("layout/bgas_fragment_update_phone_0".equals(tag)) {
                        return new UpdatePhoneBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_update_phone is invalid. Received: " + tag);
                }
            }
        }
        // Null signals that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and the method returns null for every layout,
        // known or not; multi-root binding is not provided here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/bgas_fragment_bind_phone_0" gives R.layout.bgas_fragment_bind_phone,
        // and a null or unknown tag gives 0. Referencing UiLayoutTags here runs its static
        // initializer on first use.
        Integer tmpVal = UiLayoutTags.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Local ids run 1 to 9 and must stay positive and distinct. SparseIntArray.get returns 0 for a
     * missing key, so a 0 id would leave its layout unbindable, and each value also serves as a
     * switch case label.
     */
    private static final int LAYOUT_BGASACTIVITYFIRSTLOGIN = 1;

    private static final int LAYOUT_BGASACTIVITYLOGIN = 2;

    private static final int LAYOUT_BGASACTIVITYSETTING = 3;

    private static final int LAYOUT_BGASFRAGMENTBINDPHONE = 4;

    private static final int LAYOUT_BGASFRAGMENTFIRSTFORGETPD = 5;

    private static final int LAYOUT_BGASFRAGMENTFIRSTLOGIN = 6;

    private static final int LAYOUT_BGASFRAGMENTFRISTPASSWORDLOGIN = 7;

    private static final int LAYOUT_BGASFRAGMENTFRISTVERIFICATION = 8;

    private static final int LAYOUT_BGASFRAGMENTUPDATEPHONE = 9;

    /**
     * The key is the layout resource id and the value is the local id above. Capacity 9 matches
     * the nine puts in the static block, which runs after this field is assigned because it comes
     * later in the source.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_first_login, LAYOUT_BGASACTIVITYFIRSTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_login, LAYOUT_BGASACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_setting, LAYOUT_BGASACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_bind_phone, LAYOUT_BGASFRAGMENTBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_first_forget_pd, LAYOUT_BGASFRAGMENTFIRSTFORGETPD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_first_login, LAYOUT_BGASFRAGMENTFIRSTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_frist_password_login, LAYOUT_BGASFRAGMENTFRISTPASSWORDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_frist_verification, LAYOUT_BGASFRAGMENTFRISTVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_update_phone, LAYOUT_BGASFRAGMENTUPDATEPHONE);
    }

    /**
     * These tag strings must match the strings compared in getDataBinder's switch, or getLayoutId
     * and getDataBinder would disagree about a layout.
     */
    public static class UiLayoutTags {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(9);
        static {
            layoutTags.put("layout/bgas_activity_first_login_0", R.layout.bgas_activity_first_login);
            layoutTags.put("layout/bgas_activity_login_0", R.layout.bgas_activity_login);
            layoutTags.put("layout/bgas_activity_setting_0", R.layout.bgas_activity_setting);
            layoutTags.put("layout/bgas_fragment_bind_phone_0", R.layout.bgas_fragment_bind_phone);
            layoutTags.put("layout/bgas_fragment_first_forget_pd_0", R.layout.bgas_fragment_first_forget_pd);
            layoutTags.put("layout/bgas_fragment_first_login_0", R.layout.bgas_fragment_first_login);
            layoutTags.put("layout/bgas_fragment_frist_password_login_0", R.layout.bgas_fragment_frist_password_login);
            layoutTags.put("layout/bgas_fragment_frist_verification_0", R.layout.bgas_fragment_frist_verification);
            layoutTags.put("layout/bgas_fragment_update_phone_0", R.layout.bgas_fragment_update_phone);
        }
    }
}
