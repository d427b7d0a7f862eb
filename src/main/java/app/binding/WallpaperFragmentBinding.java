/*
 * Binds ten child views of the fg_wallpaper layout under a LinearLayout root: two RelativeLayouts,
 * a Toolbar, two AppCompatImageViews, a RadioGroup, a RecyclerView and three TextViews. inflate
 * expands the layout, optionally attaches it, and hands the root to bind. bind resolves the ids in
 * a fixed order and either returns a binding built by the constructor or throws with the first
 * missing id's name.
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

import com.fullstack.AnimalTranslator.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WallpaperFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so the element with id cb_cat must be a RelativeLayout, or the
   * assignment in bind fails with a ClassCastException; cbDog follows the same rule.
   */
  @NonNull
  public final RelativeLayout cbCat;

  @NonNull
  public final RelativeLayout cbDog;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final AppCompatImageView ivCat;

  @NonNull
  public final AppCompatImageView ivDog;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvDog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the order bind passes them, so a new view must be added to this list and to
   * that call together.
   */
  public WallpaperFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cbCat, @NonNull RelativeLayout cbDog,
      @NonNull Toolbar ivBack, @NonNull AppCompatImageView ivCat,
      @NonNull AppCompatImageView ivDog, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView rvMain, @NonNull TextView tvCat, @NonNull TextView tvDog,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCat = cbCat;
    this.cbDog = cbDog;
    this.ivBack = ivBack;
    this.ivCat = ivCat;
    this.ivDog = ivDog;
    this.radioGroup = radioGroup;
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
  public static WallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so parent only provides layout params. The root is added
   * by addView here, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static WallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already in
    // parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view. For example, if iv_cat is missing, id stays R.id.iv_cat
   * and the six later ids are not checked.
   */
  @NonNull
  public static WallpaperFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      // The field is radioGroup but the id read is radioGroup2, so a rename in the layout must be
      // matched here.
      id = R.id.radioGroup2;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root type
      // fails here.
      return new WallpaperFragmentBinding((LinearLayout) rootView, cbCat, cbDog, ivBack, ivCat,
          ivDog, radioGroup, rvMain, tvCat, tvDog, tvTitle);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
