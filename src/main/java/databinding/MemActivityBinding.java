/*
 * Inflates or wraps the membership page layout and resolves its ten child views by id into public
 * final fields. Either inflate overload inflates the layout, adds it to a parent if asked, and
 * hands the root to bind. bind looks up each view in a fixed order and only then builds the
 * binding through the private constructor. The root is kept privately and returned by getRoot as a
 * LinearLayout. No field changes after construction, so a binding stays tied to the one view tree
 * it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fullstack.AnimalTranslator.R;

/**
 * Holds the views of the account_activity_mem layout (the default membership page), found once by bind.
 */
public final class MemActivityBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so only a tree whose root is a LinearLayout
     * can be bound.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bgasBtnBack;

    @NonNull
    public final LinearLayout bgasLlCheckProtocol;

    @NonNull
    public final TextView bgasBtnPay;

    @NonNull
    public final RecyclerView bgasRvProduct;

    @NonNull
    public final TextView bgasTvMemServiceDesc;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final TextView bgasTvPaymentProtocol;

    @NonNull
    public final TextView bgasTvRestoreMem;

    @NonNull
    public final TextView bgasTvSubInstructions;

    @NonNull
    public final TextView bgasTvDesc;

    /**
     * Private, so every instance comes from bind after all ten lookups have succeeded; it assigns
     * the views as given and does no checking of its own.
     */
    private MemActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgasBtnBack, @NonNull LinearLayout bgasLlCheckProtocol, @NonNull TextView bgasBtnPay, @NonNull RecyclerView bgasRvProduct, @NonNull TextView bgasTvMemServiceDesc, @NonNull CheckBox cbProtocol, @NonNull TextView bgasTvPaymentProtocol, @NonNull TextView bgasTvRestoreMem, @NonNull TextView bgasTvSubInstructions, @NonNull TextView bgasTvDesc) {
        this.rootView = rootView;
        this.bgasBtnBack = bgasBtnBack;
        this.bgasLlCheckProtocol = bgasLlCheckProtocol;
        this.bgasBtnPay = bgasBtnPay;
        this.bgasRvProduct = bgasRvProduct;
        this.bgasTvMemServiceDesc = bgasTvMemServiceDesc;
        this.cbProtocol = cbProtocol;
        this.bgasTvPaymentProtocol = bgasTvPaymentProtocol;
        this.bgasTvRestoreMem = bgasTvRestoreMem;
        this.bgasTvSubInstructions = bgasTvSubInstructions;
        this.bgasTvDesc = bgasTvDesc;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's own layout_ attributes into layout
     * params, so whatever container later receives the root has to supply them.
     */
    @NonNull
    public static MemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the inflater returns the layout's own root, which bind
        // needs; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.account_activity_mem, parent, false);
        // Adding the root by hand after inflating gives the same effect as attaching. A null
        // parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static MemActivityBinding bind(@NonNull View rootView) {
        // Each lookup uses ViewBindings.findChildViewById, which searches below rootView by id.
        // The ten lookups run in field order, so when several views are absent the exception names
        // the earliest one; for example, bgas_btn_back is reported before bgas_ll_check_protocol.
        ImageView bgasBtnBack = ViewBindings.findChildViewById(rootView, R.id.bgas_btn_back);
        if (bgasBtnBack == null) {
            // getResourceName turns the int id into its full resource name, so the message shows
            // the id as written in the layout rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_btn_back));
        }
        LinearLayout bgasLlCheckProtocol = ViewBindings.findChildViewById(rootView, R.id.bgas_ll_check_protocol);
        if (bgasLlCheckProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_ll_check_protocol));
        }
        TextView bgasBtnPay = ViewBindings.findChildViewById(rootView, R.id.bgas_btn_pay);
        if (bgasBtnPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_btn_pay));
        }
        RecyclerView bgasRvProduct = ViewBindings.findChildViewById(rootView, R.id.bgas_rv_product);
        if (bgasRvProduct == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_rv_product));
        }
        TextView bgasTvMemServiceDesc = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_mem_service_desc);
        if (bgasTvMemServiceDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_tv_mem_service_desc));
        }
        // cb_protocol is the only id here without the bgas_ prefix. Like the others, it is found
        // from the root wherever it sits in the tree.
        CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, R.id.cb_protocol);
        if (cbProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_protocol));
        }
        TextView bgasTvPaymentProtocol = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_payment_protocol);
        if (bgasTvPaymentProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_tv_payment_protocol));
        }
        TextView bgasTvRestoreMem = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_restore_mem);
        if (bgasTvRestoreMem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_tv_restore_mem));
        }
        TextView bgasTvSubInstructions = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_sub_instructions);
        if (bgasTvSubInstructions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_tv_sub_instructions));
        }
        TextView bgasTvDesc = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_desc);
        if (bgasTvDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgas_tv_desc));
        }
        // The cast to LinearLayout comes last, so a root of another type passes every lookup and
        // then fails with ClassCastException instead of NullPointerException.
        return new MemActivityBinding((LinearLayout) rootView, bgasBtnBack, bgasLlCheckProtocol, bgasBtnPay, bgasRvProduct, bgasTvMemServiceDesc, cbProtocol, bgasTvPaymentProtocol, bgasTvRestoreMem, bgasTvSubInstructions, bgasTvDesc);
    }
}
