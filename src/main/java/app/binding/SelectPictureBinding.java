/*
 * Gives typed access to the seven child views of the activity_select_picture layout, whose root is
 * a ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind checks
 * each required ID in turn and constructs the binding only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

public final class SelectPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView mainImage;

  /**
   * Found under R.id.login_back, unlike the other bindings' iv_back toolbars, so code shared with
   * those screens cannot reuse that ID here.
   */
  @NonNull
  public final Toolbar loginBack;

  /**
   * Found under R.id.textView3.
   */
  @NonNull
  public final TextView label;

  /**
   * Found under R.id.tv_next, previousButton under R.id.tv_pre and selectPictureButton under
   * R.id.tv_selectPicture. All three are TextViews, and bind attaches no click handling to them.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final TextView selectPictureButton;

  @NonNull
  public final TextView title;

  /**
   * Assigns the arguments unchecked and in order. Five of them are TextViews, so bind's argument
   * order is the only thing keeping each field tied to the right view.
   */
  public SelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView mainImage, @NonNull Toolbar loginBack, @NonNull TextView label,
      @NonNull TextView nextButton, @NonNull TextView previousButton,
      @NonNull TextView selectPictureButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.loginBack = loginBack;
    this.label = label;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.selectPictureButton = selectPictureButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params for
    // it. Attachment is left to the addView below, so the returned root is the layout's own.
    View root = inflater.inflate(R.layout.activity_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPictureBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of ID name. If tv_next and tv_title are both absent, only
    // tv_next is reported.
    missingId: {
      id = R.id.iv_main;
      CircleImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.login_back;
      Toolbar loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.tv_selectPicture;
      TextView selectPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPictureButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SelectPictureBinding((ConstraintLayout) rootView, mainImage, loginBack, label,
          nextButton, previousButton, selectPictureButton, title);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
