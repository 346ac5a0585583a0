/*
 * Holds a set of filter options parsed by fastjson in three lists, stageNos, subjects and types,
 * where each entry is a key and value pair of strings. Only Subjects adds a selection flag, which
 * starts true for every subject created, so all subjects begin selected until setSelected(false)
 * is called.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class WrongBookFilterFramework {

  @JSONField(name = "stageNos")
  private List<StageNos> stageNos;
  @JSONField(name = "subjects")
  private List<Subjects> subjects;
  @JSONField(name = "types")
  private List<Types> types;

  public List<StageNos> getStageNos() {
    return stageNos;
  }

  public List<Subjects> getSubjects() {
    return subjects;
  }

  public List<Types> getTypes() {
    return types;
  }

  public void setStageNos(List<StageNos> stageNos) {
    this.stageNos = stageNos;
  }

  public void setSubjects(List<Subjects> subjects) {
    this.subjects = subjects;
  }

  public void setTypes(List<Types> types) {
    this.types = types;
  }

  /**
   * Types and StageNos have the same key and value shape but are separate classes, so their lists
   * are not interchangeable.
   */
  public static class Types {
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "value")
    private String value;

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }

  public static class Subjects {
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "value")
    private String value;

    /**
     * This field is not annotated and starts true. Its accessors isSelected and setSelected give
     * it the property name selected, so a selected key in the JSON would override the default.
     */
    private boolean isSelected = true;

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }

  public static class StageNos {
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "value")
    private String value;

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
