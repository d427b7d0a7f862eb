/*
 * Exposes four views of the login page as public final fields on a ViewDataBinding. A concrete
 * subclass passes the views to the protected constructor once, and callers then reach them
 * directly without any lookup.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralbenex.accountservices.logic.view.AgreementView;

/**
 * Views of the login page (bgas_fragment_first_login): back, agreement line, third-party icons and their header.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final AgreementView agreementView;

    @NonNull
    public final LinearLayout bgasListView;

    @NonNull
    public final TextView listFooter;

    /**
     * Passes component, root and localFieldCount to ViewDataBinding unchanged, then keeps each
     * view as it was passed. The four view parameters have distinct types, so getting their order
     * wrong fails to compile.
     */
    protected LoginFragmentBinding(Object component, View root, int localFieldCount, ImageView backIcon, AgreementView agreementView, LinearLayout bgasListView, TextView listFooter) {
        super(component, root, localFieldCount);
        this.backIcon = backIcon;
        this.agreementView = agreementView;
        this.bgasListView = bgasListView;
        this.listFooter = listFooter;
    }
}
