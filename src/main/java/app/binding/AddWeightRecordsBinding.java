/*
 * Holds typed references to the views of the fg_add_weight_records layout. inflate produces the
 * view tree, and bind then resolves each required child by id below the root in a fixed order and
 * passes them to the constructor. If any id yields no view, bind stops at the first one and throws
 * a NullPointerException naming it. The binding keeps the views in final fields and never
 * re-queries the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fullstack.AnimalTranslator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddWeightRecordsBinding implements ViewBinding {
  /**
   * The root view, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChoosePet;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final ConstraintLayout clWriteTime;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView imageView1;

  /**
   * Held as a Toolbar. The view under iv_back in this layout must be of that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnits;

  @NonNull
  public final TextView tvWriteTime;

  public AddWeightRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoosePet, @NonNull ConstraintLayout clWeight,
      @NonNull ConstraintLayout clWriteTime, @NonNull EditText etWeight,
      @NonNull ImageView imageView1, @NonNull Toolbar ivBack, @NonNull ImageView ivHead,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvNames,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvUnits,
      @NonNull TextView tvWriteTime) {
    this.rootView = rootView;
    this.clChoosePet = clChoosePet;
    this.clWeight = clWeight;
    this.clWriteTime = clWriteTime;
    this.etWeight = etWeight;
    this.imageView1 = imageView1;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvNames = tvNames;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvUnits = tvUnits;
    this.tvWriteTime = tvWriteTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWeightRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWeightRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so the returned view is the layout root that bind expects.
    // With true, LayoutInflater returns the parent instead.
    View root = inflater.inflate(R.layout.fg_add_weight_records, parent, false);
    // Manual attach; a true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing fg_add_weight_records tree, whose root must be a ConstraintLayout for the
   * cast in the return to succeed.
   */
  @NonNull
  public static AddWeightRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id. The first
    // failure in this order is the only one reported.
    missingId: {
      id = R.id.cl_choose_pet;
      ConstraintLayout clChoosePet = ViewBindings.findChildViewById(rootView, id);
      if (clChoosePet == null) {
        break missingId;
      }

      id = R.id.cl_weight;
      ConstraintLayout clWeight = ViewBindings.findChildViewById(rootView, id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.id.cl_write_time;
      ConstraintLayout clWriteTime = ViewBindings.findChildViewById(rootView, id);
      if (clWriteTime == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_names;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_units;
      TextView tvUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvUnits == null) {
        break missingId;
      }

      id = R.id.tv_write_time;
      TextView tvWriteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must follow the constructor,
      // because same-typed views would compile in any order.
      return new AddWeightRecordsBinding((ConstraintLayout) rootView, clChoosePet, clWeight,
          clWriteTime, etWeight, imageView1, ivBack, ivHead, tvCancel, tvName, tvNames, tvSave,
          tvTitle, tvUnits, tvWriteTime);
    }
    // Resolves the failed id to its package, type and entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
