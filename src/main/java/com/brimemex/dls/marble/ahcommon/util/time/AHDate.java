/*
 * Holds a calendar date with optional time fields, where a zero month or day means unknown. The
 * static with parses a year-month-day string into year, month and day only. format substitutes the
 * fields into a letter pattern. compareTo orders dates field by field and treats an unknown month
 * or day on either side as equal. The node string is carried along untouched for AHDatePeriod to
 * append to rendered years.
 */
package com.brimemex.dls.marble.ahcommon.util.time;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AHDate implements Serializable, Comparable<AHDate> {

  /**
   * Group 1 is a signed year of up to five digits, and groups 2 to 6 are an optional month, day,
   * hour, minute and second. The dashes, space and colons are all optional, so "2020-05-01
   * 08:30:00" fills all six groups.
   */
  private static Pattern datePattern = Pattern
      .compile("^(-?\\d{1,5})-?(\\d{1,2})?-?(\\d{1,2})?\\s?(\\d{1,2})?:?(\\d{1,2})?:?(\\d{1,2})?");

  private String node;

  private int year;

  private int month;

  private int day;

  private int hour;

  private int minute;

  private int second;

  /**
   * Returns 1, -1 or 0 for greater, smaller or equal. With diff false, as used for month and day,
   * a zero on either side returns the sentinel first, before any numeric check.
   */
  private int compareTo(int my, int other, boolean diff) {
    // 不允许为 0 的字段（月、日）任一方缺失时返回 Integer.MIN_VALUE
    if (!diff) {
      if (my == 0) {
        return Integer.MIN_VALUE;
      } else if (other == 0) {
        return Integer.MIN_VALUE;
      }
    }
    if (my == other) {
      return 0;
    }
    return my > other ? 1 : -1;
  }

  /**
   * Null or empty input gives an all-zero date. Only groups 1 to 3 are read, so any time part in
   * the string is matched but ignored.
   */
  public static AHDate with(String dateString) {
    AHDate date = new AHDate();
    if (TextUtils.isEmpty(dateString)){
      return date;
    }
    // ^(-?\d{1,5})-?(\d{1,2})?-?(\d{1,2})?\s?(\d{1,2})?:?(\d{1,2})?:?(\d{1,2})?
    try {
      Matcher matcher = datePattern.matcher(dateString);
      if (matcher.find()) {
        // Integer.parseInt throws on an absent group, and the empty catch keeps what was already
        // set. For example, "2020" yields year 2020 with month and day 0, and "2020-05" yields
        // 2020/5/0.
        date.setYear(Integer.parseInt(matcher.group(1)));
        date.setMonth(Integer.parseInt(matcher.group(2)));
        date.setDay(Integer.parseInt(matcher.group(3)));
      }
    }catch (Exception e){

    }

    return date;
  }

  /**
   * Replacements run for year, month, day, hour, minute and second in that order. Month matches
   * only capital M and minute only lowercase m, so "MM" and "mm" stay distinct, while the other
   * letters match either case. Each run of letters becomes one zero-padded value: year 987 and
   * month 3 turn "yyyy/MM" into "0987/03". A null or empty pattern returns null.
   */
  public String format(String pattern) {
    if (TextUtils.isEmpty(pattern)) {
      return null;
    }
    // yyyy 年份
    pattern = pattern.replaceAll("[Yy]+", String.format("%04d", year));
    // MM 月
    pattern = pattern.replaceAll("M+", String.format("%02d", month));
    // dd 天
    pattern = pattern.replaceAll("[Dd]+", String.format("%02d", day));
    // HH 小时
    pattern = pattern.replaceAll("[Hh]+", String.format("%02d", hour));
    // mm 分钟
    pattern = pattern.replaceAll("m+", String.format("%02d", minute));
    // ss 秒
    pattern = pattern.replaceAll("[Ss]+", String.format("%02d", second));

    return pattern;
  }

  public String format() {
    // D and S match case-insensitively, so a date with no time set renders like "2020-05-01
    // 00:00:00".
    return format("yyyy-MM-DD HH:mm:SS");
  }

  public AHDate() {

  }

  public AHDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public AHDate(int year, int month, int day, int hour, int minute, int second) {
    this.year = year;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  public int getDay() {
    return day;
  }

  public int getHour() {
    return hour;
  }

  public int getMinute() {
    return minute;
  }

  public int getMonth() {
    return month;
  }

  public String getNode() {
    return node;
  }

  public int getSecond() {
    return second;
  }

  public int getYear() {
    return year;
  }

  public void setDay(int day) {
    this.day = day;
  }

  public void setHour(int hour) {
    this.hour = hour;
  }

  public void setMinute(int minute) {
    this.minute = minute;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public void setNode(String node) {
    this.node = node;
  }

  public void setSecond(int second) {
    this.second = second;
  }

  public void setYear(int year) {
    this.year = year;
  }

  /**
   * Year, hour, minute and second compare numerically, zero included. Month and day end the
   * comparison with 0 as soon as either side is 0. So 2020 with no month equals 2020-05-01
   * 12:00:00, while 2020-04 sorts before 2020-05.
   */
  @Override
  public int compareTo(@NonNull AHDate o) {
    int compareYear = compareTo(year, o.year, true);
    if (compareYear != 0) {
      return compareYear;
    }
    int compareMonth = compareTo(month, o.month, false);
    if (compareMonth == Integer.MIN_VALUE){
      return 0;
    }else if (compareMonth != 0){
      return compareMonth;
    }
    int compareDay = compareTo(day, o.day, false);
    if (compareDay == Integer.MIN_VALUE){
      return 0;
    }else if (compareDay != 0){
      return compareDay;
    }
    int compareHour = compareTo(hour, o.hour, true);
    if (compareHour != 0) {
      return compareHour;
    }
    int compareMinute = compareTo(minute, o.minute, true);
    if (compareMinute != 0) {
      return compareMinute;
    }
    int compareSecond = compareTo(second, o.second, true);
    return compareSecond;
  }
}
