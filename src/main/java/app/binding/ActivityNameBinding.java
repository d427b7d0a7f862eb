/*
 * Gives typed access to the views of the activity_name layout: a back toolbar, an avatar image,
 * three text labels and a title. The inflate overloads inflate that layout and hand its root to
 * bind, which looks up six children by id in a fixed order and returns a binding only when all are
 * present, otherwise throwing with the resource name of the first missing one. The root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

public final class ActivityNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar backToolbar;

    /**
     * Found under the id iv_head; like the other typed lookups, a view of a different class under
     * that id fails with ClassCastException at the assignment in bind rather than through the
     * missing-id path.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatTextView changeText;

    /**
     * Found under the id tv_com, not an id named after the field.
     */
    @NonNull
    public final AppCompatTextView companyText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView titleText;

    public ActivityNameBinding(@NonNull LinearLayout linearLayout, @NonNull Toolbar backToolbar,
            @NonNull CircleImageView avatarImage, @NonNull AppCompatTextView changeText,
            @NonNull AppCompatTextView companyText, @NonNull AppCompatTextView nameText,
            @NonNull TextView titleText) {
        this.rootView = linearLayout;
        this.backToolbar = backToolbar;
        this.avatarImage = avatarImage;
        this.changeText = changeText;
        this.companyText = companyText;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup that returns null breaks here with id holding that lookup's id, so the
        // exception below reports one view even when several are missing; for instance, if
        // tv_change and tv_name are both absent only tv_change is named, since it is tried first.
        missingId: {
            id = R.id.iv_back;
            Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
            if (backToolbar == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.tv_change;
            AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.tv_com;
            AppCompatTextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ActivityNameBinding((LinearLayout) rootView, backToolbar, avatarImage,
                    changeText, companyText, nameText, titleText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is the fixed prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
