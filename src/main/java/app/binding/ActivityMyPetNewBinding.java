/*
 * Gives typed access to the views of the activity_my_pet_new layout: a back toolbar, a pet list,
 * an add label and a title. Both inflate overloads inflate that layout and pass its root to bind,
 * which finds each required child by id and either returns a binding holding them all or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class ActivityMyPetNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar backToolbar;

    @NonNull
    public final RecyclerView petList;

    @NonNull
    public final AppCompatTextView addText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given with no checks; the NonNull annotations are not enforced at run
     * time, so a caller that skips bind must supply real views itself.
     */
    public ActivityMyPetNewBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull Toolbar backToolbar, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull TextView titleText) {
        this.rootView = constraintLayout;
        this.backToolbar = backToolbar;
        this.petList = recyclerView;
        this.addText = appCompatTextView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPetNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A failed lookup breaks out of this block with id still set to the id just tried, which
        // skips the return and reaches the throw. For example, with iv_back found but rv_main
        // absent, the message names rv_main, and tv_add and tv_title are never checked.
        missingId: {
            id = R.id.iv_back;
            Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
            if (backToolbar == null) {
                break missingId;
            }

            id = R.id.rv_main;
            RecyclerView petList = ViewBindings.findChildViewById(rootView, id);
            if (petList == null) {
                break missingId;
            }

            id = R.id.tv_add;
            AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityMyPetNewBinding((ConstraintLayout) rootView, backToolbar, petList,
                    addText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMyPetNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPetNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build the root's layout params from it, while false
        // leaves attaching to the addView below.
        View root = inflater.inflate(R.layout.activity_my_pet_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
