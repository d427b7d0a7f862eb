/*
 * Collects the RelativeLayout root and seventeen descendant views of the R.layout.fg_animal_lang
 * layout into final public fields. The inflate overloads inflate that layout and hand the tree to
 * bind, which looks up each id in a fixed order, from appCompatTextView through voicLine. A
 * returned instance has every field filled; if any id is absent, bind throws instead of returning,
 * naming that id. Besides these references the class keeps no state, and nothing in it changes
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.VoiceLineView;
import com.fullstack.AnimalTranslator.R;

public final class AnimalLangBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's top element must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ImageView ivAnimall;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivHuman;

  @NonNull
  public final ImageView ivPeopleRecord;

  @NonNull
  public final ImageView ivPetRecord;

  @NonNull
  public final ConstraintLayout llRecordTipView;

  @NonNull
  public final RecyclerView rvAnimal;

  @NonNull
  public final RecyclerView rvMan;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvManHint;

  @NonNull
  public final TextView tvPetHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final VoiceLineView voiceLine;

  /**
   * Takes the views in the same order bind finds them; it performs no lookups or checks of its
   * own.
   */
  public AnimalLangBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ImageView ivAnimal,
      @NonNull ImageView ivAnimall, @NonNull Toolbar ivBack, @NonNull ImageView ivHuman,
      @NonNull ImageView ivPeopleRecord, @NonNull ImageView ivPetRecord,
      @NonNull ConstraintLayout llRecordTipView, @NonNull RecyclerView rvAnimal,
      @NonNull RecyclerView rvMan, @NonNull TextView textView8,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvManHint,
      @NonNull TextView tvPetHint, @NonNull TextView tvTitle, @NonNull TextView tvTitleText,
      @NonNull VoiceLineView voiceLine) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.ivAnimal = ivAnimal;
    this.ivAnimall = ivAnimall;
    this.ivBack = ivBack;
    this.ivHuman = ivHuman;
    this.ivPeopleRecord = ivPeopleRecord;
    this.ivPetRecord = ivPetRecord;
    this.llRecordTipView = llRecordTipView;
    this.rvAnimal = rvAnimal;
    this.rvMan = rvMan;
    this.textView8 = textView8;
    this.titleLayout = titleLayout;
    this.tvManHint = tvManHint;
    this.tvPetHint = tvPetHint;
    this.tvTitle = tvTitle;
    this.tvTitleText = tvTitleText;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimalLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container to resolve its layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimalLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true returns the parent and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fg_animal_lang, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimalLangBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before the lookup, so on a break id still names the first missing
    // view and the remaining lookups never run.
    missingId: {
      id = R.id.appCompatTextView;
      // findChildViewById searches the descendants of rootView; if rootView is not a ViewGroup it
      // finds nothing and the first check breaks out.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.iv_animal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.iv_animall;
      ImageView ivAnimall = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimall == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The view under iv_back is assigned to a Toolbar field, so it must be a Toolbar at runtime
      // or this assignment throws ClassCastException.
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_human;
      ImageView ivHuman = ViewBindings.findChildViewById(rootView, id);
      if (ivHuman == null) {
        break missingId;
      }

      id = R.id.iv_people_record;
      ImageView ivPeopleRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPeopleRecord == null) {
        break missingId;
      }

      id = R.id.iv_pet_record;
      ImageView ivPetRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPetRecord == null) {
        break missingId;
      }

      id = R.id.ll_record_tip_view;
      // The view under ll_record_tip_view must be a ConstraintLayout, as the field type requires.
      ConstraintLayout llRecordTipView = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTipView == null) {
        break missingId;
      }

      id = R.id.rv_animal;
      // Both RecyclerView lookups only bind the views; no adapter or layout manager is set here.
      RecyclerView rvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimal == null) {
        break missingId;
      }

      id = R.id.rv_man;
      RecyclerView rvMan = ViewBindings.findChildViewById(rootView, id);
      if (rvMan == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The ConstraintLayout in the layout must carry the title id, and the field name titleLayout
      // does not follow it.
      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_man_hint;
      TextView tvManHint = ViewBindings.findChildViewById(rootView, id);
      if (tvManHint == null) {
        break missingId;
      }

      id = R.id.tv_pet_hint;
      TextView tvPetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPetHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.voicLine;
      // The view under this id must be a VoiceLineView from the com.ralbenex package, or the
      // assignment throws ClassCastException.
      VoiceLineView voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all seventeen lookups succeed, so a wrong
      // root type fails with ClassCastException rather than the missing-view error.
      return new AnimalLangBinding((RelativeLayout) rootView, appCompatTextView, ivAnimal, ivAnimall,
          ivBack, ivHuman, ivPeopleRecord, ivPetRecord, llRecordTipView, rvAnimal, rvMan, textView8,
          titleLayout, tvManHint, tvPetHint, tvTitle, tvTitleText, voiceLine);
    }
    // Example: if every view up to textView8 exists but the title id does not, id is R.id.title
    // and the message ends with its name in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
