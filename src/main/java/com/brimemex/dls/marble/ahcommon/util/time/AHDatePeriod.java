/*
 * Pairs a start and an end AHDate with a free-text description and renders them as year ranges.
 * Instances come only from the two static with factories: one wraps given dates, the other parses
 * start and end strings and notes from an AccuracyTime. The per-end formatters build each side's
 * text from its year and node. The period and single-year methods then combine those texts,
 * falling back to timeDesc when both render empty.
 */
package com.brimemex.dls.marble.ahcommon.util.time;

import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import time.TimeUtils2;

import java.io.Serializable;

public class AHDatePeriod implements Serializable {
  private String timeDesc = "";

  private AHDate startDate;

  private AHDate endDate;

  private AHDatePeriod() {
  }

  /**
   * Picks the start year if it is non-zero, else the end year if non-zero, else the value of
   * TimeUtils2.currentYear(). A null period also gets that last value.
   */
  public static int getGarteRo(AHDatePeriod period) {
    int year = TimeUtils2.currentYear();
    if (period!=null){
      AHDate startDate = period.getStartDate();
      AHDate endDate = period.getEndDate();
      if (startDate != null && startDate.getYear()!=0){
        year = startDate.getYear();
      }else if(endDate != null && endDate.getYear()!=0){
        year = endDate.getYear();
      }
    }
    return year;
  }
  public static AHDatePeriod with(AHDate start, AHDate end) {
    AHDatePeriod dateItem = new AHDatePeriod();
    dateItem.startDate = start;
    dateItem.endDate = end;
    return dateItem;
  }

  /**
   * A null timeAccuracy leaves both dates null and timeDesc empty. Otherwise both ends are always
   * created through AHDate.with, even from empty strings, so they are non-null with year 0 when no
   * time was given.
   */
  public static AHDatePeriod with(AccuracyTime timeAccuracy) {
    AHDatePeriod dateItem = new AHDatePeriod();
    if (timeAccuracy != null) {
      dateItem.startDate = AHDate.with(timeAccuracy.getStartTime());
      dateItem.startDate.setNode(timeAccuracy.getStartNote());

      dateItem.endDate = AHDate.with(timeAccuracy.getEndTime());
      dateItem.endDate.setNode(timeAccuracy.getEndNote());
      dateItem.timeDesc = timeAccuracy.getTimeDesc();
    }
    return dateItem;
  }

  /**
   * 时间范围字符串
   * @param isChinese 是否在年份后增加年字
   * @param bc 是否在年份前增加公元前字样
   */
  public String formatYearPeriod(boolean isChinese, boolean bc, String separator) {
    // A null or empty separator falls back to "~".
    if (TextUtils.isEmpty(separator)){
      separator = "~";
    }
    String startFormat = formatStartYearStr(isChinese, bc);
    String endFormat = formatEndYearStr(isChinese, bc);
    // The separator goes only between two non-empty sides, so a period with only a start of 1990
    // gives "1990", not "1990~".
    String result = startFormat + (TextUtils.isEmpty(startFormat) || TextUtils.isEmpty(endFormat)? "" : separator) + endFormat;
    if (TextUtils.isEmpty(result)) {
      result = timeDesc;
    }
    return result;
  }

  public String formatYearPeriod(boolean isChinese, boolean bc) {
    return formatYearPeriod(isChinese, bc, "~");
  }

  /**
   * 结束年份字符串
   * @param isChinese 是否在年份后增加年字
   * @param bc 是否在年份前增加公元前字样
   */
  public String formatEndYearStr(boolean isChinese, boolean bc) {
    String endStr = "";
    if (endDate != null) {
      // Year 0 counts as absent. A negative year gets "公元前" when bc is set, otherwise a minus
      // sign, before its absolute value: -221 with bc and isChinese gives "公元前221年".
      if (endDate.getYear() != 0){
        endStr +=
            (endDate.getYear() < 0
                ? (bc ? "公元前" : "-")
                : "") + Math.abs(endDate.getYear())
                + (isChinese? "年": "");
      }
      // With a year present, the node is appended in parentheses, as in "2000年(x)". With no year,
      // only the node "至今" is kept and any other node is dropped, leaving an empty string.
      if (!TextUtils.isEmpty(endDate.getNode())) {
        boolean isEnd = TextUtils.isEmpty(endStr);
        endStr += isEnd? "" : "(";
        if (TextUtils.isEmpty(endStr) && endDate.getNode().equals("至今")){
          endStr += endDate.getNode();
        }else if (!isEnd){
          endStr +=  endDate.getNode();
        }
        endStr += isEnd? "" : ")";
      }
    }
    return endStr;
  }

  /**
   * Builds the start text by the same rules as formatEndYearStr: a signed or BC-prefixed year,
   * then a parenthesised node, or the bare node only when there is no year and the node is "至今".
   */
  public String formatStartYearStr(boolean isChinese, boolean bc) {
    String startStr = "";
    if (startDate != null) {
      if (startDate.getYear() != 0){
        startStr +=  (startDate.getYear() < 0
                ? (bc ? "公元前" : "-")
                : "") + Math.abs(startDate.getYear())
            + (isChinese? "年": "");
      }
      if (!TextUtils.isEmpty(startDate.getNode())) {
        boolean isStart = TextUtils.isEmpty(startStr);
        startStr += isStart? "" : "(";
        if (TextUtils.isEmpty(startStr) && startDate.getNode().equals("至今")){
          startStr += startDate.getNode();
        }else if (!isStart) {
          startStr +=  startDate.getNode();
        }
        startStr += isStart? "" : ")";
      }
    }
    return startStr;
  }

  /**
   * Prefers the start text, then the end text, then timeDesc, so an empty result from one side
   * falls through to the next.
   */
  public String formatSingleYear(boolean isChinese, boolean bc){
    String result = formatStartYearStr(isChinese, bc);
    if (!TextUtils.isEmpty(result)){
      return result;
    }
    result = formatEndYearStr(isChinese, bc);
    if (!TextUtils.isEmpty(result)){
      return result;
    }
    return timeDesc;
  }

  /**
   * Returns the AHDate rather than text: the start if its year is non-zero, else the end if its
   * year is non-zero, else null.
   */
  public AHDate formatSingleYear(){
    if (startDate != null && startDate.getYear() != 0) {
      return startDate;
    }else if (endDate != null && endDate.getYear() != 0){
      return endDate;
    }
    return null;
  }

  public AHDate getEndDate() {
    return endDate;
  }

  public AHDate getStartDate() {
    return startDate;
  }

  public void setEndDate(AHDate endDate) {
    this.endDate = endDate;
  }

  public void setStartDate(AHDate startDate) {
    this.startDate = startDate;
  }
}
