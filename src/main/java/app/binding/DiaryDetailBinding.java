/*
 * Gives typed access to the views of activity_diary_detail, whose root must be a
 * LinearLayoutCompat. inflate always builds the tree detached and adds it to the parent only on
 * request, then passes it to bind. bind looks up eight required views one after another and builds
 * the binding only if every one of them exists. A missing view stops the lookups and raises
 * NullPointerException with a message naming that view's resource.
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

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

/** View binding for the activity_diary_detail layout. */
public final class DiaryDetailBinding implements ViewBinding {
		  public final LinearLayoutCompat rootView;

		  /**
		   * Looked up with the ID ib_back, not an ID matching the field name, so a change to that
		   * ID in the layout must also be made in bind.
		   */
		  public final Toolbar backToolbar;
		  public final CircleImageView ivMain;
		  public final AppCompatTextView tvAll;
		  public final AppCompatTextView tvContent;
		  public final AppCompatTextView tvMonth;
		  public final AppCompatTextView tvName;
		  public final TextView tvTitle;
		  public final AppCompatTextView tvWeek;

		  public DiaryDetailBinding(
				  LinearLayoutCompat rootView,
				  Toolbar backToolbar,
				  CircleImageView ivMain,
				  AppCompatTextView tvAll,
				  AppCompatTextView tvContent,
				  AppCompatTextView tvMonth,
				  AppCompatTextView tvName,
				  TextView tvTitle,
				  AppCompatTextView tvWeek) {
			  this.rootView = rootView;
			  this.backToolbar = backToolbar;
			  this.ivMain = ivMain;
			  this.tvAll = tvAll;
			  this.tvContent = tvContent;
			  this.tvMonth = tvMonth;
			  this.tvName = tvName;
			  this.tvTitle = tvTitle;
			  this.tvWeek = tvWeek;
		  }

		  @Override
		  public LinearLayoutCompat getRoot() {
			  return rootView;
		  }

		  public static DiaryDetailBinding inflate(LayoutInflater inflater) {
			  return inflate(inflater, null, false);
		  }

		  /**
		   * parent may be null only when attachToParent is false; with true and a null parent,
		   * addView throws NullPointerException.
		   */
		  public static DiaryDetailBinding inflate(
				  LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			  // attachToRoot is always false here so that inflate returns the new root itself,
			  // which bind must receive; attaching happens separately below.
			  View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
			  if (attachToParent) {
				  parent.addView(root);
			  }
			  return bind(root);
		  }

		  public static DiaryDetailBinding bind(View rootView) {
			  int id;
			  // Each lookup records its ID in id before searching, so a break leaves the failing
			  // ID there. For example, with tv_all and tv_content present but tv_month absent, id
			  // holds R.id.tv_month and the lookups for tv_name, tv_title and tv_week never run.
			  missingId:
			  {
				  id = R.id.ib_back;
				  Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
				  if (backToolbar == null) {
					  break missingId;
				  }

				  id = R.id.iv_main;
				  CircleImageView ivMain = ViewBindings.findChildViewById(rootView, id);
				  if (ivMain == null) {
					  break missingId;
				  }

				  id = R.id.tv_all;
				  AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
				  if (tvAll == null) {
					  break missingId;
				  }

				  id = R.id.tv_content;
				  AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
				  if (tvContent == null) {
					  break missingId;
				  }

				  id = R.id.tv_month;
				  AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
				  if (tvMonth == null) {
					  break missingId;
				  }

				  id = R.id.tv_name;
				  AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
				  if (tvName == null) {
					  break missingId;
				  }

				  id = R.id.tv_title;
				  TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
				  if (tvTitle == null) {
					  break missingId;
				  }

				  id = R.id.tv_week;
				  AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
				  if (tvWeek == null) {
					  break missingId;
				  }

				  // The cast needs the layout's root to be a LinearLayoutCompat; any other root
				  // type throws ClassCastException here.
				  return new DiaryDetailBinding(
						  (LinearLayoutCompat) rootView,
						  backToolbar,
						  ivMain,
						  tvAll,
						  tvContent,
						  tvMonth,
						  tvName,
						  tvTitle,
						  tvWeek);
			  }
			  // The full resource name, in package:type/name form, is placed in the message so
			  // that the missing view can be found in the layout.
			  String missingId = rootView.getResources().getResourceName(id);
			  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		  }
	  }
