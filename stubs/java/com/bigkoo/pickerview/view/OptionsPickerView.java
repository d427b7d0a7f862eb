// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): an options
// picker of up to three linked columns shown in a bottom dialog. The custom layout (setLayoutRes)
// holds the columns as views with ids options1..options3 inside optionspicker; without one, a
// plain cancel/confirm bar and three columns are built here.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.configure.PickerOptions;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
  private final PickerOptions options;
  private final Dialog dialog;
  private final NumberPicker[] wheels = new NumberPicker[3];
  private List<? extends T> items1 = new ArrayList<>();
  private List<? extends List<T>> items2;
  private List<? extends List<? extends List<T>>> items3;

  public OptionsPickerView(PickerOptions options) {
    this.options = options;
    Context context = options.context;
    // This stub always uses a Dialog, whereas Android-PickerView, unless set as a dialog, lays the
    // picker over the activity's decor view and getDialog gives null.
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View content = null;
    if (options.layoutRes != 0) {
      content = LayoutInflater.from(context).inflate(options.layoutRes, null);
      for (int i = 0; i < 3; i++) {
        // Columns must be NumberPicker views here, where Android-PickerView expects its WheelView
        // at these ids; any other view falls back to the built columns.
        int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
        View v = id == 0 ? null : content.findViewById(id);
        if (v instanceof NumberPicker) wheels[i] = (NumberPicker) v;
      }
      if (options.customListener != null) options.customListener.customLayout(content);
    }
    if (content == null || wheels[0] == null) content = buildDefault(context, content);
    content.setBackgroundColor(options.bgColor);
    for (int i = 0; i < 3; i++) {
      final int column = i;
      wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      wheels[i].setWrapSelectorWheel(false);
      wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(column));
    }
    dialog.setContentView(content);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setBackgroundDrawable(new ColorDrawable(options.bgColor));
      // Only the alpha of outSideColor is used here, as the dim amount (0x60 gives 96/255, about
      // 0.38); Android-PickerView paints the outside area with the whole color.
      window.setDimAmount(((options.outSideColor >>> 24) & 0xFF) / 255f);
    }
  }

  private View buildDefault(Context context, View custom) {
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    if (custom != null) {
      root.addView(custom);
    } else {
      LinearLayout bar = new LinearLayout(context);
      bar.setBackgroundColor(options.titleBgColor);
      TextView cancel = new TextView(context);
      cancel.setText(android.R.string.cancel);
      TextView submit = new TextView(context);
      submit.setText(android.R.string.ok);
      submit.setTextColor(options.submitColor);
      for (TextView tv : new TextView[] {cancel, submit}) {
        tv.setTextSize(options.textSizeSubmitCancel);
        tv.setPadding(40, 24, 40, 24);
      }
      submit.setGravity(Gravity.END);
      cancel.setOnClickListener(v -> dismiss());
      submit.setOnClickListener(v -> {
        returnData();
        dismiss();
      });
      bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      root.addView(bar);
    }
    LinearLayout columns = new LinearLayout(context);
    for (int i = 0; i < 3; i++) {
      wheels[i] = new NumberPicker(context);
      columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
    root.addView(columns);
    return root;
  }

  public void setPicker(List<? extends T> options1Items) {
    setPicker(options1Items, null, null);
  }

  public void setPicker(List<? extends T> options1Items, List<? extends List<T>> options2Items) {
    setPicker(options1Items, options2Items, null);
  }

  public void setPicker(List<? extends T> options1Items, List<? extends List<T>> options2Items, List<? extends List<? extends List<T>>> options3Items) {
    items1 = options1Items == null ? new ArrayList<T>() : options1Items;
    items2 = options2Items;
    items3 = options3Items;
    fill(0, items1, options.option1);
    refreshFrom(1, options.option2, options.option3);
  }

  public void setSelectOptions(int option1) {
    setSelectOptions(option1, 0, 0);
  }

  public void setSelectOptions(int option1, int option2) {
    setSelectOptions(option1, option2, 0);
  }

  public void setSelectOptions(int option1, int option2, int option3) {
    options.option1 = option1;
    options.option2 = option2;
    options.option3 = option3;
    fill(0, items1, option1);
    refreshFrom(1, option2, option3);
  }

  private void onColumnChanged(int column) {
    if (column == 0) refreshFrom(1, 0, 0);
    else if (column == 1) refreshFrom(2, 0, 0);
  }

  private void refreshFrom(int column, int option2, int option3) {
    int o1 = wheels[0].getValue();
    if (column <= 1) {
      fill(1, items2 != null && o1 < items2.size() ? items2.get(o1) : null, option2);
    }
    int o2 = wheels[1].getValue();
    List<T> third = null;
    if (items3 != null && o1 < items3.size() && o2 < items3.get(o1).size()) third = items3.get(o1).get(o2);
    fill(2, third, option3);
  }

  private void fill(int column, List<? extends T> items, int selected) {
    NumberPicker wheel = wheels[column];
    wheel.setDisplayedValues(null);
    if (items == null || items.isEmpty()) {
      wheel.setMinValue(0);
      wheel.setMaxValue(0);
      wheel.setValue(0);
      wheel.setVisibility(column == 0 ? View.VISIBLE : View.GONE);
      return;
    }
    String[] labels = new String[items.size()];
    // Labels are always toString here, whereas Android-PickerView shows getPickerViewText() for
    // items that implement its IPickerViewData.
    for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
    wheel.setMinValue(0);
    wheel.setMaxValue(labels.length - 1);
    wheel.setDisplayedValues(labels);
    wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    wheel.setVisibility(View.VISIBLE);
  }

  /** The selected indexes of the three columns. */
  public int[] getCurrentItems() {
    return new int[] {wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
  }

  /** Hands the current selection to the builder's listener. */
  public void returnData() {
    if (options.optionsSelectListener != null) {
      int[] o = getCurrentItems();
      // The view is always null here, where Android-PickerView passes the view that was clicked.
      options.optionsSelectListener.onOptionsSelect(o[0], o[1], o[2], null);
    }
  }

  public void show() {
    dialog.show();
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public Dialog getDialog() {
    return dialog;
  }
}
