/*
 * Abstract data-binding base for the translate item layout: it holds the root ConstraintLayout and
 * the animal ImageView passed in when the layout is bound, plus the current TranslateItem. getItem
 * returns only what a subclass's setItem has stored in the protected item field, so an
 * implementation has to assign it there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.batterymanager.bean.TranslateItem;

/**
 * The generated-style base of TranslateItemBinding: the views with ids in item_animal_translate
 * and the item variable.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivAnimal;

    @Nullable
    protected TranslateItem item;

    protected DataBindingBase(Object component, View root, int localFieldCount,
            ConstraintLayout rootLayout, ImageView ivAnimal) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivAnimal = ivAnimal;
    }

    public abstract void setItem(@Nullable TranslateItem item);

    @Nullable
    public TranslateItem getItem() {
        return item;
    }
}
