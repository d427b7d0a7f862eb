// Stand-in for NCalendar (com.necer.ncalendar, not served): why the calendar's date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
  INITIALIZE,
  PAGE,
  CLICK,
  CLICK_PAGE,
  API
}
