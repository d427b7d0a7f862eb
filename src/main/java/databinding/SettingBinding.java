package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings page (bgas_activity_setting): K back, rows L Huawei, O Xiaomi, M QQ, N WeChat, U change phone, V restore, Q/P/S agreement links, setThirdSdk the third-party SDK list, T delete account, e0 log out; b0/d0/f0/g0/c0 bind states, W..a0 their loading hints.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView K;

    @NonNull
    public final LinearLayout L;

    @NonNull
    public final LinearLayout M;

    @NonNull
    public final LinearLayout N;

    @NonNull
    public final LinearLayout O;

    @NonNull
    public final LinearLayout P;

    @NonNull
    public final LinearLayout Q;

    @NonNull
    public final LinearLayout S;

    @NonNull
    public final LinearLayout T;

    @NonNull
    public final LinearLayout U;

    @NonNull
    public final LinearLayout V;

    @NonNull
    public final TextView W;

    @NonNull
    public final TextView X;

    @NonNull
    public final TextView Y;

    @NonNull
    public final TextView Z;

    @NonNull
    public final TextView a0;

    @NonNull
    public final TextView b0;

    @NonNull
    public final TextView c0;

    @NonNull
    public final TextView d0;

    @NonNull
    public final LinearLayout e0;

    @NonNull
    public final TextView f0;

    @NonNull
    public final TextView g0;

    @NonNull
    public final LinearLayout setThirdSdk;

    protected SettingBinding(Object component, View root, int localFieldCount, ImageView K, LinearLayout L, LinearLayout M, LinearLayout N, LinearLayout O, LinearLayout P, LinearLayout Q, LinearLayout S, LinearLayout T, LinearLayout U, LinearLayout V, TextView W, TextView X, TextView Y, TextView Z, TextView a0, TextView b0, TextView c0, TextView d0, LinearLayout e0, TextView f0, TextView g0, LinearLayout setThirdSdk) {
        super(component, root, localFieldCount);
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
        this.setThirdSdk = setThirdSdk;
    }
}
