/*
 * Inflates or wraps the user-centre layout and resolves eight child views into public final
 * fields. inflate hands the root to bind, which looks up each view in order and only then calls
 * the private constructor; getRoot returns the LinearLayout root. The field names do not follow
 * the ids: bgasVUserBg comes from uc_bg and bgasClLogin from uc_login, among others. A rename in
 * the layout therefore has to be matched in bind, not in the field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fullstack.AnimalTranslator.R;

/**
 * Holds the views of the account_activity_user_center layout (user centre), found once by bind.
 */
public final class UserCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so the view with id uc_bg must be a TextView or a subclass of it, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView bgasVUserBg;

    @NonNull
    public final TextView bgasTvUserName;

    @NonNull
    public final TextView bgasTvUserTip;

    @NonNull
    public final TextView bgasTvUserMemLevel;

    @NonNull
    public final TextView bgasBtnOpenMem;

    @NonNull
    public final TextView bgasTvMemTip;

    /**
     * Found by uc_login; it is the only child field not typed TextView.
     */
    @NonNull
    public final LinearLayout bgasClLogin;

    @NonNull
    public final TextView bgasSetting;

    /**
     * The parameters after the root are six TextViews in a row, then a LinearLayout and a
     * TextView, so a wrong order among the TextViews compiles silently. bind passes the arguments
     * in declaration order.
     */
    private UserCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView bgasVUserBg, @NonNull TextView bgasTvUserName, @NonNull TextView bgasTvUserTip, @NonNull TextView bgasTvUserMemLevel, @NonNull TextView bgasBtnOpenMem, @NonNull TextView bgasTvMemTip, @NonNull LinearLayout bgasClLogin, @NonNull TextView bgasSetting) {
        this.rootView = rootView;
        this.bgasVUserBg = bgasVUserBg;
        this.bgasTvUserName = bgasTvUserName;
        this.bgasTvUserTip = bgasTvUserTip;
        this.bgasTvUserMemLevel = bgasTvUserMemLevel;
        this.bgasBtnOpenMem = bgasBtnOpenMem;
        this.bgasTvMemTip = bgasTvMemTip;
        this.bgasClLogin = bgasClLogin;
        this.bgasSetting = bgasSetting;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root is returned on its own.
     */
    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's root. When
        // attachToParent is true, the root is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.account_activity_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static UserCenterBinding bind(@NonNull View rootView) {
        // Each lookup searches below rootView by a uc_ id and stops at the first absent one; for
        // example, a layout without uc_bg fails before uc_name is looked up.
        TextView bgasVUserBg = ViewBindings.findChildViewById(rootView, R.id.uc_bg);
        if (bgasVUserBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_bg));
        }
        TextView bgasTvUserName = ViewBindings.findChildViewById(rootView, R.id.uc_name);
        if (bgasTvUserName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_name));
        }
        TextView bgasTvUserTip = ViewBindings.findChildViewById(rootView, R.id.uc_tip);
        if (bgasTvUserTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_tip));
        }
        TextView bgasTvUserMemLevel = ViewBindings.findChildViewById(rootView, R.id.uc_mem_level);
        if (bgasTvUserMemLevel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_mem_level));
        }
        TextView bgasBtnOpenMem = ViewBindings.findChildViewById(rootView, R.id.uc_open_mem);
        if (bgasBtnOpenMem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_open_mem));
        }
        TextView bgasTvMemTip = ViewBindings.findChildViewById(rootView, R.id.uc_mem_tip);
        if (bgasTvMemTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_mem_tip));
        }
        LinearLayout bgasClLogin = ViewBindings.findChildViewById(rootView, R.id.uc_login);
        if (bgasClLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_login));
        }
        TextView bgasSetting = ViewBindings.findChildViewById(rootView, R.id.uc_setting);
        if (bgasSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uc_setting));
        }
        // The root must be a LinearLayout; a root of another type passes every lookup and then
        // fails this cast.
        return new UserCenterBinding((LinearLayout) rootView, bgasVUserBg, bgasTvUserName, bgasTvUserTip, bgasTvUserMemLevel, bgasBtnOpenMem, bgasTvMemTip, bgasClLogin, bgasSetting);
    }
}
