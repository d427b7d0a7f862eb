/*
 * Inflates fg_mine and binds seventeen required children by id, checking them one by one in a
 * fixed order inside a labeled block. If one is absent, the method breaks out to a
 * NullPointerException naming that id. Otherwise all eighteen final fields, the root included, are
 * filled at once. Several fields take their names from what they open rather than from their
 * layout ids, so the id on each lookup is the one to follow.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fullstack.AnimalTranslator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fg_mine layout (the Mine tab).
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's root; bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountEntry;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlToGrade;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final ImageView settingsEntry;

  @NonNull
  public final RelativeLayout subscribeEntry;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPetCount;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  /**
   * Private, so every instance comes from bind with all seventeen children present.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout accountEntry, @NonNull ImageView ivHead, @NonNull LinearLayout llPet, @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlToGrade, @NonNull RelativeLayout rlUserAgreement, @NonNull ImageView settingsEntry, @NonNull RelativeLayout subscribeEntry, @NonNull TextView tvOpenVip, @NonNull TextView tvPetCount, @NonNull TextView tvUserId, @NonNull TextView tvUserName, @NonNull TextView tvVip1, @NonNull TextView tvVip2) {
    this.rootView = rootView;
    this.accountEntry = accountEntry;
    this.ivHead = ivHead;
    this.llPet = llPet;
    this.rlAboutUs = rlAboutUs;
    this.rlFeedback = rlFeedback;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSetting = rlSetting;
    this.rlToGrade = rlToGrade;
    this.rlUserAgreement = rlUserAgreement;
    this.settingsEntry = settingsEntry;
    this.subscribeEntry = subscribeEntry;
    this.tvOpenVip = tvOpenVip;
    this.tvPetCount = tvPetCount;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped by LayoutInflater, so the caller
    // sizes the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that root is the fg_mine layout itself; attaching, if asked
    // for, happens by hand below.
    View root = inflater.inflate(R.layout.fg_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it is the id named in the message.
    int id;
    // The lookups below run in this order, so of several missing views only the first in this
    // order is reported.
    missingId: {
      // The layout id rl_userInfo is stored as accountEntry; a rename must keep this pairing.
      id = R.id.rl_userInfo;
      RelativeLayout accountEntry = ViewBindings.findChildViewById(rootView, id);
      if (accountEntry == null) {
        break missingId;
      }

      // The layout id iv_userHead is stored as ivHead.
      id = R.id.iv_userHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_pet;
      LinearLayout llPet = ViewBindings.findChildViewById(rootView, id);
      if (llPet == null) {
        break missingId;
      }

      id = R.id.rl_aboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_privacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_toGrade;
      RelativeLayout rlToGrade = ViewBindings.findChildViewById(rootView, id);
      if (rlToGrade == null) {
        break missingId;
      }

      id = R.id.rl_userAgreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      // The layout id iv_setting is stored as settingsEntry, which is separate from rlSetting
      // above, bound to rl_setting.
      id = R.id.iv_setting;
      ImageView settingsEntry = ViewBindings.findChildViewById(rootView, id);
      if (settingsEntry == null) {
        break missingId;
      }

      // The layout id rl_vip is stored as subscribeEntry.
      id = R.id.rl_vip;
      RelativeLayout subscribeEntry = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEntry == null) {
        break missingId;
      }

      id = R.id.tv_openVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // This id is written snake_case, tv_pet_count, unlike its neighbours such as tv_userId. Both
      // spellings must match the layout exactly, or this lookup breaks.
      id = R.id.tv_pet_count;
      TextView tvPetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPetCount == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip1;
      TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1 == null) {
        break missingId;
      }

      // The last check: for example, with every earlier view present and tv_vip2 absent, the
      // message names tv_vip2.
      id = R.id.tv_vip2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. A root that is not a LinearLayout
      // throws ClassCastException on this cast.
      return new FragmentMineBinding((LinearLayout) rootView, accountEntry, ivHead, llPet, rlAboutUs, rlFeedback, rlPrivacyPolicy, rlSetting, rlToGrade, rlUserAgreement, settingsEntry, subscribeEntry, tvOpenVip, tvPetCount, tvUserId, tvUserName, tvVip1, tvVip2);
    }
    // getResourceName gives the id's full "package:id/name" form for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
