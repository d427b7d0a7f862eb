/*
 * Binds the fg_body_trans layout: a ConstraintLayout root holding cat and dog TextViews, a
 * LinearLayout, a RecyclerView, a back ImageView and a nested ConstraintLayout top bar. Both
 * inflate overloads produce the view tree and pass its root to bind. bind looks up the six
 * children in order and throws on the first absent one, so a returned instance has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class BodyTransFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView catButton;

  @NonNull
  public final TextView dogButton;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * bind passes the views in this order. catButton and dogButton share the TextView type, so
   * swapping them compiles but exchanges the two buttons.
   */
  public BodyTransFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catButton, @NonNull TextView dogButton, @NonNull LinearLayout tabLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView topBack,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.catButton = catButton;
    this.dogButton = dogButton;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.topBack = topBack;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyTransFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * after inflation.
   */
  @NonNull
  public static BodyTransFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_body_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyTransFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bt_cat;
      TextView catButton = ViewBindings.findChildViewById(rootView, id);
      if (catButton == null) {
        break missingId;
      }

      id = R.id.bt_dog;
      TextView dogButton = ViewBindings.findChildViewById(rootView, id);
      if (dogButton == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBack;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so topBar must be a separate
      // ConstraintLayout inside it. The root is never matched here, even though both views have
      // the same type.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed.
      return new BodyTransFragmentBinding((ConstraintLayout) rootView, catButton, dogButton,
          tabLayout, recyclerView, topBack, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
