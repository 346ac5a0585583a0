/*
 * Holds one decoded entry intro. Every field except entrances carries a JSONField key;
 * EntryIntroModel fills entrances after parsing, from moduleStat, and also replaces summary with
 * its cleaned text. Nested info items decode into EntrySingleInfo objects.
 */
package com.brimemex.dls.marble.moudle.entry.model.bean;

import com.brimemex.dls.marble.moudle.entry.model.Entrance;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

public class EntryIntro {
  @JSONField(name = "aliases")
  private List<String> aliases;
  @JSONField(name = "disambiguation")
  private String disambiguation;
  /**
   * This field has no JSONField annotation. It stays null until EntryIntroModel assigns it, and it
   * remains null when moduleStat is null.
   */
  private List<Entrance> entrances;
  @JSONField(name = "id")
  private String id;
  @JSONField(name = "imageUrl")
  private String imageUrl;
  @JSONField(name = "infos")
  private List<EntrySingleInfo> infos;
  /**
   * Keys are looked up in Entrance.ENTRANCE_MAP; only entries whose value is above zero produce an
   * entrance.
   */
  @JSONField(name = "moduleStat")
  private Map<String, Integer> moduleStat;
  @JSONField(name = "name")
  private String name;
  /**
   * After the model step this holds the StringUtils.cleanText result whenever moduleStat was
   * present, otherwise the raw decoded text.
   */
  @JSONField(name = "summary")
  private String summary;
  @JSONField(name = "tags")
  private List<String> tags;
  @JSONField(name = "typePaths")
  private List<TypePath> typePaths;

  public List<String> getAliases() {
    return aliases;
  }

  public String getDisambiguation() {
    return disambiguation;
  }

  public List<Entrance> getEntrances() {
    return entrances;
  }

  public String getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public List<EntrySingleInfo> getInfos() {
    return infos;
  }

  public Map<String, Integer> getModuleStat() {
    return moduleStat;
  }

  public String getName() {
    return name;
  }

  public String getSummary() {
    return summary;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<TypePath> getTypePaths() {
    return typePaths;
  }

  public void setAliases(List<String> aliases) {
    this.aliases = aliases;
  }

  public void setDisambiguation(String disambiguation) {
    this.disambiguation = disambiguation;
  }

  /**
   * The list reference is stored as given, so later changes to that list show through
   * getEntrances.
   */
  public void setEntrances(List<Entrance> entrances) {
    this.entrances = entrances;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setInfos(List<EntrySingleInfo> infos) {
    this.infos = infos;
  }

  public void setModuleStat(Map<String, Integer> moduleStat) {
    this.moduleStat = moduleStat;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public void setTypePaths(List<TypePath> typePaths) {
    this.typePaths = typePaths;
  }
}
