/*
 * Inflates or wraps the pay-method dialog layout and resolves seven child views into public final
 * fields: a close button, a price label, two option rows each paired with its own CheckBox, and a
 * continue button. inflate hands the root to bind, which looks up each view in order and only then
 * calls the private constructor. getRoot returns the LinearLayout root. Nothing in this class
 * links the two CheckBoxes; they are plain views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fullstack.AnimalTranslator.R;

/**
 * Holds the views of the account_dialog_product_select layout (pay-method chooser), found once by bind.
 */
public final class ProductDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvPrice;

    /**
     * Each option's row and CheckBox are separate fields found by separate ids, and this class
     * adds no link between a row and its box.
     */
    @NonNull
    public final LinearLayout layoutFirstOption;

    @NonNull
    public final LinearLayout layoutSecondOption;

    @NonNull
    public final CheckBox cbFirstOption;

    @NonNull
    public final CheckBox cbSecondOption;

    @NonNull
    public final TextView btnContinue;

    /**
     * Several parameters share a type (two LinearLayouts, two CheckBoxes, two TextViews), so a
     * swapped pair would compile and bind the wrong view. bind passes the arguments in declaration
     * order.
     */
    private ProductDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvPrice, @NonNull LinearLayout layoutFirstOption, @NonNull LinearLayout layoutSecondOption, @NonNull CheckBox cbFirstOption, @NonNull CheckBox cbSecondOption, @NonNull TextView btnContinue) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvPrice = tvPrice;
        this.layoutFirstOption = layoutFirstOption;
        this.layoutSecondOption = layoutSecondOption;
        this.cbFirstOption = cbFirstOption;
        this.cbSecondOption = cbSecondOption;
        this.btnContinue = btnContinue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Behaves like the three-argument inflate with no parent, so the root comes back unattached
     * and without parent-derived layout params.
     */
    @NonNull
    public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root. Attaching is then done by
        // addView, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.account_dialog_product_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ProductDialogBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several ids are absent the message names the
        // earliest; for example, btn_close is reported before tv_price. Nothing is built until all
        // seven lookups succeed.
        ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
        }
        TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price));
        }
        LinearLayout layoutFirstOption = ViewBindings.findChildViewById(rootView, R.id.layout_first_option);
        if (layoutFirstOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_first_option));
        }
        LinearLayout layoutSecondOption = ViewBindings.findChildViewById(rootView, R.id.layout_second_option);
        if (layoutSecondOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_second_option));
        }
        CheckBox cbFirstOption = ViewBindings.findChildViewById(rootView, R.id.cb_first_option);
        if (cbFirstOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_first_option));
        }
        CheckBox cbSecondOption = ViewBindings.findChildViewById(rootView, R.id.cb_second_option);
        if (cbSecondOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_second_option));
        }
        TextView btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_continue));
        }
        // rootView must be a LinearLayout; any other root passes the lookups and then fails this
        // cast with ClassCastException.
        return new ProductDialogBinding((LinearLayout) rootView, btnClose, tvPrice, layoutFirstOption, layoutSecondOption, cbFirstOption, cbSecondOption, btnContinue);
    }
}
