/*
 * Exposes twenty-three views of the settings page as public final fields on a ViewDataBinding: one
 * ImageView, twelve LinearLayout rows and ten TextViews for hints and states. A concrete subclass
 * builds it through the protected constructor. The class itself holds no bound state and performs
 * no lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings page (bgas_activity_setting), each named after its id: the back button, the bind rows, change phone, restore, the agreement links, the third-party SDK list, delete account and log out; the bind states and their loading hints.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView setBack;

    /**
     * By name, each of the four bind rows has a matching setHint and State TextView;
     * setUpdatePhone pairs the same way with setHintPhone and setPhoneState.
     */
    @NonNull
    public final LinearLayout setBindHuawei;

    @NonNull
    public final LinearLayout setBindQq;

    @NonNull
    public final LinearLayout setBindWechat;

    @NonNull
    public final LinearLayout setBindXiaomi;

    @NonNull
    public final LinearLayout setPrivacy;

    @NonNull
    public final LinearLayout setUserAgreement;

    @NonNull
    public final LinearLayout setPersonalInfo;

    @NonNull
    public final LinearLayout setDeleteAccount;

    @NonNull
    public final LinearLayout setUpdatePhone;

    @NonNull
    public final LinearLayout setRestore;

    @NonNull
    public final TextView setHintHuawei;

    @NonNull
    public final TextView setHintQq;

    @NonNull
    public final TextView setHintWechat;

    @NonNull
    public final TextView setHintXiaomi;

    @NonNull
    public final TextView setHintPhone;

    @NonNull
    public final TextView setHuaweiState;

    @NonNull
    public final TextView setPhoneState;

    @NonNull
    public final TextView setQqState;

    /**
     * setLogout is declared between the state TextViews, and the constructor takes it in that same
     * position.
     */
    @NonNull
    public final LinearLayout setLogout;

    @NonNull
    public final TextView setWechatState;

    @NonNull
    public final TextView setXiaomiState;

    @NonNull
    public final LinearLayout setThirdSdk;

    /**
     * Twenty-three view parameters follow the three passed to ViewDataBinding, and twelve of them
     * are LinearLayout and ten TextView. A caller that swaps two views of the same type still
     * compiles but binds the wrong view, so arguments must follow this signature's order exactly,
     * not a grouping by type.
     */
    protected SettingBinding(Object component, View root, int localFieldCount, ImageView setBack, LinearLayout setBindHuawei, LinearLayout setBindQq, LinearLayout setBindWechat, LinearLayout setBindXiaomi, LinearLayout setPrivacy, LinearLayout setUserAgreement, LinearLayout setPersonalInfo, LinearLayout setDeleteAccount, LinearLayout setUpdatePhone, LinearLayout setRestore, TextView setHintHuawei, TextView setHintQq, TextView setHintWechat, TextView setHintXiaomi, TextView setHintPhone, TextView setHuaweiState, TextView setPhoneState, TextView setQqState, LinearLayout setLogout, TextView setWechatState, TextView setXiaomiState, LinearLayout setThirdSdk) {
        super(component, root, localFieldCount);
        this.setBack = setBack;
        this.setBindHuawei = setBindHuawei;
        this.setBindQq = setBindQq;
        this.setBindWechat = setBindWechat;
        this.setBindXiaomi = setBindXiaomi;
        this.setPrivacy = setPrivacy;
        this.setUserAgreement = setUserAgreement;
        this.setPersonalInfo = setPersonalInfo;
        this.setDeleteAccount = setDeleteAccount;
        this.setUpdatePhone = setUpdatePhone;
        this.setRestore = setRestore;
        this.setHintHuawei = setHintHuawei;
        this.setHintQq = setHintQq;
        this.setHintWechat = setHintWechat;
        this.setHintXiaomi = setHintXiaomi;
        this.setHintPhone = setHintPhone;
        this.setHuaweiState = setHuaweiState;
        this.setPhoneState = setPhoneState;
        this.setQqState = setQqState;
        this.setLogout = setLogout;
        this.setWechatState = setWechatState;
        this.setXiaomiState = setXiaomiState;
        this.setThirdSdk = setThirdSdk;
    }
}
