// Stand-in for NCalendar (com.necer.ncalendar, not served): the month calendar view.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {
  public MonthCalendar(Context context) {
    super(context);
  }

  public MonthCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
