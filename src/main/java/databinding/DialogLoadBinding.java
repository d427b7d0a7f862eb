/*
 * Data binding for dialog_load, built by the mapper once the root tag has been checked.
 * mapBindings walks the tagged root a single time and fills a four-slot array: slot 0 holds the
 * root, and the viewIds entries give slots 1 to 3. Since the layout binds no variables,
 * setVariable, executeBindings, hasPendingBindings and onFieldChange do no work.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fullstack.AnimalTranslator.R;

/**
 * Data binding of dialog_load (tag layout/dialog_load_0): no variables, only the three views.
 */
public class DialogLoadBinding extends ViewDataBinding {
  /**
   * Maps each child view id to its slot in the bindings array. The slots start at 1 because slot 0
   * is reserved for the root, which makes the array size 4.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.load_progress, 1);
    viewIds.put(R.id.load_tag, 2);
    viewIds.put(R.id.load_cancel, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView loadTag;

  @NonNull
  public final ImageView loadCancel;

  public DialogLoadBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Size 4 is the root plus the three ids in viewIds; a slot whose view is not found stays null.
    this(component, root, mapBindings(component, root, 4, null, viewIds));
  }

  private DialogLoadBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // The layout tag has done its job once the mapper chose this class. setRootTag below then
    // records this binding on the root.
    this.rootLayout.setTag(null);
    this.loadProgress = (ProgressBar) bindings[1];
    this.loadTag = (TextView) bindings[2];
    this.loadCancel = (ImageView) bindings[3];
    setRootTag(root);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through DataBindingUtil, and so through the registered mapper, which checks the root
    // tag before building this class.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_load, root, attachToRoot);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells the caller that this binding has no variable with that id.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
