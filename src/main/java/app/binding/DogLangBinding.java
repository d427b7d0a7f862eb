/*
 * Wraps the fg_dog_lang layout, a ConstraintLayout root with four required child views, in one
 * object of typed references. inflate creates the tree and optionally attaches it to a parent,
 * then bind resolves each view by ID. The binding is returned only when all four views are found,
 * and otherwise bind throws NullPointerException for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/** View binding for the fg_dog_lang layout. */
public final class DogLangBinding implements ViewBinding {
		  public final ConstraintLayout rootView;

		  /**
		   * backToolbar comes from iv_back and subtitle from textView8, so the field names do not
		   * follow these IDs, and renaming an ID in the layout means editing the matching lookup
		   * in bind.
		   */
		  public final Toolbar backToolbar;
		  public final RecyclerView rvMainDog;
		  public final TextView subtitle;
		  public final TextView title;

		  public DogLangBinding(
				  ConstraintLayout rootView,
				  Toolbar backToolbar,
				  RecyclerView rvMainDog,
				  TextView subtitle,
				  TextView title) {
			  this.rootView = rootView;
			  this.backToolbar = backToolbar;
			  this.rvMainDog = rvMainDog;
			  this.subtitle = subtitle;
			  this.title = title;
		  }

		  @Override
		  public ConstraintLayout getRoot() {
			  return rootView;
		  }

		  public static DogLangBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  public static DogLangBinding inflate(
				  LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			  // Inflated detached so that the root itself is returned; when attachToParent is
			  // true, parent must be non-null or addView fails.
			  View root = inflater.inflate(R.layout.fg_dog_lang, parent, false);
			  if (attachToParent) {
				  parent.addView(root);
			  }
			  return bind(root);
		  }

		  public static DogLangBinding bind(View rootView) {
			  int id;
			  // Lookups run in the order iv_back, rv_main_dog, textView8, tv_title, and the first
			  // failure breaks out with its ID still in id.
			  missingId:
			  {
				  id = R.id.iv_back;
				  Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
				  if (backToolbar == null) {
					  break missingId;
				  }

				  id = R.id.rv_main_dog;
				  RecyclerView rvMainDog = ViewBindings.findChildViewById(rootView, id);
				  if (rvMainDog == null) {
					  break missingId;
				  }

				  id = R.id.textView8;
				  TextView subtitle = ViewBindings.findChildViewById(rootView, id);
				  if (subtitle == null) {
					  break missingId;
				  }

				  id = R.id.tv_title;
				  TextView title = ViewBindings.findChildViewById(rootView, id);
				  if (title == null) {
					  break missingId;
				  }

				  // Throws ClassCastException if the layout's root is not a ConstraintLayout.
				  return new DogLangBinding(
						  (ConstraintLayout) rootView, backToolbar, rvMainDog, subtitle, title);
			  }
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
