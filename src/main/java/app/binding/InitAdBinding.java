package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/** View binding for the activity_init_ad2 layout. */
public final class InitAdBinding implements ViewBinding {
		  /**
		   * bind casts the activity_init_ad2 root to ConstraintLayout, so that layout's root
		   * element must stay that type.
		   */
		  public final ConstraintLayout rootView;

		  public final FrameLayout contentContainer;

		  public InitAdBinding(ConstraintLayout rootView, FrameLayout contentContainer) {
			  this.rootView = rootView;
			  this.contentContainer = contentContainer;
		  }

		  @Override
		  public ConstraintLayout getRoot() {
			  return rootView;
		  }

		  /**
		   * Inflates a new {@code InitAdBinding} instance from a {@link LayoutInflater}.
		   *
		   * @param inflater A LayoutInflater used to inflate the new view.
		   * @return A new instance of {@code InitAdBinding}.
		   */
		  public static InitAdBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  /**
		   * Inflates a new {@code InitAdBinding} instance from a {@link LayoutInflater} and a parent {@link
		   * ViewGroup}.
		   *
		   * @param inflater A LayoutInflater used to inflate the new view.
		   * @param parent An optional parent ViewGroup to which the new view will be attached. This
		   *     value can be {@code null}, in which case the caller is responsible for attaching the
		   *     view to its parent.
		   * @param attachToParent A boolean flag that indicates whether or not the inflated view
		   *     should be attached to the parent ViewGroup.
		   * @return A new instance of {@code InitAdBinding}.
		   * @throws NullPointerException if {@code parent} is {@code null} while {@code attachToParent}
		   *     is {@code true}.
		   */
		  public static InitAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		          // Attach is always false here, so view is the layout root and not parent, and
		          // bind searches below it. The manual addView below throws if parent is null
		          // while attachToParent is true.
		          View view = inflater.inflate(R.layout.activity_init_ad2, parent, false);
		          if (attachToParent) {
		              parent.addView(view);
		          }
			  return bind(view);
		  }

		  /**
		   * Binds the specified {@code view} to a newly-created instance of {@code InitAdBinding} that wraps
		   * it.
		   *
		   * @param view The view to wrap.
		   * @return A newly-created binding instance wrapping {@code view}.
		   * @throws NullPointerException if {@code view} does not have all of its required subviews.
		   */
		  public static InitAdBinding bind(View view) {
                  // There is only one required view, so no labeled block or id variable is needed.
                  // The ID is named directly in the error message. contentContainer is bound to
                  // id_content, and the view must be a FrameLayout or the assignment throws
                  // ClassCastException.
                  FrameLayout contentContainer = ViewBindings.findChildViewById(view, R.id.id_content);
                  if (contentContainer != null) {
                      // The cast throws ClassCastException if the root is not a ConstraintLayout.
                      return new InitAdBinding((ConstraintLayout) view, contentContainer);
                  }
                  String missingId = view.getResources().getResourceName(R.id.id_content);
                  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
	  }
