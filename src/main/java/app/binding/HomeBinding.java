/*
 * Maps the fg_home_3 layout onto typed fields. Its root is a ConstraintLayout holding an image, a
 * toolbar and five entry views. The inflate overloads create the view tree and delegate to bind,
 * which resolves seven IDs in sequence and constructs the binding only when all of them are
 * present. If any ID is absent, bind throws NullPointerException naming the first one it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/** View binding for the fg_home_3 layout. */
public final class HomeBinding implements ViewBinding {
		  public final ConstraintLayout rootView;

		  /**
		   * imageView is bound from imageView5, and each entry field below is bound from the
		   * matching to... ID, for example cameraEntry from toCamera.
		   */
		  public final ImageView imageView;
		  public final ConstraintLayout cameraEntry;
		  public final ConstraintLayout catLangEntry;
		  public final ConstraintLayout cutEntry;
		  public final ConstraintLayout dogLangEntry;
		  /**
		   * Unlike the other four entries this one is a LinearLayout. findChildViewById infers its
		   * return type from the assignment, so a view of another type under toZhumian would cause
		   * a ClassCastException here rather than a null result.
		   */
		  public final LinearLayout zhumianEntry;
		  public final Toolbar topBar;

		  public HomeBinding(
				  ConstraintLayout rootView,
				  ImageView imageView,
				  ConstraintLayout cameraEntry,
				  ConstraintLayout catLangEntry,
				  ConstraintLayout cutEntry,
				  ConstraintLayout dogLangEntry,
				  LinearLayout zhumianEntry,
				  Toolbar topBar) {
			  this.rootView = rootView;
			  this.imageView = imageView;
			  this.cameraEntry = cameraEntry;
			  this.catLangEntry = catLangEntry;
			  this.cutEntry = cutEntry;
			  this.dogLangEntry = dogLangEntry;
			  this.zhumianEntry = zhumianEntry;
			  this.topBar = topBar;
		  }

		  @Override
		  public ConstraintLayout getRoot() {
			  return rootView;
		  }

		  public static HomeBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  /**
		   * The view is inflated with attachToRoot false and added to parent afterwards only if
		   * requested; a null parent with attachToParent true makes addView throw
		   * NullPointerException.
		   */
		  public static HomeBinding inflate(
				  LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			  View root = inflater.inflate(R.layout.fg_home_3, parent, false);
			  if (attachToParent) {
				  parent.addView(root);
			  }
			  return bind(root);
		  }

		  public static HomeBinding bind(View rootView) {
			  int id;
			  missingId:
			  {
				  id = R.id.imageView5;
				  ImageView imageView = ViewBindings.findChildViewById(rootView, id);
				  if (imageView == null) {
					  break missingId;
				  }

				  id = R.id.toCamera;
				  ConstraintLayout cameraEntry = ViewBindings.findChildViewById(rootView, id);
				  if (cameraEntry == null) {
					  break missingId;
				  }

				  id = R.id.toCatLang;
				  ConstraintLayout catLangEntry = ViewBindings.findChildViewById(rootView, id);
				  if (catLangEntry == null) {
					  break missingId;
				  }

				  id = R.id.toCut;
				  ConstraintLayout cutEntry = ViewBindings.findChildViewById(rootView, id);
				  if (cutEntry == null) {
					  break missingId;
				  }

				  id = R.id.toDogLang;
				  ConstraintLayout dogLangEntry = ViewBindings.findChildViewById(rootView, id);
				  if (dogLangEntry == null) {
					  break missingId;
				  }

				  id = R.id.toZhumian;
				  LinearLayout zhumianEntry = ViewBindings.findChildViewById(rootView, id);
				  if (zhumianEntry == null) {
					  break missingId;
				  }

				  id = R.id.topBar;
				  Toolbar topBar = ViewBindings.findChildViewById(rootView, id);
				  if (topBar == null) {
					  break missingId;
				  }

				  // All seven views were found by this point; the root cast throws
				  // ClassCastException if fg_home_3 has a root other than ConstraintLayout.
				  return new HomeBinding(
						  (ConstraintLayout) rootView,
						  imageView,
						  cameraEntry,
						  catLangEntry,
						  cutEntry,
						  dogLangEntry,
						  zhumianEntry,
						  topBar);
			  }
			  // getResourceName converts the numeric ID into a readable package:type/name string
			  // for the exception message.
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
