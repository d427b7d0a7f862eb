/*
 * Gives typed access to the twenty-one views of the fg_naming layout, from cat and dog layouts and
 * man and woman images to a radio group, a list and next and upload labels. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up every required child by id,
 * stopping at the first one that is missing and throwing with its resource name. When all are
 * found, bind passes them positionally to the constructor together with the root cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class FragmentNamingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under the id cb_cat as a RelativeLayout; dogLayout likewise comes from cb_dog.
     */
    @NonNull
    public final RelativeLayout catLayout;

    @NonNull
    public final RelativeLayout dogLayout;

    /**
     * Found under cb_en, and zhText under cb_zh, both as plain TextViews; a view of another class
     * under those ids fails with ClassCastException at the assignment in bind, not through the
     * missing-id path.
     */
    @NonNull
    public final TextView enText;

    @NonNull
    public final TextView zhText;

    @NonNull
    public final Toolbar backToolbar;

    @NonNull
    public final AppCompatImageView catImage;

    @NonNull
    public final AppCompatImageView dogImage;

    @NonNull
    public final AppCompatImageView manImage;

    @NonNull
    public final AppCompatImageView womanImage;

    /**
     * Found under the id radioGroup3.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Found under rv_main, the same id name the pet list binding uses for its list; lookups search
     * only below the given root, so the two do not clash.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under textView5, and optionSixText under textView6.
     */
    @NonNull
    public final TextView optionFiveText;

    @NonNull
    public final TextView optionSixText;

    @NonNull
    public final TextView catText;

    @NonNull
    public final TextView dogText;

    /**
     * manText and womanText are AppCompatTextViews while the other labels are TextViews, so the
     * layout must keep the views under tv_man and tv_woman as AppCompatTextView or a subclass, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView manText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView noUploadText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView uploadPicText;

    @NonNull
    public final AppCompatTextView womanText;

    /**
     * Assigns the arguments in order with no checks. Many parameters share a type, ten of them
     * TextView and four AppCompatImageView, so swapping two arguments of one type compiles and
     * silently binds the wrong view; keep the order in step with the call in bind.
     */
    public FragmentNamingBinding(@NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout catLayout, @NonNull RelativeLayout dogLayout,
            @NonNull TextView enText, @NonNull TextView zhText, @NonNull Toolbar backToolbar,
            @NonNull AppCompatImageView catImage, @NonNull AppCompatImageView dogImage,
            @NonNull AppCompatImageView manImage, @NonNull AppCompatImageView womanImage,
            @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
            @NonNull TextView optionFiveText, @NonNull TextView optionSixText,
            @NonNull TextView catText, @NonNull TextView dogText,
            @NonNull AppCompatTextView manText, @NonNull TextView nextText,
            @NonNull TextView noUploadText, @NonNull TextView titleText,
            @NonNull TextView uploadPicText, @NonNull AppCompatTextView womanText) {
        this.rootView = linearLayout;
        this.catLayout = catLayout;
        this.dogLayout = dogLayout;
        this.enText = enText;
        this.zhText = zhText;
        this.backToolbar = backToolbar;
        this.catImage = catImage;
        this.dogImage = dogImage;
        this.manImage = manImage;
        this.womanImage = womanImage;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.optionFiveText = optionFiveText;
        this.optionSixText = optionSixText;
        this.catText = catText;
        this.dogText = dogText;
        this.manText = manText;
        this.nextText = nextText;
        this.noUploadText = noUploadText;
        this.titleText = titleText;
        this.uploadPicText = uploadPicText;
        this.womanText = womanText;
    }

    /**
     * Returns the same root given to the constructor, the one inflate adds to the parent when
     * asked.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNamingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the alphabetical order of the id names, which is also the constructor's
        // argument order, and that order decides which id is reported. For example, if both iv_man
        // and tv_next are missing, id stops at R.id.iv_man and the exception names iv_man; tv_next
        // is never tried.
        missingId: {
            id = R.id.cb_cat;
            RelativeLayout catLayout = ViewBindings.findChildViewById(rootView, id);
            if (catLayout == null) {
                break missingId;
            }

            id = R.id.cb_dog;
            RelativeLayout dogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dogLayout == null) {
                break missingId;
            }

            id = R.id.cb_en;
            TextView enText = ViewBindings.findChildViewById(rootView, id);
            if (enText == null) {
                break missingId;
            }

            id = R.id.cb_zh;
            TextView zhText = ViewBindings.findChildViewById(rootView, id);
            if (zhText == null) {
                break missingId;
            }

            id = R.id.iv_back;
            Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
            if (backToolbar == null) {
                break missingId;
            }

            id = R.id.iv_cat;
            AppCompatImageView catImage = ViewBindings.findChildViewById(rootView, id);
            if (catImage == null) {
                break missingId;
            }

            id = R.id.iv_dog;
            AppCompatImageView dogImage = ViewBindings.findChildViewById(rootView, id);
            if (dogImage == null) {
                break missingId;
            }

            id = R.id.iv_man;
            AppCompatImageView manImage = ViewBindings.findChildViewById(rootView, id);
            if (manImage == null) {
                break missingId;
            }

            id = R.id.iv_woman;
            AppCompatImageView womanImage = ViewBindings.findChildViewById(rootView, id);
            if (womanImage == null) {
                break missingId;
            }

            id = R.id.radioGroup3;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rv_main;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView optionFiveText = ViewBindings.findChildViewById(rootView, id);
            if (optionFiveText == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView optionSixText = ViewBindings.findChildViewById(rootView, id);
            if (optionSixText == null) {
                break missingId;
            }

            id = R.id.tv_cat;
            TextView catText = ViewBindings.findChildViewById(rootView, id);
            if (catText == null) {
                break missingId;
            }

            id = R.id.tv_dog;
            TextView dogText = ViewBindings.findChildViewById(rootView, id);
            if (dogText == null) {
                break missingId;
            }

            id = R.id.tv_man;
            AppCompatTextView manText = ViewBindings.findChildViewById(rootView, id);
            if (manText == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.tv_no_upload;
            TextView noUploadText = ViewBindings.findChildViewById(rootView, id);
            if (noUploadText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_upload_pic;
            TextView uploadPicText = ViewBindings.findChildViewById(rootView, id);
            if (uploadPicText == null) {
                break missingId;
            }

            id = R.id.tv_woman;
            AppCompatTextView womanText = ViewBindings.findChildViewById(rootView, id);
            if (womanText == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, throwing ClassCastException if the layout's root is
            // another class; the arguments follow the lookup order above.
            return new FragmentNamingBinding((LinearLayout) rootView, catLayout, dogLayout, enText,
                    zhText, backToolbar, catImage, dogImage, manImage, womanImage, radioGroup,
                    recyclerView, optionFiveText, optionSixText, catText, dogText, manText,
                    nextText, noUploadText, titleText, uploadPicText, womanText);
        }
        // Reached only through a break, so id always holds the id of the lookup that returned
        // null; getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentNamingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no layout params from a container and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNamingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from it without
        // attaching; addView below attaches only when asked, before bind runs.
        View root = inflater.inflate(R.layout.fg_naming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
