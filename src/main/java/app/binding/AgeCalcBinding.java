/*
 * Collects the root and nine descendant views of the R.layout.fg_age_calc layout into final public
 * fields, so callers reach them without repeated id lookups. Both inflate overloads inflate that
 * layout and pass the new tree to bind, and bind can also be called alone on a tree inflated
 * elsewhere. bind resolves the ids in a fixed order, then either builds an instance with every
 * field set or throws at the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class AgeCalcBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout to fill this field, so
   * the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner ageType;

  @NonNull
  public final Button calc;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final Spinner petType;

  @NonNull
  public final TextView res;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Stores the references without checking them; the NonNull annotations are not enforced at
   * runtime, so only bind guarantees non-null fields.
   */
  public AgeCalcBinding(@NonNull LinearLayout rootView, @NonNull Spinner ageType,
      @NonNull Button calc, @NonNull ConstraintLayout clPic, @NonNull AppCompatEditText et,
      @NonNull ImageView ivPic, @NonNull Spinner petType, @NonNull TextView res,
      @NonNull ImageView topBack, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.ageType = ageType;
    this.calc = calc;
    this.clPic = clPic;
    this.et = et;
    this.ivPic = ivPic;
    this.petType = petType;
    this.res = res;
    this.topBack = topBack;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeCalcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attach stays
    // false because attaching here would make inflate return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.fg_age_calc, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeCalcBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view not
    // found and skips every later lookup.
    missingId: {
      id = R.id.ageType;
      // findChildViewById searches below rootView; a match of the wrong type throws
      // ClassCastException on this assignment rather than breaking out.
      Spinner ageType = ViewBindings.findChildViewById(rootView, id);
      if (ageType == null) {
        break missingId;
      }

      id = R.id.calc;
      Button calc = ViewBindings.findChildViewById(rootView, id);
      if (calc == null) {
        break missingId;
      }

      id = R.id.cl_pic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.petType;
      Spinner petType = ViewBindings.findChildViewById(rootView, id);
      if (petType == null) {
        break missingId;
      }

      id = R.id.res;
      TextView res = ViewBindings.findChildViewById(rootView, id);
      if (res == null) {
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

      return new AgeCalcBinding((LinearLayout) rootView, ageType, calc, clPic, et, ivPic, petType,
          res, topBack, topBar);
    }
    // Example: if ageType is found but calc is not, id is R.id.calc here and the message ends with
    // its full resource name in package:id/calc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
