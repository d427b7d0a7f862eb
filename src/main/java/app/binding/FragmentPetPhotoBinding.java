/*
 * Holds direct references to eighteen views from one inflated layout whose root is a
 * ConstraintLayout. They include a GLSurfaceView, a seek bar, three RecyclerViews and a
 * StickerView. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * each child by id in a fixed order and either builds the object or throws naming the first id it
 * could not find. Only view references are held; bind sets up no listeners, adapters or renderers,
 * so the code that uses this object does all configuration.
 */
package app.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.StickerView;
import com.fullstack.AnimalTranslator.R;

public final class FragmentPetPhotoBinding implements ViewBinding {
  /**
   * Root of the layout, the same view bind received, cast to ConstraintLayout; bottom and topLine
   * are separate ConstraintLayouts found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final LinearLayout clearFilter;

  @NonNull
  public final RelativeLayout closeFilter;

  @NonNull
  public final ImageView closeSticker;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final RecyclerView filters;

  /**
   * bind only locates this GLSurfaceView; nothing here gives it a renderer, so any setup it needs
   * is done by the code that uses this object.
   */
  @NonNull
  public final GLSurfaceView glview;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final LinearLayout showFilter;

  @NonNull
  public final LinearLayout showSticker;

  @NonNull
  public final LinearLayout stickerBar;

  @NonNull
  public final RecyclerView stickerTabs;

  /**
   * Typed as StickerView, so the layout element under this id must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final RecyclerView stickers;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final ConstraintLayout topLine;

  /**
   * Stores the eighteen views unchecked; bind is the path that ensures each one was actually found
   * under the root.
   */
  public FragmentPetPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottom, @NonNull LinearLayout bottomLine,
      @NonNull LinearLayout clearFilter, @NonNull RelativeLayout closeFilter,
      @NonNull ImageView closeSticker, @NonNull LinearLayout filterBar,
      @NonNull RecyclerView filters, @NonNull GLSurfaceView glview,
      @NonNull AppCompatSeekBar seekbar, @NonNull LinearLayout showFilter,
      @NonNull LinearLayout showSticker, @NonNull LinearLayout stickerBar,
      @NonNull RecyclerView stickerTabs, @NonNull StickerView stickerView,
      @NonNull RecyclerView stickers, @NonNull Button takePhoto,
      @NonNull ConstraintLayout topLine) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.clearFilter = clearFilter;
    this.closeFilter = closeFilter;
    this.closeSticker = closeSticker;
    this.filterBar = filterBar;
    this.filters = filters;
    this.glview = glview;
    this.seekbar = seekbar;
    this.showFilter = showFilter;
    this.showSticker = showSticker;
    this.stickerBar = stickerBar;
    this.stickerTabs = stickerTabs;
    this.stickerView = stickerView;
    this.stickers = stickers;
    this.takePhoto = takePhoto;
    this.topLine = topLine;
  }

  /**
   * Returns the root given at construction; every other field lies somewhere beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentPetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fg_pet_photo with attach set to false, so parent only supplies layout params;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.fg_pet_photo, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so an attached root stays in parent even when bind throws.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a root of any other class makes the final cast throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentPetPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below with id still set to the
    // failed id; falling through to the return means every view was found.
    missingId: {
      // Each step assigns id before it searches, so at any break id names the view that was not
      // found.
      id = R.id.back;
      // The generic lookup is cast to ImageView here, so a view with this id but a different class
      // fails with ClassCastException rather than null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clearFilter;
      LinearLayout clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.closeFilter;
      RelativeLayout closeFilter = ViewBindings.findChildViewById(rootView, id);
      if (closeFilter == null) {
        break missingId;
      }

      id = R.id.closeSticker;
      ImageView closeSticker = ViewBindings.findChildViewById(rootView, id);
      if (closeSticker == null) {
        break missingId;
      }

      id = R.id.filterBar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.glview;
      GLSurfaceView glview = ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.showFilter;
      LinearLayout showFilter = ViewBindings.findChildViewById(rootView, id);
      if (showFilter == null) {
        break missingId;
      }

      id = R.id.showSticker;
      LinearLayout showSticker = ViewBindings.findChildViewById(rootView, id);
      if (showSticker == null) {
        break missingId;
      }

      id = R.id.stickerBar;
      LinearLayout stickerBar = ViewBindings.findChildViewById(rootView, id);
      if (stickerBar == null) {
        break missingId;
      }

      id = R.id.stickerTabs;
      RecyclerView stickerTabs = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabs == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.stickers;
      RecyclerView stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.top_line;
      ConstraintLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass, so the new object has no null fields.
      return new FragmentPetPhotoBinding((ConstraintLayout) rootView, back, bottom, bottomLine,
          clearFilter, closeFilter, closeSticker, filterBar, filters, glview, seekbar, showFilter,
          showSticker, stickerBar, stickerTabs, stickerView, stickers, takePhoto, topLine);
    }
    // Example: if every view through stickerView is found but stickers is missing, the break
    // leaves id equal to R.id.stickers, and the message ends with id/stickers.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException at bind time, before any caller can read
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
