/*
 * Describes a period as a tree node: its time, level, summary, regimes, territory and item groups,
 * with child periods in subPeriods. Two Period objects are equal when their ids match, and
 * hashCode uses only that id, so sets and maps treat two objects with one id as a single entry.
 * expended is a flag that only setExpended changes.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import java.util.Arrays;
import java.util.List;

public class Period {

  private String id;
  private String name;
  private String summary;
  private int level;
  private AccuracyTime time;
  private List<Regime> regimes;
  private List<Period> subPeriods;
  private Territory territory;
  private List<ItemAttachGroup> itemAttachGroups;

  private boolean expended;

  public Period() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Period)) {
      return false;
    }
    Period period = (Period) o;
    // Compares ids null-safely: two null ids are equal through ==, and a non-null id uses
    // String.equals. Other fields, such as name or level, play no part.
    return getId() == period.getId() || (getId() != null && getId().equals(period.getId()));
  }

  public String getId() {
    return id;
  }

  public List<ItemAttachGroup> getItemAttachGroups() {
    return itemAttachGroups;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public List<Regime> getRegimes() {
    return regimes;
  }

  public List<Period> getSubPeriods() {
    return subPeriods;
  }

  public String getSummary() {
    return summary;
  }

  public Territory getTerritory() {
    return territory;
  }

  public AccuracyTime getTime() {
    return time;
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array to stay consistent with equals; a null id gives 31, and an id s
    // gives 31 + s.hashCode().
    return Arrays.hashCode(new String[]{getId()});
  }

  public boolean isExpended() {
    return expended;
  }

  public void setExpended(boolean expended) {
    this.expended = expended;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setItemAttachGroups(List<ItemAttachGroup> itemAttachGroups) {
    this.itemAttachGroups = itemAttachGroups;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRegimes(List<Regime> regimes) {
    this.regimes = regimes;
  }

  public void setSubPeriods(List<Period> subPeriods) {
    this.subPeriods = subPeriods;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setTerritory(Territory territory) {
    this.territory = territory;
  }

  public void setTime(AccuracyTime time) {
    this.time = time;
  }

}
