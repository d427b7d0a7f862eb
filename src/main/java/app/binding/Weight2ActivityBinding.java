/*
 * Binds six child views of the activity_weight2 layout under a ConstraintLayout root: a nested
 * ConstraintLayout, a FrameLayout, two ImageViews, a RecyclerView and a ViewPager2. inflate
 * expands the layout and calls bind. bind resolves each id in a fixed order and builds the
 * binding, or throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fullstack.AnimalTranslator.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class for weight activity
 *
 */
public final class Weight2ActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.constraintLayout5, so renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed ImageView here, so the element with id iv_back in this layout must be an ImageView.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView petList;

  /**
   * Read from R.id.vp2_main rather than an id matching the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public Weight2ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RecyclerView petList,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flContainer = flContainer;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.petList = petList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weight2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so parent only supplies layout params. addView attaches
   * the root here, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static Weight2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weight2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view. For example, if iv_add is
   * missing, id stays R.id.iv_add and the three later ids are never looked up.
   */
  @NonNull
  public static Weight2ActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pet_list;
      RecyclerView petList = ViewBindings.findChildViewById(rootView, id);
      if (petList == null) {
        break missingId;
      }

      id = R.id.vp2_main;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root of another type fails
      // here with a ClassCastException.
      return new Weight2ActivityBinding((ConstraintLayout) rootView, contentLayout, flContainer,
          ivAdd, ivBack, petList, viewPager);
    }
    // getResourceName turns the failing id into its resource name, so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
