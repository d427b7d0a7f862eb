/*
 * Holds typed references to the views of the fg_add_remind layout. inflate builds the tree, and
 * bind finds every required child below the root before calling the constructor. All lookups must
 * succeed: bind checks them in a fixed order, and the first id that yields nothing is named in a
 * NullPointerException. Fields are final and set once in the constructor, so a binding reflects
 * exactly the tree passed to bind.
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

public final class AddRemindBinding implements ViewBinding {
  /**
   * The root ConstraintLayout. bind gets it by casting the passed view rather than by id, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six cl fields are ConstraintLayout containers, each required. The ids are app-wide
   * resource ids that also appear in other layouts, but the lookup searches only this binding's
   * tree.
   */
  @NonNull
  public final ConstraintLayout clChoosePet;

  @NonNull
  public final ConstraintLayout clRemarks;

  @NonNull
  public final ConstraintLayout clRemindSet;

  @NonNull
  public final ConstraintLayout clReminderTime;

  @NonNull
  public final ConstraintLayout clRepeat;

  @NonNull
  public final ConstraintLayout clStartDate;

  @NonNull
  public final EditText etRemarks;

  /**
   * The four imageView fields share a type and are told apart only by their ids and their position
   * in the constructor call.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Typed as Toolbar despite sitting beside ImageView fields. Whatever view carries iv_back in
   * this layout must be a Toolbar, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCancel;

  /**
   * tvName and tvName1 are separate required TextViews with distinct ids, and both are looked up.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemindSet;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view to its field with no checks. The annotations only document that bind never
   * passes null.
   */
  public AddRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoosePet, @NonNull ConstraintLayout clRemarks,
      @NonNull ConstraintLayout clRemindSet, @NonNull ConstraintLayout clReminderTime,
      @NonNull ConstraintLayout clRepeat, @NonNull ConstraintLayout clStartDate,
      @NonNull EditText etRemarks, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull Toolbar ivBack,
      @NonNull ImageView ivHead, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvRemarks, @NonNull TextView tvRemindSet,
      @NonNull TextView tvReminderTime, @NonNull TextView tvRepeat, @NonNull TextView tvSave,
      @NonNull TextView tvStartDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clChoosePet = clChoosePet;
    this.clRemarks = clRemarks;
    this.clRemindSet = clRemindSet;
    this.clReminderTime = clReminderTime;
    this.clRepeat = clRepeat;
    this.clStartDate = clStartDate;
    this.etRemarks = etRemarks;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvRemarks = tvRemarks;
    this.tvRemindSet = tvRemindSet;
    this.tvReminderTime = tvReminderTime;
    this.tvRepeat = tvRepeat;
    this.tvSave = tvSave;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested. This keeps the return
    // value the layout's root, which bind needs, instead of the parent LayoutInflater would return
    // on attach. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fg_add_remind, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing fg_add_remind tree. Views must be found below rootView, and
   * rootView itself must be a ConstraintLayout or the final cast throws.
   */
  @NonNull
  public static AddRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the error code after this block. id is
    // reassigned before each lookup, so at that point it holds exactly the one that failed. Later
    // lookups are never tried, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.cl_choose_pet;
      ConstraintLayout clChoosePet = ViewBindings.findChildViewById(rootView, id);
      if (clChoosePet == null) {
        break missingId;
      }

      id = R.id.cl_remarks;
      ConstraintLayout clRemarks = ViewBindings.findChildViewById(rootView, id);
      if (clRemarks == null) {
        break missingId;
      }

      id = R.id.cl_remind_set;
      ConstraintLayout clRemindSet = ViewBindings.findChildViewById(rootView, id);
      if (clRemindSet == null) {
        break missingId;
      }

      id = R.id.cl_reminder_time;
      ConstraintLayout clReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (clReminderTime == null) {
        break missingId;
      }

      id = R.id.cl_repeat;
      ConstraintLayout clRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clRepeat == null) {
        break missingId;
      }

      id = R.id.cl_start_date;
      ConstraintLayout clStartDate = ViewBindings.findChildViewById(rootView, id);
      if (clStartDate == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_remind_set;
      TextView tvRemindSet = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSet == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twenty-three child lookups found a view. Since many parameters share a
      // type, the order here must mirror the constructor's, or views would silently land in the
      // wrong fields.
      return new AddRemindBinding((ConstraintLayout) rootView, clChoosePet, clRemarks, clRemindSet,
          clReminderTime, clRepeat, clStartDate, etRemarks, imageView1, imageView2, imageView3,
          imageView4, ivBack, ivHead, tvCancel, tvName, tvName1, tvRemarks, tvRemindSet,
          tvReminderTime, tvRepeat, tvSave, tvStartDate, tvTitle);
    }
    // Converts the failed numeric id into its resource name, in package, type and entry form, for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view at bind time, so no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
