/*
 * Collects the LinearLayoutCompat root and eight descendant views of the R.layout.new_diary_layout
 * layout into final public fields. The inflate overloads inflate that layout and pass it to bind,
 * which resolves the ids in a fixed order from et_content through tv_week. bind returns an
 * instance only when all eight views are found with the expected types, and otherwise throws at
 * the first id missing. The fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

public final class NewDiaryLayoutBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final CircleImageView ivMain;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Stores the views unchecked; only a call through bind makes sure none is null.
   */
  public NewDiaryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageButton ibBack,
      @NonNull CircleImageView ivMain, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ivMain = ivMain;
    this.tvAll = tvAll;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself, which is what bind
    // searches and casts.
    View root = inflater.inflate(R.layout.new_diary_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDiaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found;
    // later lookups are skipped.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_main;
      // The view under iv_main must be a CircleImageView from the com.ralbenex package, or this
      // assignment throws ClassCastException instead of breaking out.
      CircleImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_all;
      // The tv_ fields are typed AppCompatTextView, so each matching view must be that class or a
      // subclass at runtime.
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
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

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root cast is checked only after all eight lookups succeed.
      return new NewDiaryLayoutBinding((LinearLayoutCompat) rootView, etContent, ibBack, ivMain,
          tvAll, tvMonth, tvName, tvSave, tvWeek);
    }
    // Example: if only tv_week is missing, id is R.id.tv_week and the message ends with its name
    // in package:id/tv_week form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
