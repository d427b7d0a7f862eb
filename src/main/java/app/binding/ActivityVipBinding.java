/*
 * Holds direct references to twenty-one views from one inflated layout whose root is a
 * LinearLayout, so callers use fields instead of id lookups. Many of its ids, such as bt_pay,
 * rv_main and tv_restore_vip, are the same names that ActivityTripleScreenBinding looks up. Each
 * lookup searches only the root passed to bind, so the shared names cannot pick up views from the
 * other screen. Both inflate overloads end in bind, which checks every child in a fixed order and
 * either constructs the object or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the layout, the same view bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout linearCheck;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearSub;

  /**
   * Typed RelativeLayout; the declared class must match the element in the layout, or the cast in
   * bind throws.
   */
  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView textSubscribe;

  /**
   * Name used as it stands; it is looked up by R.id.textView8 like any other child.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvMemServiceDesc;

  @NonNull
  public final TextView tvRestoreVip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Stores the twenty-one views unchecked; bind is the path that ensures each one was found under
   * the root.
   */
  public ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull Button btPay,
      @NonNull CheckBox checkBox, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivReturn, @NonNull ImageView ivUserHead, @NonNull LinearLayout linearCheck,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearSub,
      @NonNull RelativeLayout rlUserInfo, @NonNull RecyclerView rvMain,
      @NonNull TextView textSubscribe, @NonNull TextView textView8, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvMemServiceDesc, @NonNull TextView tvRestoreVip,
      @NonNull TextView tvUserName, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.checkBox = checkBox;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivReturn = ivReturn;
    this.ivUserHead = ivUserHead;
    this.linearCheck = linearCheck;
    this.linearLayout2 = linearLayout2;
    this.linearSub = linearSub;
    this.rlUserInfo = rlUserInfo;
    this.rvMain = rvMain;
    this.textSubscribe = textSubscribe;
    this.textView8 = textView8;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMemServiceDesc = tvMemServiceDesc;
    this.tvRestoreVip = tvRestoreVip;
    this.tvUserName = tvUserName;
    this.tvVipTip = tvVipTip;
  }

  /**
   * Returns the root given at construction, so attaching it brings every bound child along with
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params; attaching is done on
    // its own below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if bind throws, the view already added to parent
    // remains there.
    return bind(root);
  }

  /**
   * Expects a view inflated from the matching layout with a LinearLayout root; any other root
   * class fails at the final cast.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed check breaks out of this labeled block to the shared throw below, with id left
    // at the id that failed.
    missingId: {
      // id is set before each search, so at any break it holds exactly the id that came back
      // empty.
      id = R.id.bt_pay;
      // The result is cast to Button at this assignment; a view found under this id but of another
      // class raises ClassCastException instead of returning null.
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_userHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.linearCheck;
      LinearLayout linearCheck = ViewBindings.findChildViewById(rootView, id);
      if (linearCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearSub;
      LinearLayout linearSub = ViewBindings.findChildViewById(rootView, id);
      if (linearSub == null) {
        break missingId;
      }

      // The search covers the views below rootView rather than rootView itself, so how deep this
      // RelativeLayout sits does not matter, but the root's own id would never match.
      id = R.id.rl_userInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.textSubscribe;
      TextView textSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribe == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_memServiceDesc;
      TextView tvMemServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_restore_vip;
      TextView tvRestoreVip = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreVip == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view, so every field in the new object
      // is non-null.
      return new ActivityVipBinding((LinearLayout) rootView, btPay, checkBox, ivIcon1, ivIcon2,
          ivReturn, ivUserHead, linearCheck, linearLayout2, linearSub, rlUserInfo, rvMain,
          textSubscribe, textView8, tv1, tv2, tv3, tv4, tvMemServiceDesc, tvRestoreVip, tvUserName,
          tvVipTip);
    }
    // Example: if all views up to tv_restore_vip are found but tv_userName is missing, the break
    // leaves id at R.id.tv_userName, and the message ends with id/tv_userName.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name, so a layout without a required id is never
    // wrapped in a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
