/*
 * Writes reminder events into the system calendar through CalendarContract and deletes them again.
 * addEvent first gets a calendar id from getCalendarId. That method queries for any calendar and
 * creates a local one with insertCalendar only when none exists. addEvent then inserts an event
 * with an optional recurrence rule, followed by a one-minute alert reminder tied to the new event
 * id. deleteEvent scans every event and deletes those that match both title and start time.
 * Calendar read and write permissions must already be granted for these provider calls.
 */
package com.ralbenex.batterymanager.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtils {

  /**
   * Creates a local owner-level calendar with events synced and the device's current time zone.
   * Returns the new row id parsed from the insert Uri, or -1 when the provider returns null.
   */
  public static long insertCalendar(Context context) {
    TimeZone tz = TimeZone.getDefault();
    ContentValues value = new ContentValues();
    value.put(CalendarContract.Calendars.NAME, "CatDog");
    value.put(CalendarContract.Calendars.ACCOUNT_NAME, "user@mail.example");
    value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.catdog.app");
    value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "CatDog账户");
    value.put(CalendarContract.Calendars.VISIBLE, 1);
    value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF0000FF);
    value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
    value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
    value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.getID());
    value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "user@mail.example");
    value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

    Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
    // The sync-adapter flag and the account name and type in the query are what let the app insert
    // into the Calendars table directly.
    calendarUri = calendarUri.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "user@mail.example")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.catdog.app")
        .build();

    Uri uri = context.getContentResolver().insert(calendarUri, value);
    return uri == null ? -1 : ContentUris.parseId(uri);
  }


  //**************************************************************写入日历提醒和删除*****************************************************************************************//

  public static void addEvent(Context context, String planMsg, String description, long mTime, int type) {

    if (context == null) {
      return;
    }
    // A negative id means no calendar could be found or created, so the user sees a toast and no
    // event is written.
    int calId = CalendarUtils.getCalendarId(context);
    if (calId < 0) {
      // 获取日历账户ID失败直接返回，添加日历事件失败
      ToastUtil.showToastIfNotEmpty("创建失败");
      Log.e("test__", "创建失败");
      return;
    }
    // 添加日历事件
    Calendar mCalendar = Calendar.getInstance();

    mCalendar.setTimeInMillis(mTime);
    java.util.Date date = mCalendar.getTime();
    long start = date.getTime();
    // The Calendar round trip leaves start equal to mTime. The end is 600000 ms later, so an mTime
    // of 1,000,000 ends at 1,600,000.
    mCalendar.setTimeInMillis(start + 10 * 60 * 1000);
    java.util.Date date1 = mCalendar.getTime();
    long start1 = date1.getTime();
        /*添加事件*/

    ContentValues event = new ContentValues();
    event.put(CalendarContract.Events.TITLE, planMsg);                                  // 标题
    event.put(CalendarContract.Events.DESCRIPTION, description);                        // 描述
    event.put(CalendarContract.Events.CALENDAR_ID, calId);                                  // 插入账户ID
    event.put(CalendarContract.Events.DTSTART, start);                          // 开始时间(ms)
    event.put(CalendarContract.Events.DTEND, start1);                              // 结束时间(ms)(10分钟)
    event.put(CalendarContract.Events.HAS_ALARM,1);                             // 设置是否有提醒
    // The event time zone is fixed rather than taken from the device, and the provider needs this
    // column for the insert.
    event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");     //这个是时区，必须有
    String recurrence;
    // Codes 102 to 105 map to daily, weekly, monthly and yearly repeats, and 101 or 0 mean a
    // single event. Any other value becomes a daily repeat that runs type times.
    switch (type) {
      case 102:
        recurrence = "FREQ=DAILY";
        event.put(CalendarContract.Events.RRULE, recurrence);
        break;
      case 103:
        recurrence = "FREQ=WEEKLY";
        event.put(CalendarContract.Events.RRULE, recurrence);
        break;
      case 104:
        recurrence = "FREQ=MONTHLY";
        event.put(CalendarContract.Events.RRULE, recurrence);
        break;
      case 105:
        recurrence = "FREQ=YEARLY";
        event.put(CalendarContract.Events.RRULE, recurrence);
        break;
      case 101:
      case 0:
        break;
      default:
        // For example, type 7 gives "FREQ=DAILY;COUNT=7", which is seven daily occurrences
        // starting at mTime.
        recurrence = "FREQ=DAILY;COUNT=" + type;
        event.put(CalendarContract.Events.RRULE, recurrence);
        break;
    }

    Uri newSchedule = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
    // The reminder needs the new event's id, so if the insert fails nothing more is written.
    if (newSchedule == null) {
      return;
    }
        /*添加事件提醒, 插入Reminders表*/
    ContentValues values = new ContentValues();
    values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newSchedule)); //新插入event的id
    // The alert is scheduled 1 minute before DTSTART.
    values.put(CalendarContract.Reminders.MINUTES, 1);//提前多长时间提醒
    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);//指定事件提醒方式为通知警报
    context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
  }

  /**
   * Returns an existing calendar id if there is one. Otherwise it inserts a calendar and queries
   * again, which picks up the new row. It returns -1 only when the insert itself fails.
   */
  public static int getCalendarId(Context context) {
    int calId = CalendarUtils.queryCalendarId(context);
    if (calId >= 0) {
      return calId;
    } else {
      if (CalendarUtils.insertCalendar(context) >= 0) {
        return CalendarUtils.queryCalendarId(context);
      } else {
        return -1;
      }
    }
  }

  @SuppressLint("Range")
  public static int queryCalendarId(Context context) {
    //查询日历的URL
    String calendarURL = "content://com.android.calendar/calendars";
    Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarURL), null, null, null, null);
    try {
      if (userCursor == null) {//查询返回空值
        return -1;
      }

      int count = userCursor.getCount();

      //存在现有账户，取第一个账户的id返回
      if (count > 0) {
        // The query has no filter, so this is the first calendar the provider lists, which may
        // belong to another account rather than the one insertCalendar creates.
        userCursor.moveToFirst();
        return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
      } else {
        return -1;
      }
    } finally {
      if (null != userCursor) {
        userCursor.close();
      }
    }
  }

  /**
   * Deletes every event whose title equals planMsg and whose dtstart equals mTime, so duplicates
   * with the same title and time are all removed. A null or empty planMsg deletes nothing.
   */
  public static void deleteEvent(Context context, String planMsg, Long mTime) {
    if (context == null) {
      return;
    }
    String calendarEventURL = "content://com.android.calendar/events";
    Cursor eventCursor = context.getContentResolver().query(Uri.parse(calendarEventURL), null, null, null, null);

    try {
      if (eventCursor == null) {//查询返回空值
        return;
      }

      int count = eventCursor.getCount();

      if (count > 0) {//遍历所有事件，找到title跟需要查询的title一样的项
        eventCursor.moveToFirst();
        while (!eventCursor.isAfterLast()) {
          String title = eventCursor.getString(eventCursor.getColumnIndex("title"));
          Long startMill = eventCursor.getLong(eventCursor.getColumnIndex("dtstart"));
          // Long.equals compares values, so a null mTime never matches.
          if (!TextUtils.isEmpty(planMsg) && planMsg.equals(title) && startMill.equals(mTime)) {
            int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));//取得id
            Uri deleteUri = ContentUris.withAppendedId(Uri.parse(calendarEventURL), id);
            int rows = context.getContentResolver().delete(deleteUri, null, null);
            // If a delete returns -1, the scan stops and later matching events are left in place.
            if (rows == -1) {//事件删除失败
              return;
            }
          }
          eventCursor.moveToNext();
        }
      }
    } finally {
      if (null != eventCursor) {
        eventCursor.close();
      }
    }
  }
}
