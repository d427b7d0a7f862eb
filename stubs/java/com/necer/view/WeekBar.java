// Stand-in for NCalendar (com.necer.ncalendar, not served): the row of weekday names above the
// month calendar, Monday first.
package com.necer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.util.Calendar;

public class WeekBar extends LinearLayout {
  public WeekBar(Context context) {
    this(context, null);
  }

  public WeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    String[] names = new DateFormatSymbols().getShortWeekdays();
    int[] days = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
        Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
    for (int day : days) {
      TextView tv = new TextView(context);
      tv.setText(names[day]);
      tv.setGravity(Gravity.CENTER);
      addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
  }
}
