/*
 * Holds the twelve child views of the fg_tool layout under a ScrollView root: a Toolbar, nine
 * LinearLayout entries, a RecyclerView and a title. inflate expands the layout and passes the root
 * to bind. bind resolves each id in a fixed order and builds the binding through the constructor
 * once all are found. Otherwise it throws with the name of the first missing id. The fields are
 * final, so one binding stays tied to one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstack.AnimalTranslator.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class for Tool Fragment
 *
 */
public final class ToolFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Toolbar ivBack;

  /**
   * Each ll field is typed LinearLayout, so the element carrying the matching id must be one, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llAgeCalc;

  @NonNull
  public final LinearLayout llAnimalLanguage;

  @NonNull
  public final LinearLayout llAnimalSound;

  @NonNull
  public final LinearLayout llBodyTrans;

  @NonNull
  public final LinearLayout llNaming;

  @NonNull
  public final LinearLayout llPetEncyclopedia;

  @NonNull
  public final LinearLayout llPetVideo;

  @NonNull
  public final LinearLayout llVarietyEncyclopedia;

  @NonNull
  public final LinearLayout llWallpaper;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the twelve views in the same order bind passes them, so adding a view means extending
   * this parameter list and that call together.
   */
  public ToolFragmentBinding(@NonNull ScrollView rootView, @NonNull Toolbar ivBack,
      @NonNull LinearLayout llAgeCalc, @NonNull LinearLayout llAnimalLanguage,
      @NonNull LinearLayout llAnimalSound, @NonNull LinearLayout llBodyTrans,
      @NonNull LinearLayout llNaming, @NonNull LinearLayout llPetEncyclopedia,
      @NonNull LinearLayout llPetVideo, @NonNull LinearLayout llVarietyEncyclopedia,
      @NonNull LinearLayout llWallpaper, @NonNull RecyclerView rvTranslate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAgeCalc = llAgeCalc;
    this.llAnimalLanguage = llAnimalLanguage;
    this.llAnimalSound = llAnimalSound;
    this.llBodyTrans = llBodyTrans;
    this.llNaming = llNaming;
    this.llPetEncyclopedia = llPetEncyclopedia;
    this.llPetVideo = llPetVideo;
    this.llVarietyEncyclopedia = llVarietyEncyclopedia;
    this.llWallpaper = llWallpaper;
    this.rvTranslate = rvTranslate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, leaving parent to supply layout params only. The root is
   * attached by addView here, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ToolFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each constant must match the layout's id exactly, including mixed forms such as ll_age_calc
    // and ll_animalLanguage, or that view is reported missing. Lookups stop at the first failure,
    // so if ll_naming is absent, id stays R.id.ll_naming and the six later ids are not checked.
    missingId: {
      id = R.id.iv_back;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_age_calc;
      LinearLayout llAgeCalc = ViewBindings.findChildViewById(rootView, id);
      if (llAgeCalc == null) {
        break missingId;
      }

      id = R.id.ll_animalLanguage;
      LinearLayout llAnimalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llAnimalLanguage == null) {
        break missingId;
      }

      id = R.id.ll_animalSound;
      LinearLayout llAnimalSound = ViewBindings.findChildViewById(rootView, id);
      if (llAnimalSound == null) {
        break missingId;
      }

      id = R.id.ll_body_trans;
      LinearLayout llBodyTrans = ViewBindings.findChildViewById(rootView, id);
      if (llBodyTrans == null) {
        break missingId;
      }

      id = R.id.ll_naming;
      LinearLayout llNaming = ViewBindings.findChildViewById(rootView, id);
      if (llNaming == null) {
        break missingId;
      }

      id = R.id.ll_petEncyclopedia;
      LinearLayout llPetEncyclopedia = ViewBindings.findChildViewById(rootView, id);
      if (llPetEncyclopedia == null) {
        break missingId;
      }

      id = R.id.ll_petVideo;
      LinearLayout llPetVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPetVideo == null) {
        break missingId;
      }

      id = R.id.ll_varietyEncyclopedia;
      LinearLayout llVarietyEncyclopedia = ViewBindings.findChildViewById(rootView, id);
      if (llVarietyEncyclopedia == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper;
      LinearLayout llWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaper == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup succeeds, so a wrong root type
      // surfaces here as a ClassCastException rather than as a missing-view error.
      return new ToolFragmentBinding((ScrollView) rootView, ivBack, llAgeCalc, llAnimalLanguage,
          llAnimalSound, llBodyTrans, llNaming, llPetEncyclopedia, llPetVideo,
          llVarietyEncyclopedia, llWallpaper, rvTranslate, tvTitle);
    }
    // getResourceName converts the last attempted id into its resource name, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
