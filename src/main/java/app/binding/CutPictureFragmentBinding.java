/*
 * Binds the fg_cut_picture layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * The root holds a CutView, two Buttons, a back ImageView and a ConstraintLayout top bar. Both
 * inflate overloads pass the inflated root to bind, which finds the five children by id. bind
 * constructs the binding only if none is missing and otherwise throws with the missing view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CutView;
import com.fullstack.AnimalTranslator.R;

public final class CutPictureFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CutView blankView;

  @NonNull
  public final Button cutButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * bind passes the views in this order. galleryButton and cutButton are both Button and adjacent,
   * so swapping them compiles but exchanges their roles.
   */
  public CutPictureFragmentBinding(@NonNull LinearLayout rootView, @NonNull CutView blankView,
      @NonNull Button galleryButton, @NonNull Button cutButton, @NonNull ImageView topBack,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.galleryButton = galleryButton;
    this.cutButton = cutButton;
    this.topBack = topBack;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutPictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutPictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fg_cut_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutPictureFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // blankView is read from R.id.blank as a CutView. A view of another class under that id
      // throws ClassCastException here.
      id = R.id.blank;
      CutView blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.openGallery;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.startCut;
      Button cutButton = ViewBindings.findChildViewById(rootView, id);
      if (cutButton == null) {
        break missingId;
      }

      id = R.id.topBack;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all five children are found.
      return new CutPictureFragmentBinding((LinearLayout) rootView, blankView, galleryButton,
          cutButton, topBack, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
