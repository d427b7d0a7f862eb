package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.batterymanager.bean.TranslateItem;
import com.fullstack.AnimalTranslator.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one TranslateItem's content into tvContent. The item is the only variable, and dirtyFlags
 * decides when to rebind.
 */
public class TranslateItemBinding extends DataBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_animal, 2);
    }

    public final TextView tvContent;
    // Bit 0: item changed, bit 1: everything needs rebinding.
    public long dirtyFlags = -1;

    public TranslateItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The bindings array has three slots: 0 is the root, 1 is tvContent, and 2 is the view
        // registered in viewIds under iv_animal.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    public TranslateItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]);
        this.rootLayout.setTag(null);

        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);

        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the item
        if (2 == variableId) {
            setItem((TranslateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markDirty() {
        synchronized (this) {
            // This assignment overwrites the flags instead of ORing them, so a pending item bit is
            // dropped. That is harmless because executeBindings() tests both bits together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setItem(@Nullable TranslateItem item) {
        // The item is stored before its flag is set, so a pass that sees the flag also sees this
        // item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change made during binding stays
            // flagged for the next pass. For example, construction leaves 2, setItem makes it 3,
            // this pass binds and leaves 0, and hasPendingBindings() then returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TranslateItem item = this.item;
        String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemContent = item.getTag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
