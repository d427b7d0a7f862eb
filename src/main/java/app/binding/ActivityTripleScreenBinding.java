/*
 * Holds direct references to fifteen views from one inflated layout whose root is a LinearLayout,
 * so callers reach them as fields instead of searching by id. Both inflate overloads end in bind,
 * which looks up every child in a fixed order. It builds the object only when all of them are
 * found; otherwise it throws and names the first absent id. Beyond these final references the
 * object keeps no state, and it can be made from a fresh inflation or from a view that already
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fullstack.AnimalTranslator.R;

public final class ActivityTripleScreenBinding implements ViewBinding {
  /**
   * Root of the layout, the same object bind received, cast to LinearLayout; every other field is
   * a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ViewPager introductoryViewPager;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout linearCheck;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearSub;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView textSubscribe;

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

  /**
   * Stores the arguments as given, with no checks; bind is the path that ensures each one was
   * actually found under the root.
   */
  public ActivityTripleScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btPay,
      @NonNull CheckBox checkBox, @NonNull ViewPager introductoryViewPager,
      @NonNull ImageView ivReturn, @NonNull LinearLayout linearCheck,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearSub,
      @NonNull RecyclerView rvMain, @NonNull TextView textSubscribe, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvMemServiceDesc, @NonNull TextView tvRestoreVip) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.checkBox = checkBox;
    this.introductoryViewPager = introductoryViewPager;
    this.ivReturn = ivReturn;
    this.linearCheck = linearCheck;
    this.linearLayout2 = linearLayout2;
    this.linearSub = linearSub;
    this.rvMain = rvMain;
    this.textSubscribe = textSubscribe;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMemServiceDesc = tvMemServiceDesc;
    this.tvRestoreVip = tvRestoreVip;
  }

  /**
   * Returns the root passed at construction, so attaching it attaches every bound child as well.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityTripleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater uses parent only to build the root's layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_triple_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so an attached root stays in parent even if bind then throws.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from the matching layout; a root that is not a LinearLayout
   * makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityTripleScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup jumps out of this labeled block to the shared error path, with id still
    // holding the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      // Each step sets id before it searches, so id always names the view currently being looked
      // for.
      id = R.id.bt_pay;
      // The generic result is cast to Button at this assignment, so a view with this id but
      // another class fails with ClassCastException, not with a null.
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.introductory_viewPager;
      ViewPager introductoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introductoryViewPager == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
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

      // All fifteen lookups have succeeded by this point, so the error path below is skipped.
      return new ActivityTripleScreenBinding((LinearLayout) rootView, btPay, checkBox,
          introductoryViewPager, ivReturn, linearCheck, linearLayout2, linearSub, rvMain,
          textSubscribe, tv1, tv2, tv3, tv4, tvMemServiceDesc, tvRestoreVip);
    }
    // Example: if bt_pay and checkBox are found but introductory_viewPager is not, the third check
    // breaks out with id equal to R.id.introductory_viewPager, and the message ends with
    // id/introductory_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view at bind time as a NullPointerException, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
