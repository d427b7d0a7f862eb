/*
 * View binding for account_dialog_privacy with four required text views. Unlike the labeled-block
 * bindings, bind throws at the check that fails. The root is kept in a private field and reached
 * only through getRoot.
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
 * Holds the views of the account_dialog_privacy layout (one-click login consent), found once by bind.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView agreementText;

    /**
     * Private, so bind, which checks every view first, is the only way to create an instance.
     */
    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView headline, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView agreementText) {
        this.rootView = rootView;
        this.headline = headline;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.agreementText = agreementText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the dialog layout itself. bind below needs that
        // layout to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.account_dialog_privacy, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // The checks run headline, cancel_button, confirm_button, agreement_text. For example, if
        // both cancel_button and agreement_text are absent, the message names cancel_button,
        // because the first throw ends the method.
        TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);
        if (headline == null) {
            // getResourceName is only called on this failure path. It throws
            // Resources.NotFoundException if the id is unknown.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headline));
        }
        TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_button));
        }
        TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
        }
        TextView agreementText = ViewBindings.findChildViewById(rootView, R.id.agreement_text);
        if (agreementText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.agreement_text));
        }
        // The root must be a LinearLayout. A root of another type throws ClassCastException here,
        // after all four children were found.
        return new DialogPrivacyBinding((LinearLayout) rootView, headline, cancelButton, confirmButton, agreementText);
    }
}
