/*
 * Chooses the generated binding for an inflated layout from the layout id and the root view's tag.
 * getDataBinder checks the tag before it builds DialogLoadBinding, and getLayoutId turns a tag
 * back into a layout id.
 */
package com.ralbenex.commonbase;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fullstack.AnimalTranslator.R;

import databinding.DialogLoadBinding;

/**
 * Data-binding mapper of the commonbase module: its one data-bound layout is dialog_load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_load) {
            // A root without a tag throws, and a tag other than "layout/dialog_load_0" throws
            // IllegalArgumentException naming the tag it got. Other layout ids fall through to
            // null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/dialog_load_0".equals(tag)) {
                return new DialogLoadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_load is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the exact tag string yields the layout id. Any other tag, null included, gives 0,
        // since equals is called on the literal.
        return "layout/dialog_load_0".equals(tag) ? R.layout.dialog_load : 0;
    }
}
