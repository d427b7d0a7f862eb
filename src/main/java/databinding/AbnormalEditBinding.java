/*
 * Inflates fg_add_abnormal without attaching it and hands the root to bind. bind looks up ten
 * required children by id and stops at the first absent one. The views found are stored in final
 * fields of one holder, whose root must be a ConstraintLayout. Both inflate overloads end in bind,
 * so every path runs the same checks.
 */
package databinding;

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

/**
 * Holds the views of the fg_add_abnormal layout (symptom record editor).
 */
public final class AbnormalEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChoosePet;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final EditText etExceptionTypes;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivPetHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvSave;

  private AbnormalEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChoosePet, @NonNull ConstraintLayout clDate, @NonNull EditText etExceptionTypes, @NonNull EditText etRemarks, @NonNull Toolbar ivBack, @NonNull ImageView ivPetHead, @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvPetName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clChoosePet = clChoosePet;
    this.clDate = clDate;
    this.etExceptionTypes = etExceptionTypes;
    this.etRemarks = etRemarks;
    this.ivBack = ivBack;
    this.ivPetHead = ivPetHead;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvPetName = tvPetName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbnormalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, because there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbnormalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand below. That way root stays
    // the inflated layout rather than the parent, and bind needs the layout itself to cast and
    // search.
    View root = inflater.inflate(R.layout.fg_add_abnormal, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbnormalEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any missing view breaks out of this labeled block, past the return, to the throw below.
    // Because the checks run in this fixed order, the earliest absent id in this order is the one
    // reported.
    missingId: {
      id = R.id.cl_choose_pet;
      ConstraintLayout clChoosePet = ViewBindings.findChildViewById(rootView, id);
      if (clChoosePet == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.et_exception_types;
      EditText etExceptionTypes = ViewBindings.findChildViewById(rootView, id);
      if (etExceptionTypes == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // The field is a Toolbar even though it is named like an image. A view of another type under
      // iv_back fails with ClassCastException on this assignment.
      id = R.id.iv_back;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The layout id iv_head is stored in the field ivPetHead. A rename on either side must keep
      // this pairing.
      id = R.id.iv_head;
      ImageView ivPetHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPetHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children were found, so a root of
      // another type throws ClassCastException here.
      return new AbnormalEditBinding((ConstraintLayout) rootView, clChoosePet, clDate, etExceptionTypes, etRemarks, ivBack, ivPetHead, tvCancel, tvDate, tvPetName, tvSave);
    }
    // getResourceName gives the id's full "package:id/name" form for the message. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
