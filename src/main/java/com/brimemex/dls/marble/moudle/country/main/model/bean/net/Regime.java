/*
 * Describes a regime within a period: id, name, time, the period id it belongs to and its
 * political systems. parentPeriodId is kept outside the response mapping and is filled only
 * through setParentPeriodId.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Regime {

  @JSONField(name = "time")
  private AccuracyTime time;
  @JSONField(name = "id")
  private String id;
  @JSONField(name = "name")
  private String name;
  @JSONField(name = "periodId")
  private String periodId;
  /**
   * Package-private rather than private, so classes in this package can reach the list without the
   * getter.
   */
  @JSONField(name = "politicalSystems")
  List<PoliticalSystem> politicalSystems;
  /**
   * Transient and without a JSONField key; nothing in this class derives it from periodId, so it
   * stays null until set.
   */
  private transient String parentPeriodId;


  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getParentPeriodId() {
    return parentPeriodId;
  }

  public String getPeriodId() {
    return periodId;
  }

  public List<PoliticalSystem> getPoliticalSystems() {
    return politicalSystems;
  }

  public AccuracyTime getTime() {
    return time;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setParentPeriodId(String parentPeriodId) {
    this.parentPeriodId = parentPeriodId;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }

  public void setPoliticalSystems(List<PoliticalSystem> politicalSystems) {
    this.politicalSystems = politicalSystems;
  }

  public void setTime(AccuracyTime time) {
    this.time = time;
  }
}
