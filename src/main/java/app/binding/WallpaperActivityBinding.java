/*
 * Binds six child views of the activity_wallpaper layout, under a ConstraintLayout root: a
 * CheckBox, two AppCompatImageViews, a SeekBar and two TextViews. inflate expands the layout and
 * calls bind. bind finds each id in order and either returns a filled binding or throws, naming
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fullstack.AnimalTranslator.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class for wallpaper activity
 *
 */
public final class WallpaperActivityBinding implements ViewBinding {
  /**
   * The top element of the layout must be a ConstraintLayout, since bind casts the root to that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHide;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final SeekBar sbEmptiness;

  @NonNull
  public final TextView tvEmptiness;

  @NonNull
  public final TextView tvSetting;

  /**
   * Stores the views unchecked; bind reaches this call only after all six lookups returned
   * non-null.
   */
  public WallpaperActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbHide,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivMain,
      @NonNull SeekBar sbEmptiness, @NonNull TextView tvEmptiness, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.cbHide = cbHide;
    this.ibBack = ibBack;
    this.ivMain = ivMain;
    this.sbEmptiness = sbEmptiness;
    this.tvEmptiness = tvEmptiness;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told false, so parent only shapes the root's layout params. addView
   * attaches it here, and a null parent with attachToParent true reaches addView on null.
   */
  @NonNull
  public static WallpaperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cb_hide, ib_back, iv_main, sb_emptiness, tv_emptiness, tv_setting. For
   * example, if iv_main is absent, id stays R.id.iv_main and the three later ids are never looked
   * up.
   */
  @NonNull
  public static WallpaperActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_hide;
      CheckBox cbHide = ViewBindings.findChildViewById(rootView, id);
      if (cbHide == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.sb_emptiness;
      SeekBar sbEmptiness = ViewBindings.findChildViewById(rootView, id);
      if (sbEmptiness == null) {
        break missingId;
      }

      id = R.id.tv_emptiness;
      TextView tvEmptiness = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptiness == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // A root of another type fails with a ClassCastException here, after every view was found.
      return new WallpaperActivityBinding((ConstraintLayout) rootView, cbHide, ibBack, ivMain,
          sbEmptiness, tvEmptiness, tvSetting);
    }
    // The message carries the full resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
