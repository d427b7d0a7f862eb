/*
 * Binds the activity_add_pet layout to typed fields: the LinearLayoutCompat root plus nineteen
 * children, namely a name field, a back button, an avatar, a birthday row with its text, four
 * radio groups, eight radio buttons and two more text views. Both inflate overloads inflate the
 * layout and pass the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up every child by id before it calls the constructor, so an instance it returns has no
 * null field. If any child is absent, bind throws and nothing is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.CircleImageView;
import com.fullstack.AnimalTranslator.R;

public final class AddPetBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a layout whose root is not a
   * LinearLayoutCompat fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat birthdayLayout;

  @NonNull
  public final AppCompatRadioButton catRadio;

  @NonNull
  public final AppCompatRadioButton dogRadio;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatRadioButton injectionYesRadio;

  @NonNull
  public final RadioGroup injectionGroup;

  @NonNull
  public final AppCompatRadioButton sterilizationYesRadio;

  @NonNull
  public final AppCompatRadioButton manRadio;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final RadioGroup sterilizationGroup;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final AppCompatTextView birthdayText;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final AppCompatTextView setText;

  @NonNull
  public final AppCompatRadioButton injectionNoRadio;

  @NonNull
  public final AppCompatRadioButton sterilizationNoRadio;

  @NonNull
  public final AppCompatRadioButton womanRadio;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Stores the views as given, without checks. bind passes its arguments in this parameter order,
   * which differs from the field order. Eight parameters share AppCompatRadioButton and four share
   * RadioGroup, so swapping two of them here or in bind still compiles but wires the wrong views.
   */
  public AddPetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatImageButton backButton,
      @NonNull CircleImageView avatar, @NonNull LinearLayoutCompat birthdayLayout,
      @NonNull AppCompatRadioButton catRadio, @NonNull AppCompatRadioButton dogRadio,
      @NonNull AppCompatRadioButton injectionYesRadio,
      @NonNull AppCompatRadioButton sterilizationYesRadio, @NonNull AppCompatRadioButton manRadio,
      @NonNull AppCompatRadioButton injectionNoRadio,
      @NonNull AppCompatRadioButton sterilizationNoRadio, @NonNull AppCompatRadioButton womanRadio,
      @NonNull RadioGroup injectionGroup, @NonNull RadioGroup sexGroup,
      @NonNull RadioGroup sterilizationGroup, @NonNull RadioGroup typeGroup,
      @NonNull AppCompatTextView birthdayText, @NonNull AppCompatTextView saveText,
      @NonNull AppCompatTextView setText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.backButton = backButton;
    this.avatar = avatar;
    this.birthdayLayout = birthdayLayout;
    this.catRadio = catRadio;
    this.dogRadio = dogRadio;
    this.injectionYesRadio = injectionYesRadio;
    this.sterilizationYesRadio = sterilizationYesRadio;
    this.manRadio = manRadio;
    this.injectionNoRadio = injectionNoRadio;
    this.sterilizationNoRadio = sterilizationNoRadio;
    this.womanRadio = womanRadio;
    this.injectionGroup = injectionGroup;
    this.sexGroup = sexGroup;
    this.sterilizationGroup = sterilizationGroup;
    this.typeGroup = typeGroup;
    this.birthdayText = birthdayText;
    this.saveText = saveText;
    this.setText = setText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static AddPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AddPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to LayoutInflater only so that the root's layout parameters are generated
    // from it. Attaching is done by hand below, and passing false makes inflate return the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, not rootView itself, and returns null
   * when rootView is not a ViewGroup. Its result is assigned to the declared type, so a view with
   * the right id but a different class throws ClassCastException instead of reaching the
   * missing-view path.
   */
  @NonNull
  public static AddPetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the code after it, while id still holds
    // the resource id just tried. Success leaves the block only through the return.
    missingId: {
      id = R.id.et_name;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_main;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayoutCompat birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.rb_cat;
      AppCompatRadioButton catRadio = ViewBindings.findChildViewById(rootView, id);
      if (catRadio == null) {
        break missingId;
      }

      id = R.id.rb_dog;
      AppCompatRadioButton dogRadio = ViewBindings.findChildViewById(rootView, id);
      if (dogRadio == null) {
        break missingId;
      }

      // The injection and sterilization buttons are checked apart from their groups. bind confirms
      // only that each id exists under the root, not which RadioGroup contains it.
      id = R.id.rb_have_injection;
      AppCompatRadioButton injectionYesRadio = ViewBindings.findChildViewById(rootView, id);
      if (injectionYesRadio == null) {
        break missingId;
      }

      id = R.id.rb_have_sterilization;
      AppCompatRadioButton sterilizationYesRadio = ViewBindings.findChildViewById(rootView, id);
      if (sterilizationYesRadio == null) {
        break missingId;
      }

      id = R.id.rb_man;
      AppCompatRadioButton manRadio = ViewBindings.findChildViewById(rootView, id);
      if (manRadio == null) {
        break missingId;
      }

      id = R.id.rb_no_injection;
      AppCompatRadioButton injectionNoRadio = ViewBindings.findChildViewById(rootView, id);
      if (injectionNoRadio == null) {
        break missingId;
      }

      id = R.id.rb_no_sterilization;
      AppCompatRadioButton sterilizationNoRadio = ViewBindings.findChildViewById(rootView, id);
      if (sterilizationNoRadio == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      AppCompatRadioButton womanRadio = ViewBindings.findChildViewById(rootView, id);
      if (womanRadio == null) {
        break missingId;
      }

      id = R.id.rg_injection;
      RadioGroup injectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (injectionGroup == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.rg_sterilization;
      RadioGroup sterilizationGroup = ViewBindings.findChildViewById(rootView, id);
      if (sterilizationGroup == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      AppCompatTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView setText = ViewBindings.findChildViewById(rootView, id);
      if (setText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed, so the root cast runs after the child
      // checks.
      return new AddPetBinding((LinearLayoutCompat) rootView, nameInput, backButton, avatar,
          birthdayLayout, catRadio, dogRadio, injectionYesRadio, sterilizationYesRadio, manRadio,
          injectionNoRadio, sterilizationNoRadio, womanRadio, injectionGroup, sexGroup,
          sterilizationGroup, typeGroup, birthdayText, saveText, setText);
    }
    // getResourceName turns the numeric id into a full name. For example, a missing save text
    // gives a name ending in :id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
