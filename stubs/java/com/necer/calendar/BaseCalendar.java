// Stand-in for NCalendar (com.necer.ncalendar, not served): a month page of cells (6 rows x 7 days,
// Monday first) drawn by a CalendarAdapter; a tap selects a date, the pager calls turn months.
// As in the library, the change listener is only stored when set; it is called once the calendar
// shows its first month (INITIALIZE, posted), then on every date chosen or page turned.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joda.time.LocalDate;

public class BaseCalendar extends GridLayout {
  private LocalDate page;
  private LocalDate selected;
  private CalendarAdapter adapter;
  private OnCalendarChangedListener listener;

  public BaseCalendar(Context context) {
    this(context, null);
  }

  public BaseCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setColumnCount(7);
    selected = new LocalDate();
    page = selected.withDayOfMonth(1);
    post(() -> changed(DateChangeBehavior.INITIALIZE));
  }

  public void setCalendarAdapter(CalendarAdapter adapter) {
    this.adapter = adapter;
    notifyCalendar();
  }

  public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
    this.listener = listener;
  }

  public LocalDate getSelectedDate() {
    return selected;
  }

  public List<LocalDate> getTotalCheckedDateList() {
    return Collections.singletonList(selected);
  }

  /** Redraws every cell of the current page. */
  public void notifyCalendar() {
    removeAllViews();
    if (adapter == null) return;
    LocalDate today = new LocalDate();
    LocalDate first = page.minusDays(page.getDayOfWeek() - 1);
    List<LocalDate> checked = new ArrayList<>(getTotalCheckedDateList());
    for (int i = 0; i < 42; i++) {
      final LocalDate date = first.plusDays(i);
      View cell = adapter.getCalendarItemView(getContext());
      GridLayout.LayoutParams lp = new GridLayout.LayoutParams(spec(i / 7), spec(i % 7, 1f));
      lp.width = 0;
      lp.setGravity(Gravity.FILL_HORIZONTAL);
      addView(cell, lp);
      if (date.getMonthOfYear() != page.getMonthOfYear() || date.getYear() != page.getYear()) {
        adapter.onBindLastOrNextMonthView(cell, date, checked);
      } else {
        if (date.equals(today)) adapter.onBindToadyView(cell, date, checked);
        else adapter.onBindCurrentMonthOrWeekView(cell, date, checked);
        cell.setOnClickListener(v -> {
          selected = date;
          changed(DateChangeBehavior.CLICK);
          notifyCalendar();
        });
      }
    }
  }

  public void toToday() {
    selected = new LocalDate();
    page = selected.withDayOfMonth(1);
    changed(DateChangeBehavior.API);
    notifyCalendar();
  }

  public void toLastPager() {
    turn(-1);
  }

  public void toNextPager() {
    turn(1);
  }

  public void jumpDate(int year, int month, int day) {
    selected = new LocalDate(year, month, day);
    page = selected.withDayOfMonth(1);
    changed(DateChangeBehavior.API);
    notifyCalendar();
  }

  private void turn(int months) {
    page = page.plusMonths(months);
    changed(DateChangeBehavior.PAGE);
    notifyCalendar();
  }

  private void changed(DateChangeBehavior behavior) {
    if (listener == null) return;
    LocalDate date = behavior == DateChangeBehavior.PAGE ? page : selected;
    listener.onCalendarChange(this, page.getYear(), page.getMonthOfYear(), date, behavior);
  }
}
