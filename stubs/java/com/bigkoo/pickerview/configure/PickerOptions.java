// Stand-in for Android-PickerView (not served): the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
  public Context context;
  public OnOptionsSelectListener optionsSelectListener;
  public int layoutRes;
  public CustomListener customListener;
  public int option1;
  public int option2;
  public int option3;
  public int dividerColor = 0xFFd5d5d5;
  public int textColorCenter = 0xFF2a2a2a;
  public int textColorOut = 0xFFa8a8a8;
  public int submitColor = 0xFF057dff;
  public int titleBgColor = Color.WHITE;
  public int bgColor = Color.WHITE;
  public int outSideColor = 0x60000000;
  public int textSizeContent = 18;
  public int textSizeSubmitCancel = 17;
}
