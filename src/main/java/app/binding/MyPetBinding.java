/*
 * Binds the activity_my_pet layout, whose root is a LinearLayoutCompat, to typed fields for a
 * toolbar, a tab strip, two text views and a ViewPager2. inflate creates the tree and calls bind.
 * bind resolves the five IDs in order and constructs the binding only when all of them are found.
 * Otherwise it throws NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fullstack.AnimalTranslator.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for the activity_my_pet layout. */
public final class MyPetBinding implements ViewBinding {
		  public final LinearLayoutCompat rootView;

		  /**
		   * The IDs behind these fields are iv_back, tb_main, tv_add, tv_title and vp_main, which
		   * are not derived from the field names, so layout renames must be mirrored in bind.
		   */
		  public final Toolbar backToolbar;
		  public final TabLayout tabLayout;
		  public final AppCompatTextView addText;
		  public final TextView title;
		  public final ViewPager2 viewPager;

		  public MyPetBinding(
				  LinearLayoutCompat rootView,
				  Toolbar backToolbar,
				  TabLayout tabLayout,
				  AppCompatTextView addText,
				  TextView title,
				  ViewPager2 viewPager) {
			  this.rootView = rootView;
			  this.backToolbar = backToolbar;
			  this.tabLayout = tabLayout;
			  this.addText = addText;
			  this.title = title;
			  this.viewPager = viewPager;
		  }

		  @Override
		  public LinearLayoutCompat getRoot() {
			  return rootView;
		  }

		  public static MyPetBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  /**
		   * Inflation never attaches by itself; the parent is used for layout parameters, and it
		   * must be non-null when attachToParent is true because addView is called on it.
		   */
		  public static MyPetBinding inflate(
				  LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			  View root = inflater.inflate(R.layout.activity_my_pet, parent, false);
			  if (attachToParent) {
				  parent.addView(root);
			  }
			  return bind(root);
		  }

		  public static MyPetBinding bind(View rootView) {
			  int id;
			  // The ID of each lookup is kept in id, so after a break it names the first view not
			  // found; with tb_main absent, the tv_add, tv_title and vp_main lookups do not run.
			  missingId:
			  {
				  id = R.id.iv_back;
				  Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
				  if (backToolbar == null) {
					  break missingId;
				  }

				  id = R.id.tb_main;
				  TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
				  if (tabLayout == null) {
					  break missingId;
				  }

				  id = R.id.tv_add;
				  AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
				  if (addText == null) {
					  break missingId;
				  }

				  id = R.id.tv_title;
				  TextView title = ViewBindings.findChildViewById(rootView, id);
				  if (title == null) {
					  break missingId;
				  }

				  id = R.id.vp_main;
				  ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
				  if (viewPager == null) {
					  break missingId;
				  }

				  // The cast throws ClassCastException if activity_my_pet has a root other than
				  // LinearLayoutCompat.
				  return new MyPetBinding(
						  (LinearLayoutCompat) rootView, backToolbar, tabLayout, addText, title, viewPager);
			  }
			  // The message carries the full resource name, in package:type/name form, of the view
			  // that was missing.
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
