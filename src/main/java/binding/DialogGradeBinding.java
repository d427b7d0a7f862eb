/*
 * View binding for the grade dialog layout: inflate builds the view tree and bind looks up the
 * four required child views by id, returning a binding that holds them and the root. A missing
 * child view ends in a NullPointerException naming its id, so the layout and this class have to
 * keep the same ids.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/**
 * Typed handles to the four buttons of grade_dialog_layout (review, feedback, later, close) and its
 * LinearLayout root.
 */
public final class DialogGradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGoToReview;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final ImageView btnClose;

  public DialogGradeBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoToReview,
      @NonNull Button btnFeedback, @NonNull Button btnLater, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.btnGoToReview = btnGoToReview;
    this.btnFeedback = btnFeedback;
    this.btnLater = btnLater;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand afterwards; attachToParent true
    // with a null parent would throw.
    View root = inflater.inflate(R.layout.grade_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order; the first absent view breaks out with id still
    // set to it, which skips the return.
    missingId: {
      id = R.id.btn_go_to_review;
      Button btnGoToReview = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToReview == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; the view passed in becomes rootView
      // itself.
      return new DialogGradeBinding((LinearLayout) rootView, btnGoToReview, btnFeedback, btnLater,
          btnClose);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
