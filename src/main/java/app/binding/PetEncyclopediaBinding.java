/*
 * Gives typed access to the ten child views of the fg_pet_encyclopedia layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree and pass its root to bind. bind looks up
 * each required ID and passes the results, in constructor order, to a new binding. The first ID
 * that cannot be found ends the lookup with a NullPointerException carrying that resource's name,
 * so a binding is never built from part of the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class PetEncyclopediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.cb_cat, and dogBox under R.id.cb_dog. Both are RelativeLayout containers, not
   * check boxes, so casting them to a compound button type would fail.
   */
  @NonNull
  public final RelativeLayout catBox;

  @NonNull
  public final RelativeLayout dogBox;

  @NonNull
  public final Toolbar back;

  @NonNull
  public final AppCompatImageView catImage;

  @NonNull
  public final AppCompatImageView dogImage;

  /**
   * Found under R.id.rg_main. bind gives it no listener or checked state; that is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RadioGroup mainGroup;

  /**
   * Found under R.id.rv_main. bind sets no adapter or layout manager, so the list shows nothing
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final TextView catText;

  @NonNull
  public final TextView dogText;

  @NonNull
  public final TextView title;

  /**
   * Assigns the arguments as given, in parameter order. bind must pass them in exactly this order,
   * since several neighbours share a type and a swapped pair would still compile.
   */
  public PetEncyclopediaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout catBox,
      @NonNull RelativeLayout dogBox, @NonNull Toolbar back, @NonNull AppCompatImageView catImage,
      @NonNull AppCompatImageView dogImage, @NonNull RadioGroup mainGroup,
      @NonNull RecyclerView mainList, @NonNull TextView catText, @NonNull TextView dogText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.catBox = catBox;
    this.dogBox = dogBox;
    this.back = back;
    this.catImage = catImage;
    this.dogImage = dogImage;
    this.mainGroup = mainGroup;
    this.mainList = mainList;
    this.catText = catText;
    this.dogText = dogText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false lets the inflater fit the root's layout params
    // to that parent. The root itself, not the parent, is returned, so bind always searches the
    // layout's own tree.
    View root = inflater.inflate(R.layout.fg_pet_encyclopedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetEncyclopediaBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in alphabetical order of ID name, so the reported ID is the first missing
    // one in that order. For example, if both iv_cat and tv_dog are absent, iv_cat is reported.
    missingId: {
      id = R.id.cb_cat;
      RelativeLayout catBox = ViewBindings.findChildViewById(rootView, id);
      if (catBox == null) {
        break missingId;
      }

      id = R.id.cb_dog;
      RelativeLayout dogBox = ViewBindings.findChildViewById(rootView, id);
      if (dogBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      Toolbar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      AppCompatImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.iv_dog;
      AppCompatImageView dogImage = ViewBindings.findChildViewById(rootView, id);
      if (dogImage == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView catText = ViewBindings.findChildViewById(rootView, id);
      if (catText == null) {
        break missingId;
      }

      id = R.id.tv_dog;
      TextView dogText = ViewBindings.findChildViewById(rootView, id);
      if (dogText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new PetEncyclopediaBinding((LinearLayout) rootView, catBox, dogBox, back, catImage,
          dogImage, mainGroup, mainList, catText, dogText, title);
    }
    // id still holds the last ID tried, which is the one that failed, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
