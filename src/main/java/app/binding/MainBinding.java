/*
 * Collects typed references to the views of activity_main. Its root is a ConstraintLayout with
 * five FrameLayout containers, a RadioGroup and four RadioButtons. inflate creates the view tree
 * and hands it to bind, which resolves all ten IDs in a fixed order. bind returns the binding only
 * when every lookup succeeds and otherwise throws NullPointerException naming the first missing
 * ID. getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

/** View binding for the activity_main layout. */
public final class MainBinding implements ViewBinding {
		  public final ConstraintLayout rootView;

		  /**
		   * Each of the five FrameLayout fields has its own ID, from ads_banner_container through
		   * main_container, and all five must exist in the layout for bind to succeed.
		   */
		  public final FrameLayout adsBannerContainer;
		  public final FrameLayout adsInteractionContainer;
		  public final FrameLayout flContainer;
		  public final FrameLayout flContainer2;
		  public final FrameLayout mainContainer;
		  public final RadioGroup radioGroup;
		  /**
		   * The radio buttons are searched from the root, not from radioGroup, so bind does not
		   * check whether they sit inside that group.
		   */
		  public final RadioButton rbDiary;
		  public final RadioButton rbHome3;
		  public final RadioButton rbMine;
		  /**
		   * Bound from tb_remind; the field is a RadioButton like the rb_ fields, and a view of
		   * another type under that ID would throw ClassCastException at the lookup.
		   */
		  public final RadioButton tbRemind;

		  public MainBinding(
				  ConstraintLayout rootView,
				  FrameLayout adsBannerContainer,
				  FrameLayout adsInteractionContainer,
				  FrameLayout flContainer,
				  FrameLayout flContainer2,
				  FrameLayout mainContainer,
				  RadioGroup radioGroup,
				  RadioButton rbDiary,
				  RadioButton rbHome3,
				  RadioButton rbMine,
				  RadioButton tbRemind) {
			  this.rootView = rootView;
			  this.adsBannerContainer = adsBannerContainer;
			  this.adsInteractionContainer = adsInteractionContainer;
			  this.flContainer = flContainer;
			  this.flContainer2 = flContainer2;
			  this.mainContainer = mainContainer;
			  this.radioGroup = radioGroup;
			  this.rbDiary = rbDiary;
			  this.rbHome3 = rbHome3;
			  this.rbMine = rbMine;
			  this.tbRemind = tbRemind;
		  }

		  @Override
		  public ConstraintLayout getRoot() {
			  return rootView;
		  }

		  /**
		   * With a null parent and no attaching, the caller is left to place getRoot() into a
		   * container.
		   */
		  public static MainBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
											boolean attachToParent) {
			  // Inflated with attachToRoot false so that view is the layout root that bind
			  // expects, and attached below only on request. A null parent combined with
			  // attachToParent true throws NullPointerException at addView.
			  View view = inflater.inflate(R.layout.activity_main, parent, false);
			  if (attachToParent) {
				  parent.addView(view);
			  }
			  return bind(view);
		  }

		  public static MainBinding bind(View rootView) {
			  int id;
			  // id is updated before each of the ten lookups and left as it was on break. For
			  // example, if fl_container2 is missing, id holds R.id.fl_container2 and the lookups
			  // from main_container through tb_remind are skipped.
			  missingId:
			  {
			        id = R.id.ads_banner_container;
				  FrameLayout adsBannerContainer = ViewBindings.findChildViewById(rootView, id);
				  if (adsBannerContainer == null) {
					  break missingId;
				  }

				  id = R.id.ads_interaction_container;
				  FrameLayout adsInteractionContainer = ViewBindings.findChildViewById(rootView, id);
				  if (adsInteractionContainer == null) {
					  break missingId;
				  }

				  id = R.id.fl_container;
				  FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
				  if (flContainer == null) {
					  break missingId;
				  }

				  id = R.id.fl_container2;
				  FrameLayout flContainer2 = ViewBindings.findChildViewById(rootView, id);
				  if (flContainer2 == null) {
					  break missingId;
				  }

				  id = R.id.main_container;
				  FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
				  if (mainContainer == null) {
					  break missingId;
				  }

				  id = R.id.radioGroup;
				  RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
				  if (radioGroup == null) {
					  break missingId;
				  }

				  id = R.id.rb_diary;
				  RadioButton rbDiary = ViewBindings.findChildViewById(rootView, id);
				  if (rbDiary == null) {
					  break missingId;
				  }

				  id = R.id.rb_home3;
				  RadioButton rbHome3 = ViewBindings.findChildViewById(rootView, id);
				  if (rbHome3 == null) {
					  break missingId;
				  }

				  id = R.id.rb_mine;
				  RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
				  if (rbMine == null) {
					  break missingId;
				  }

				  id = R.id.tb_remind;
				  RadioButton tbRemind = ViewBindings.findChildViewById(rootView, id);
				  if (tbRemind == null) {
					  break missingId;
				  }

				  // Reached only with all ten views found; the cast throws ClassCastException
				  // unless the layout root is a ConstraintLayout.
				  return new MainBinding(
						  (ConstraintLayout) rootView,
						  adsBannerContainer,
						  adsInteractionContainer,
						  flContainer,
						  flContainer2,
						  mainContainer,
						  radioGroup,
						  rbDiary,
						  rbHome3,
						  rbMine,
						  tbRemind);
			  }
			  // getResourceName turns the stored ID into its package:type/name string, and that
			  // string is appended to the fixed message.
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
