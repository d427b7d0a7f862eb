/*
 * Holds typed references to the views of the fg_diary layout so callers can reach them without
 * their own ID lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up nine views by ID in a fixed order and either constructs the binding or throws, naming
 * the first ID it could not find. The root must be a ConstraintLayout, because bind casts it, and
 * every reference stays fixed once the binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;
import com.necer.calendar.MonthCalendar;
import com.necer.view.WeekBar;

/** View binding for the fg_diary layout. */
public final class DiaryBinding implements ViewBinding {
		  /**
		   * The same object that was passed to bind, so getRoot hands back this one instance on
		   * every call.
		   */
		  public final ConstraintLayout rootView;

		  public final ConstraintLayout clTop;
		  public final AppCompatImageView ivLast;
		  public final AppCompatImageView ivNext;
		  public final MonthCalendar mtCal;
		  public final RecyclerView rvMain;
		  public final TextView tvDate;
		  public final TextView tvNew;
		  public final TextView tvToday;
		  public final WeekBar wbBar;

		  public DiaryBinding(
				  ConstraintLayout rootView,
				  ConstraintLayout clTop,
				  AppCompatImageView ivLast,
				  AppCompatImageView ivNext,
				  MonthCalendar mtCal,
				  RecyclerView rvMain,
				  TextView tvDate,
				  TextView tvNew,
				  TextView tvToday,
				  WeekBar wbBar) {
			  this.rootView = rootView;
			  this.clTop = clTop;
			  this.ivLast = ivLast;
			  this.ivNext = ivNext;
			  this.mtCal = mtCal;
			  this.rvMain = rvMain;
			  this.tvDate = tvDate;
			  this.tvNew = tvNew;
			  this.tvToday = tvToday;
			  this.wbBar = wbBar;
		  }

		  @Override
		  public ConstraintLayout getRoot() {
			  return rootView;
		  }

		  /**
		   * Passes a null parent with no attaching, so the returned root has no parent and the
		   * caller must add getRoot() to a container itself.
		   */
		  public static DiaryBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  public static DiaryBinding inflate(
				  LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			  // Always inflates with attachToRoot false and attaches by hand below, because
			  // inflating with true would return the parent rather than the new root that bind
			  // needs. A non-null parent still supplies layout parameters. If attachToParent is
			  // true, parent must be non-null or addView throws NullPointerException.
			  View root = inflater.inflate(R.layout.fg_diary, parent, false);
			  if (attachToParent) {
				  parent.addView(root);
			  }
			  return bind(root);
		  }

		  public static DiaryBinding bind(View rootView) {
			  int id;
			  // id is set just before each lookup and left unchanged on break, so after the
			  // labeled block it holds the first ID that was not found, and the remaining lookups
			  // are skipped.
			  missingId:
			  {
				  id = R.id.cl_top;
				  ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
				  if (clTop == null) {
					  break missingId;
				  }

				  id = R.id.iv_last;
				  AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
				  if (ivLast == null) {
					  break missingId;
				  }

				  id = R.id.iv_next;
				  AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
				  if (ivNext == null) {
					  break missingId;
				  }

				  id = R.id.mt_cal;
				  MonthCalendar mtCal = ViewBindings.findChildViewById(rootView, id);
				  if (mtCal == null) {
					  break missingId;
				  }

				  id = R.id.rv_main;
				  RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
				  if (rvMain == null) {
					  break missingId;
				  }

				  id = R.id.tv_date;
				  TextView tvDate = ViewBindings.findChildViewById(rootView, id);
				  if (tvDate == null) {
					  break missingId;
				  }

				  id = R.id.tv_new;
				  TextView tvNew = ViewBindings.findChildViewById(rootView, id);
				  if (tvNew == null) {
					  break missingId;
				  }

				  id = R.id.tv_today;
				  TextView tvToday = ViewBindings.findChildViewById(rootView, id);
				  if (tvToday == null) {
					  break missingId;
				  }

				  id = R.id.wb_bar;
				  WeekBar wbBar = ViewBindings.findChildViewById(rootView, id);
				  if (wbBar == null) {
					  break missingId;
				  }

				  // Reached only when all nine lookups succeeded; the cast throws
				  // ClassCastException if the inflated root is not a ConstraintLayout.
				  return new DiaryBinding(
						  (ConstraintLayout) rootView,
						  clTop,
						  ivLast,
						  ivNext,
						  mtCal,
						  rvMain,
						  tvDate,
						  tvNew,
						  tvToday,
						  wbBar);
			  }
			  // getResourceName yields the package:type/name form, so if cl_top is present but
			  // iv_last is missing, the message ends in ":id/iv_last".
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
