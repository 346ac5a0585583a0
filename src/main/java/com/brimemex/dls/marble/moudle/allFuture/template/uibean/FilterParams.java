/*
 * Holds one set of filter selections as a plain mutable bean: a chosen City, a hot option, a year
 * and month, a time in milliseconds and a time-option id. The public fields and the matching
 * getters and setters read and write the same values with no checks.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.uibean;

import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;

public class FilterParams {
   /** 筛选参数, 选中的城市*/
   public City filterCity;
   /** 筛选选中参数 */
   public int hotOption;
   /** 筛选参数, 日期筛选, 年 */
   public int yearSelected;
   /** 筛选参数，选中的月份 */
   public int monthSelected;
   /** 筛选参数， 日期筛选时间参数 */
   public long timeMillisSelected;
   /** 日期筛选选项类型 */
   public int timeOptionSelectedId = -1;

   public City getFilterCity() {
      return filterCity;
   }

   public int getHotOption() {
      return hotOption;
   }

   public int getMonthSelected() {
      return monthSelected;
   }

   public long getTimeMillisSelected() {
      return timeMillisSelected;
   }

   /**
    * Returns -1 until something writes the field, because that is its initial value; the other int
    * fields start at 0 instead.
    */
   public int getTimeOptionSelectedId() {
      return timeOptionSelectedId;
   }

   public int getYearSelected() {
      return yearSelected;
   }

   public void setFilterCity(City filterCity) {
      this.filterCity = filterCity;
   }

   public void setHotOption(int hotOption) {
      this.hotOption = hotOption;
   }

   public void setMonthSelected(int monthSelected) {
      this.monthSelected = monthSelected;
   }

   public void setTimeMillisSelected(long timeMillisSelected) {
      this.timeMillisSelected = timeMillisSelected;
   }

   public void setTimeOptionSelectedId(int timeOptionSelectedId) {
      this.timeOptionSelectedId = timeOptionSelectedId;
   }

   public void setYearSelected(int yearSelected) {
      this.yearSelected = yearSelected;
   }
}
