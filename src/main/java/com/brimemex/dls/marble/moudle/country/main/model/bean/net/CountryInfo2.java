/*
 * Groups a country's summary data: free-text info lines, leader names, regime names, one Period
 * and one Population. The getters return the stored list and object references themselves, so a
 * caller that edits a returned list changes this bean's data.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import java.util.List;

public class CountryInfo2 {

  private List<String> infoList;
  private List<String> leaderName;
  private Period period;
  private Population population;
  private List<String> regimeName;

  public List<String> getInfoList() {
    return infoList;
  }

  public List<String> getLeaderName() {
    return leaderName;
  }

  public Period getPeriod() {
    return period;
  }

  public Population getPopulation() {
    return population;
  }

  public List<String> getRegimeName() {
    return regimeName;
  }

  public void setInfoList(List<String> infoList) {
    this.infoList = infoList;
  }

  public void setLeaderName(List<String> leaderName) {
    this.leaderName = leaderName;
  }

  public void setPeriod(Period period) {
    this.period = period;
  }

  public void setPopulation(Population population) {
    this.population = population;
  }

  public void setRegimeName(List<String> regimeName) {
    this.regimeName = regimeName;
  }


}
