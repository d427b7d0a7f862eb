/*
 * Gives typed access to the views of the fg_language_cat layout: a back toolbar, a list bound from
 * rv_main_cat and a title. The inflate overloads inflate that layout and pass its root to bind,
 * which checks the three ids in order and builds the binding or throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class FragmentLanguageCatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar backToolbar;

    @NonNull
    public final RecyclerView catList;

    @NonNull
    public final TextView titleText;

    public FragmentLanguageCatBinding(@NonNull LinearLayout linearLayout,
            @NonNull Toolbar backToolbar, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.rootView = linearLayout;
        this.backToolbar = backToolbar;
        this.catList = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguageCatBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A null lookup breaks out with id left at that lookup's id; with iv_back found and
        // rv_main_cat missing, the message names rv_main_cat and tv_title is not tried.
        missingId: {
            id = R.id.iv_back;
            Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
            if (backToolbar == null) {
                break missingId;
            }

            id = R.id.rv_main_cat;
            RecyclerView catList = ViewBindings.findChildViewById(rootView, id);
            if (catList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself is not looked up but cast, which throws ClassCastException unless
            // the layout's root is a LinearLayout.
            return new FragmentLanguageCatBinding((LinearLayout) rootView, backToolbar, catList,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLanguageCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguageCatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the view is attached by
        // addView below and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fg_language_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
