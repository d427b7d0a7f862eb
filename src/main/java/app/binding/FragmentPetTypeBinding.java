/*
 * Holds direct references to ten views from one inflated layout whose root is a LinearLayout. They
 * include two RelativeLayouts, two image views, a RadioGroup, a Toolbar and a RecyclerView. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and either builds
 * the object or throws naming the first id that was absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class FragmentPetTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cbCat;

  @NonNull
  public final RelativeLayout cbDog;

  /**
   * Typed Toolbar despite the name; the field's class follows the layout element under iv_back,
   * and the cast in bind fails if the two ever differ.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final AppCompatImageView ivCat;

  @NonNull
  public final AppCompatImageView ivDog;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvDog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the ten views unchecked; bind is the path that ensures each one was found under the
   * root.
   */
  public FragmentPetTypeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cbCat,
      @NonNull RelativeLayout cbDog, @NonNull Toolbar ivBack, @NonNull AppCompatImageView ivCat,
      @NonNull AppCompatImageView ivDog, @NonNull RadioGroup radioGroup3,
      @NonNull RecyclerView rvMain, @NonNull TextView tvCat, @NonNull TextView tvDog,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCat = cbCat;
    this.cbDog = cbDog;
    this.ivBack = ivBack;
    this.ivCat = ivCat;
    this.ivDog = ivDog;
    this.radioGroup3 = radioGroup3;
    this.rvMain = rvMain;
    this.tvCat = tvCat;
    this.tvDog = tvDog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only shapes the root's layout params; attaching is done
    // separately, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_pet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so a throw from bind leaves it attached.
    return bind(root);
  }

  /**
   * Needs a view with a LinearLayout root inflated from the matching layout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentPetTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every failed check breaks out of this labeled block to the throw below, with id holding the
    // id whose lookup came back null.
    missingId: {
      id = R.id.cb_cat;
      RelativeLayout cbCat = ViewBindings.findChildViewById(rootView, id);
      if (cbCat == null) {
        break missingId;
      }

      id = R.id.cb_dog;
      RelativeLayout cbDog = ViewBindings.findChildViewById(rootView, id);
      if (cbDog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The generic result is cast to Toolbar at this assignment, so a view under iv_back of
      // another class raises ClassCastException.
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      AppCompatImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_dog;
      AppCompatImageView ivDog = ViewBindings.findChildViewById(rootView, id);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_dog;
      TextView tvDog = ViewBindings.findChildViewById(rootView, id);
      if (tvDog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentPetTypeBinding((LinearLayout) rootView, cbCat, cbDog, ivBack, ivCat, ivDog,
          radioGroup3, rvMain, tvCat, tvDog, tvTitle);
    }
    // Example: if cb_cat is found but cb_dog is not, the second check breaks out with id equal to
    // R.id.cb_dog, and the message ends with id/cb_dog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
