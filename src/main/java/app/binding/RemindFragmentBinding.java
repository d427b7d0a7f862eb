/*
 * Binds the eighteen child views of the fg_remind layout, under a ConstraintLayout root, to final
 * fields of one object. The inflate overloads expand the layout and pass the root to bind. bind
 * looks up each id in a fixed order. It then either builds the instance through the constructor or
 * throws, naming the first id it could not find. Callers reach views through the fields and place
 * getRoot in the screen, and no field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstack.AnimalTranslator.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class for Remind Fragment
 *
 */
public final class RemindFragmentBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView ivAbnormal;

  /**
   * Typed as a Toolbar and read from R.id.iv_back, so the element carrying that id must be a
   * Toolbar, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivCase;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvPetInfo;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSwitching;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Stores the views as given without checking them; bind only calls this after every lookup has
   * returned non-null.
   */
  public RemindFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull ImageView ivAbnormal, @NonNull Toolbar ivBack,
      @NonNull ImageView ivCase, @NonNull ImageView ivHead, @NonNull ImageView ivRemind,
      @NonNull ImageView ivWeight, @NonNull RecyclerView rvMain, @NonNull TextView textView4,
      @NonNull TextView tvAbnormal, @NonNull TextView tvCase, @NonNull TextView tvPetInfo,
      @NonNull TextView tvPetName, @NonNull TextView tvRemind, @NonNull TextView tvSwitching,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.ivAbnormal = ivAbnormal;
    this.ivBack = ivBack;
    this.ivCase = ivCase;
    this.ivHead = ivHead;
    this.ivRemind = ivRemind;
    this.ivWeight = ivWeight;
    this.rvMain = rvMain;
    this.textView4 = textView4;
    this.tvAbnormal = tvAbnormal;
    this.tvCase = tvCase;
    this.tvPetInfo = tvPetInfo;
    this.tvPetName = tvPetName;
    this.tvRemind = tvRemind;
    this.tvSwitching = tvSwitching;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told false, so parent only supplies layout params for the root.
   * Attaching is done here by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static RemindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first absent one. For example, if cardView
   * is found but cardView2 is not, id is left at R.id.cardView2 and the sixteen later ids are
   * never looked up.
   */
  @NonNull
  public static RemindFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is left either by returning a complete binding or by break, which falls
    // through to the error path below, so a partly filled binding is never returned.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_case;
      ImageView ivCase = ViewBindings.findChildViewById(rootView, id);
      if (ivCase == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_case;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_pet_info;
      TextView tvPetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPetInfo == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_switching;
      TextView tvSwitching = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitching == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type fails after all eighteen
      // lookups have succeeded.
      return new RemindFragmentBinding((ConstraintLayout) rootView, cardView, cardView2, ivAbnormal,
          ivBack, ivCase, ivHead, ivRemind, ivWeight, rvMain, textView4, tvAbnormal, tvCase,
          tvPetInfo, tvPetName, tvRemind, tvSwitching, tvTitle, tvWeight);
    }
    // getResourceName turns the failing id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
