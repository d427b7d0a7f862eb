/*
 * Gives typed access to the views of the activity_name_new layout. Either inflate overload builds
 * the view tree from that layout and passes its root to bind. bind searches the tree for seven
 * child IDs in a fixed order and hands the found views to the constructor. If any one is absent,
 * it throws a NullPointerException naming the resource instead of returning, so every binding that
 * comes back holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

public final class ActivityNameNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar back;

  @NonNull
  public final CircleImageView head;

  /**
   * Found under R.id.linearLayoutCompat4, which does not follow the field name, so renaming that
   * ID in the layout means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView comment;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView title;

  /**
   * Stores the views without checking them, so the non-null promise of each field holds only when
   * the arguments come from bind's lookups.
   */
  public ActivityNameNewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar back,
      @NonNull CircleImageView head, @NonNull LinearLayoutCompat container,
      @NonNull TextView change, @NonNull TextView comment, @NonNull AppCompatTextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.head = head;
    this.container = container;
    this.change = change;
    this.comment = comment;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params that suit
    // that parent, while attachment is left to the explicit addView below so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_name_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameNewBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if iv_head is absent, id equals R.id.iv_head when control reaches the error
    // path below.
    missingId: {
      id = R.id.iv_back;
      Toolbar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.tv_com;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityNameNewBinding((ConstraintLayout) rootView, back, head, container, change,
          comment, name, title);
    }
    // Turns the numeric ID into its full resource name so the exception message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
