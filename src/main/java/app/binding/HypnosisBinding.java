/*
 * Provides typed fields for the fg_hypnosis layout. Its root is a RelativeLayout containing a
 * result area, two back controls, a SurfaceView, a RecyclerView and two text views. inflate builds
 * the tree, attaches it only if asked, and passes it to bind. bind finds the seven views by ID in
 * order and builds the binding only when none is missing. Otherwise it throws NullPointerException
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/** View binding for the fg_hypnosis layout. */
public final class HypnosisBinding implements ViewBinding {
		  public final RelativeLayout rootView;

		  public final ConstraintLayout resultLayout;
		  /**
		   * backToolbar comes from iv_back and backImage from iv_back1; these are two separate
		   * views, and a swap of the IDs would surface as a ClassCastException in bind.
		   */
		  public final Toolbar backToolbar;
		  public final ImageView backImage;
		  public final SurfaceView player;
		  public final RecyclerView rvMain;
		  /**
		   * subtitle is bound from textView8 and title from tv_title.
		   */
		  public final TextView subtitle;
		  public final TextView title;

		  public HypnosisBinding(
				  RelativeLayout rootView,
				  ConstraintLayout resultLayout,
				  Toolbar backToolbar,
				  ImageView backImage,
				  SurfaceView player,
				  RecyclerView rvMain,
				  TextView subtitle,
				  TextView title) {
			  this.rootView = rootView;
			  this.resultLayout = resultLayout;
			  this.backToolbar = backToolbar;
			  this.backImage = backImage;
			  this.player = player;
			  this.rvMain = rvMain;
			  this.subtitle = subtitle;
			  this.title = title;
		  }

		  @Override
		  public RelativeLayout getRoot() {
			  return rootView;
		  }

		  public static HypnosisBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  public static HypnosisBinding inflate(
				  LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			  // attachToRoot is false so that the returned view is the layout root rather than the
			  // parent; with attachToParent true, a null parent fails at addView.
			  View root = inflater.inflate(R.layout.fg_hypnosis, parent, false);
			  if (attachToParent) {
				  parent.addView(root);
			  }
			  return bind(root);
		  }

		  public static HypnosisBinding bind(View rootView) {
			  int id;
			  // Every lookup first stores its ID in id, so a break reports exactly the view that
			  // failed. If player is missing, the message names player and the rv_main, textView8
			  // and tv_title lookups are not attempted.
			  missingId:
			  {
				  id = R.id.cl_result;
				  ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
				  if (resultLayout == null) {
					  break missingId;
				  }

				  id = R.id.iv_back;
				  Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
				  if (backToolbar == null) {
					  break missingId;
				  }

				  id = R.id.iv_back1;
				  ImageView backImage = ViewBindings.findChildViewById(rootView, id);
				  if (backImage == null) {
					  break missingId;
				  }

				  id = R.id.player;
				  SurfaceView player = ViewBindings.findChildViewById(rootView, id);
				  if (player == null) {
					  break missingId;
				  }

				  id = R.id.rv_main;
				  RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
				  if (rvMain == null) {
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

				  // The root cast requires fg_hypnosis to have a RelativeLayout root; any other
				  // type throws ClassCastException.
				  return new HypnosisBinding(
						  (RelativeLayout) rootView,
						  resultLayout,
						  backToolbar,
						  backImage,
						  player,
						  rvMain,
						  subtitle,
						  title);
			  }
			  // The resource name, in package:type/name form, makes the missing view identifiable
			  // from the exception message alone.
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
