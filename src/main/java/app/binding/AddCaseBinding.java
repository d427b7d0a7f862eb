/*
 * Holds typed references to the views of the fg_add_case layout, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the constructor. The
 * first id not found ends the lookups and is reported by name in a NullPointerException. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from.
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

public final class AddCaseBinding implements ViewBinding {
  /**
   * The layout's own root, also returned by getRoot. bind gets it by casting the view it is given,
   * not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each cl field holds a ConstraintLayout found by id below the root. A missing one makes bind
   * throw instead of leaving the field null.
   */
  @NonNull
  public final ConstraintLayout clChoosePet;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clDisease;

  @NonNull
  public final ConstraintLayout clHospital;

  @NonNull
  public final ConstraintLayout clRemarks;

  @NonNull
  public final EditText etDisease;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed as Toolbar, not ImageView. A view of another class under iv_back would make the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  public AddCaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChoosePet,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clDisease,
      @NonNull ConstraintLayout clHospital, @NonNull ConstraintLayout clRemarks,
      @NonNull EditText etDisease, @NonNull EditText etHospital, @NonNull EditText etRemarks,
      @NonNull ImageView imageView1, @NonNull Toolbar ivBack, @NonNull ImageView ivHead,
      @NonNull TextView textView7, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvDisease, @NonNull TextView tvName, @NonNull TextView tvNames,
      @NonNull TextView tvRemarks, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clChoosePet = clChoosePet;
    this.clDate = clDate;
    this.clDisease = clDisease;
    this.clHospital = clHospital;
    this.clRemarks = clRemarks;
    this.etDisease = etDisease;
    this.etHospital = etHospital;
    this.etRemarks = etRemarks;
    this.imageView1 = imageView1;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.textView7 = textView7;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDisease = tvDisease;
    this.tvName = tvName;
    this.tvNames = tvNames;
    this.tvRemarks = tvRemarks;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fg_add_case, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated fg_add_case tree. The lookups search only below
   * rootView, and rootView itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static AddCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so the code after the block runs only
    // when a lookup fails, with id still holding the failed id. Checks run in the order written:
    // if both cl_date and tv_title are missing, only cl_date is named.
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

      id = R.id.cl_disease;
      ConstraintLayout clDisease = ViewBindings.findChildViewById(rootView, id);
      if (clDisease == null) {
        break missingId;
      }

      id = R.id.cl_hospital;
      ConstraintLayout clHospital = ViewBindings.findChildViewById(rootView, id);
      if (clHospital == null) {
        break missingId;
      }

      id = R.id.cl_remarks;
      ConstraintLayout clRemarks = ViewBindings.findChildViewById(rootView, id);
      if (clRemarks == null) {
        break missingId;
      }

      id = R.id.et_disease;
      EditText etDisease = ViewBindings.findChildViewById(rootView, id);
      if (etDisease == null) {
        break missingId;
      }

      id = R.id.et_hospital;
      EditText etHospital = ViewBindings.findChildViewById(rootView, id);
      if (etHospital == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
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

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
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

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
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

      // Reached only when all twenty child lookups succeed. The argument order must match the
      // constructor's parameter order, because many parameters share a type and a swap would still
      // compile.
      return new AddCaseBinding((ConstraintLayout) rootView, clChoosePet, clDate, clDisease,
          clHospital, clRemarks, etDisease, etHospital, etRemarks, imageView1, ivBack, ivHead,
          textView7, tvCancel, tvDate, tvDisease, tvName, tvNames, tvRemarks, tvSave, tvTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
