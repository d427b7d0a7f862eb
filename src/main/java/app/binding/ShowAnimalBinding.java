/*
 * Gives typed access to the nineteen child views of the activity_show_animal layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the tree and hand its root to bind. bind looks
 * each ID up in turn and builds the binding only when every one is found. If one is missing, the
 * lookup stops there and a NullPointerException names that resource, so no binding exists with a
 * null field. The binding only holds references; it sets no listeners, ranges, adapters or checked
 * states.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fullstack.AnimalTranslator.R;

public final class ShowAnimalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.cb_dog as a ConstraintLayout. PetEncyclopediaBinding finds the same ID name
   * as a RelativeLayout. Each bind searches only its own inflated tree, so the two types need not
   * match, but each lookup type must match its own layout.
   */
  @NonNull
  public final ConstraintLayout dogLayout;

  /**
   * Found under R.id.constraintLayout, secondLayout under R.id.constraintLayout2 and thirdLayout
   * under R.id.constraintLayout3. The field names carry no layout position, so check the layout
   * before relying on which area each one covers.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatImageView animalImage;

  /**
   * Although the ID is R.id.iv_animal_name, the view is a TextView, so treating it as an image
   * view would fail.
   */
  @NonNull
  public final TextView animalName;

  @NonNull
  public final Toolbar back;

  /**
   * A plain ImageView found under R.id.iv_start_video. bind gives it no click behaviour.
   */
  @NonNull
  public final ImageView startVideo;

  /**
   * Found under R.id.rb_location_down. bind does not tie the radio buttons to either RadioGroup
   * field, so which group holds them follows only from the layout.
   */
  @NonNull
  public final RadioButton locationDown;

  @NonNull
  public final RadioButton locationUp;

  /**
   * Found under R.id.rb_voice_no, and voiceOff under R.id.rb_voice_off.
   */
  @NonNull
  public final RadioButton voiceNo;

  @NonNull
  public final RadioButton voiceOff;

  @NonNull
  public final RadioGroup locationGroup;

  @NonNull
  public final RadioGroup voiceGroup;

  /**
   * Found under R.id.sb_alpha. bind sets no range, progress or listener, so the seek bar keeps
   * whatever the layout declares.
   */
  @NonNull
  public final SeekBar alphaSeekBar;

  /**
   * Found under R.id.spinner_time. bind gives it no adapter, so it offers no entries until a
   * caller sets one.
   */
  @NonNull
  public final Spinner timeSpinner;

  /**
   * Found under the generic R.id.textView.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView petHint;

  @NonNull
  public final TextView title;

  /**
   * Stores all twenty references unchecked. Several neighbouring parameters share a type, such as
   * four ConstraintLayouts and four RadioButtons, so a swapped argument compiles silently. bind
   * passes them in exactly this order.
   */
  public ShowAnimalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dogLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull AppCompatImageView animalImage, @NonNull TextView animalName,
      @NonNull Toolbar back, @NonNull ImageView startVideo, @NonNull RadioButton locationDown,
      @NonNull RadioButton locationUp, @NonNull RadioButton voiceNo,
      @NonNull RadioButton voiceOff, @NonNull RadioGroup locationGroup,
      @NonNull RadioGroup voiceGroup, @NonNull SeekBar alphaSeekBar, @NonNull Spinner timeSpinner,
      @NonNull TextView label, @NonNull TextView petHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.dogLayout = dogLayout;
    this.contentLayout = contentLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.animalImage = animalImage;
    this.animalName = animalName;
    this.back = back;
    this.startVideo = startVideo;
    this.locationDown = locationDown;
    this.locationUp = locationUp;
    this.voiceNo = voiceNo;
    this.voiceOff = voiceOff;
    this.locationGroup = locationGroup;
    this.voiceGroup = voiceGroup;
    this.alphaSeekBar = alphaSeekBar;
    this.timeSpinner = timeSpinner;
    this.label = label;
    this.petHint = petHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false still shapes the root's layout params. Attaching
    // happens only through the addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_show_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAnimalBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // Lookups follow alphabetical order of ID name, not the order of views in the layout. For
    // example, if both rb_voice_no and sb_alpha are absent, rb_voice_no is reported and sb_alpha
    // is never searched.
    missingId: {
      id = R.id.cb_dog;
      ConstraintLayout dogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.iv_animal_images;
      AppCompatImageView animalImage = ViewBindings.findChildViewById(rootView, id);
      if (animalImage == null) {
        break missingId;
      }

      id = R.id.iv_animal_name;
      TextView animalName = ViewBindings.findChildViewById(rootView, id);
      if (animalName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      Toolbar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_start_video;
      ImageView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.rb_location_down;
      RadioButton locationDown = ViewBindings.findChildViewById(rootView, id);
      if (locationDown == null) {
        break missingId;
      }

      id = R.id.rb_location_up;
      RadioButton locationUp = ViewBindings.findChildViewById(rootView, id);
      if (locationUp == null) {
        break missingId;
      }

      id = R.id.rb_voice_no;
      RadioButton voiceNo = ViewBindings.findChildViewById(rootView, id);
      if (voiceNo == null) {
        break missingId;
      }

      id = R.id.rb_voice_off;
      RadioButton voiceOff = ViewBindings.findChildViewById(rootView, id);
      if (voiceOff == null) {
        break missingId;
      }

      id = R.id.rg_location;
      RadioGroup locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.rg_voice;
      RadioGroup voiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      SeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.spinner_time;
      Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_pet_hint;
      TextView petHint = ViewBindings.findChildViewById(rootView, id);
      if (petHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ShowAnimalBinding((ConstraintLayout) rootView, dogLayout, contentLayout,
          secondLayout, thirdLayout, animalImage, animalName, back, startVideo, locationDown,
          locationUp, voiceNo, voiceOff, locationGroup, voiceGroup, alphaSeekBar, timeSpinner,
          label, petHint, title);
    }
    // id holds the ID whose search returned null, because each step assigns it before looking and
    // breaks right after a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
