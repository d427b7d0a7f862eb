// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the builder of
// an options picker (up to three linked columns), with the setters the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final PickerOptions options = new PickerOptions();

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    options.context = context;
    options.optionsSelectListener = listener;
  }

  public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
    options.layoutRes = res;
    options.customListener = listener;
    return this;
  }

  public OptionsPickerBuilder setSelectOptions(int option1) {
    options.option1 = option1;
    return this;
  }

  public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
    options.option1 = option1;
    options.option2 = option2;
    return this;
  }

  public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
    options.option1 = option1;
    options.option2 = option2;
    options.option3 = option3;
    return this;
  }

  /**
   * The divider color, content text size and center text color are stored but never read by this
   * stub's picker, unlike Android-PickerView, which applies them to its wheels.
   */
  public OptionsPickerBuilder setDividerColor(int color) {
    options.dividerColor = color;
    return this;
  }

  public OptionsPickerBuilder setSubCalSize(int size) {
    options.textSizeSubmitCancel = size;
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int size) {
    options.textSizeContent = size;
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int color) {
    options.submitColor = color;
    return this;
  }

  public OptionsPickerBuilder setTitleBgColor(int color) {
    options.titleBgColor = color;
    return this;
  }

  public OptionsPickerBuilder setOutSideColor(int color) {
    options.outSideColor = color;
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int color) {
    options.textColorCenter = color;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(options);
  }
}
