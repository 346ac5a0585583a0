/*
 * Lists the entry modules as nine enum constants, each binding a module key string to a label
 * string resource and three drawable ids. ENTRANCE_MAP turns keys from server data into constants
 * through getEntranceType, and enum declaration order is the natural order used when lists of
 * constants are sorted.
 */
package com.brimemex.dls.marble.moudle.entry.model;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum compareTo follows declaration order, so moving a constant changes where it lands in any
 * sorted list, such as the one EntryIntroModel builds.
 */
public enum Entrance implements Comparable<Entrance> {
  TIMEMAP("timemap", R.string.timeMap, R.drawable.entrance_timemap,
      R.drawable.entrance_timemap, R.drawable.entrance_timemap_light),
  /**
   * RELATION_NET and DETAIL pass 0 for the light icon, so getIconResLight returns 0 for them;
   * DETAIL also uses the same drawable for iconRes and mapIconRes.
   */
  RELATION_NET("relation", R.string.drareTec, R.drawable.entrance_draretec,
      R.drawable.entrance_draretec_map, 0),
  INDUSTRY_CHART("clusteringtimeline", R.string.lansaZa,
      R.drawable.entrance_lansaza, R.drawable.entrance_lansaza_map,
      R.drawable.entrance_lansaza_light),
  TIMELINE("timeline", R.string.timeLine, R.drawable.entrance_timeline,
      R.drawable.entrance_timeline_map,
      R.drawable.entrance_timeline_light),
  WORK("painting", R.string.works, R.drawable.entrance_work,
      R.drawable.entrance_work_map, R.drawable.entrance_work_light),
  BOOK("relatedBook", R.string.relatedBook, R.drawable.entrance_book,
      R.drawable.entrance_book_map, R.drawable.entrance_book_light),
  ARTICLE("article", R.string.relatedArticle, R.drawable.entrance_article,
      R.drawable.entrance_article_map, R.drawable.entrance_article_light),
  MEDIA("media", R.string.relatedImages, R.drawable.entrance_media,
      R.drawable.entrance_media_map, R.drawable.entrance_media_light),
  DETAIL("detail", R.string.mainBody, R.drawable.entrance_detail_map,
      R.drawable.entrance_detail_map, 0);

  public static final Map<String, Entrance> ENTRANCE_MAP;
  static {
    // The map is filled by hand rather than from moduleStr, so a new constant needs its own put
    // here. DETAIL has no entry, so getEntranceType("detail") returns null, while both "painting"
    // and "book" resolve to WORK.
    ENTRANCE_MAP = new HashMap<>();
    ENTRANCE_MAP.put("timemap", TIMEMAP);
    ENTRANCE_MAP.put("relation", RELATION_NET);
    ENTRANCE_MAP.put("clusteringtimeline", INDUSTRY_CHART);
    ENTRANCE_MAP.put("timeline", TIMELINE);
    ENTRANCE_MAP.put("painting", WORK);
    ENTRANCE_MAP.put("relatedBook", BOOK);
    ENTRANCE_MAP.put("article", ARTICLE);
    ENTRANCE_MAP.put("media", MEDIA);
    ENTRANCE_MAP.put("book", WORK);
  }

  private String moduleStr;
  private int strRes;
  private int iconRes;
  //地图入口图标
  private int mapIconRes;
  private int iconResLight;

  Entrance(String moduleStr, int strRes, int iconRes, int mapIconRes, int iconResLight) {
    this.moduleStr = moduleStr;
    this.strRes = strRes;
    this.iconRes = iconRes;
    this.mapIconRes = mapIconRes;
    this.iconResLight = iconResLight;
  }

  /**
   * Lookup is an exact, case-sensitive HashMap get; an unknown or null key returns null, which
   * callers must check.
   */
  public static Entrance getEntranceType(String key) {
    return ENTRANCE_MAP.get(key);
  }

  public int getIconRes() {
    return iconRes;
  }

  public int getIconResLight() {
    return iconResLight;
  }

  public int getMapIconRes() {
    return mapIconRes;
  }

  public String getModuleStr() {
    return moduleStr;
  }

  /**
   * The label is resolved through ResUtils on every call rather than cached, so it follows
   * whatever strRes currently holds.
   */
  public String getName() {
    return ResUtils.getString(getStrRes());
  }

  public int getStrRes() {
    return strRes;
  }

  /**
   * Enum constants are single shared instances, so these setters change the values every user of
   * that constant sees for the rest of the process.
   */
  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }

  public void setIconResLight(int iconResLight) {
    this.iconResLight = iconResLight;
  }

  public void setMapIconRes(int mapIconRes) {
    this.mapIconRes = mapIconRes;
  }

  public void setModuleStr(String moduleStr) {
    this.moduleStr = moduleStr;
  }

  public void setStrRes(int strRes) {
    this.strRes = strRes;
  }
}
