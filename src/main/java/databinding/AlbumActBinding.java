/*
 * Builds the view holder for album_act. inflate produces the layout unattached, and bind looks up
 * eight required children in a fixed order. bind fails with a NullPointerException on the first
 * child it cannot find, and only a complete set is stored in the final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/**
 * View binding of album_act, the album picker screen.
 */
public final class AlbumActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout folderToggle;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView folderArrow;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView toTop;

  @NonNull
  public final FrameLayout folderLayout;

  public AlbumActBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout folderToggle, @NonNull TextView folderName, @NonNull ImageView folderArrow, @NonNull TextView confirm, @NonNull RecyclerView fileList, @NonNull ImageView toTop, @NonNull FrameLayout folderLayout) {
    this.rootView = rootView;
    this.back = back;
    this.folderToggle = folderToggle;
    this.folderName = folderName;
    this.folderArrow = folderArrow;
    this.confirm = confirm;
    this.fileList = fileList;
    this.toTop = toTop;
    this.folderLayout = folderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the album layout itself and not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.album_act, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after a break can name it.
    int id;
    // A break from this block skips the return and falls to the throw. The views are checked in
    // the order below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.folder_toggle;
      LinearLayout folderToggle = ViewBindings.findChildViewById(rootView, id);
      if (folderToggle == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_arrow;
      ImageView folderArrow = ViewBindings.findChildViewById(rootView, id);
      if (folderArrow == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // For example, if back through confirm are all found but file_list is absent, the block
      // breaks here and the message names file_list.
      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.to_top;
      ImageView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      id = R.id.folder_layout;
      FrameLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new AlbumActBinding((LinearLayout) rootView, back, folderToggle, folderName, folderArrow, confirm, fileList, toTop, folderLayout);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
