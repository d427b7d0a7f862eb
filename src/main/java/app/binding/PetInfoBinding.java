/*
 * Gives typed access to the fifteen child views of the fg_pet_info layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing tree to bind directly. bind finds each required ID in turn and builds the
 * binding only once all fifteen are present. Otherwise it stops at the first absent ID and throws
 * a NullPointerException naming it. The binding only holds the views; it does not fill in any text
 * or image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

public final class PetInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.cl_pet_info. Although the ID begins like the ConstraintLayout IDs, the view
   * here is a CardView, and the lookup's target type has to match the layout's element.
   */
  @NonNull
  public final CardView petInfoCard;

  @NonNull
  public final Toolbar back;

  @NonNull
  public final CircleImageView petImage;

  /**
   * Found under R.id.textView10, and label9 under R.id.textView9. These are the only text fields
   * bound by a numbered ID rather than a descriptive one.
   */
  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView ancestralHome;

  @NonNull
  public final TextView character;

  @NonNull
  public final TextView englishName;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView introduceTitle;

  @NonNull
  public final TextView lifetime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sick;

  @NonNull
  public final TextView title;

  /**
   * Stores all sixteen references unchecked. Thirteen parameters share the type TextView, so a
   * swapped argument compiles silently; bind passes them in exactly this order.
   */
  public PetInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView petInfoCard,
      @NonNull Toolbar back, @NonNull CircleImageView petImage, @NonNull TextView label10,
      @NonNull TextView label9, @NonNull TextView ancestralHome, @NonNull TextView character,
      @NonNull TextView englishName, @NonNull TextView introduce, @NonNull TextView introduceTitle,
      @NonNull TextView lifetime, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView sick, @NonNull TextView title) {
    this.rootView = rootView;
    this.petInfoCard = petInfoCard;
    this.back = back;
    this.petImage = petImage;
    this.label10 = label10;
    this.label9 = label9;
    this.ancestralHome = ancestralHome;
    this.character = character;
    this.englishName = englishName;
    this.introduce = introduce;
    this.introduceTitle = introduceTitle;
    this.lifetime = lifetime;
    this.name = name;
    this.price = price;
    this.sick = sick;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no container-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent with attachToRoot false still shapes the root's layout params. Attaching
    // is done by the addView below only when requested, so the root returned here is always the
    // layout root.
    View root = inflater.inflate(R.layout.fg_pet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the validation, so any view removed from the layout is reported here as a
    // NullPointerException at inflate time.
    return bind(root);
  }

  @NonNull
  public static PetInfoBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // Lookups follow alphabetical ID order, so the first absent ID in that order is the one
    // reported. For example, if tv_price and tv_sick are both missing, tv_price is named.
    missingId: {
      id = R.id.cl_pet_info;
      CardView petInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (petInfoCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      Toolbar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_pet_image;
      CircleImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.tv_ancestral_home;
      TextView ancestralHome = ViewBindings.findChildViewById(rootView, id);
      if (ancestralHome == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      TextView englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView introduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_lifetime;
      TextView lifetime = ViewBindings.findChildViewById(rootView, id);
      if (lifetime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_sick;
      TextView sick = ViewBindings.findChildViewById(rootView, id);
      if (sick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new PetInfoBinding((ConstraintLayout) rootView, petInfoCard, back, petImage, label10,
          label9, ancestralHome, character, englishName, introduce, introduceTitle, lifetime, name,
          price, sick, title);
    }
    // id holds the ID whose lookup failed, because each step assigns it before searching and
    // breaks right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
