/*
 * Data binding mapper for the app module. It binds one layout, item_animal_translate, to
 * TranslateItemBinding and names six mappers in collectDependencies for the library to consult for
 * every other layout. getDataBinder resolves the resource id to local id 1 through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks the view tag. getLayoutId maps the tag back to the resource
 * id through ItemLayoutTags.
 */
package com.ralbenex.batterymanager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fullstack.AnimalTranslator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.TranslateItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.logic.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.ui.DataBinderMapperImpl());
        result.add(new com.ralbenex.common_base.DataBinderMapperImpl());
        result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_animal_translate gives 1, and a view tagged
        // "layout/item_animal_translate_0" becomes a TranslateItemBinding. Any other tag throws
        // IllegalArgumentException, a null tag throws RuntimeException, and any other layout id
        // reads as 0 and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMANIMALTRANSLATE: {
                    if("layout/item_animal_translate_0".equals(tag)) {
                        return new TranslateItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_animal_translate is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked and null comes back in every case, so multi-root
        // views are not bound here.
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = ItemLayoutTags.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Must stay positive, because 0 is SparseIntArray's missing-key value and would leave the
     * layout unbound.
     */
    private static final int LAYOUT_ITEMANIMALTRANSLATE = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animal_translate, LAYOUT_ITEMANIMALTRANSLATE);
    }

    public static class ItemLayoutTags {
        /**
         * The tag must equal the string compared in getDataBinder.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);
        static {
            layoutTags.put("layout/item_animal_translate_0", R.layout.item_animal_translate);
        }
    }
}
