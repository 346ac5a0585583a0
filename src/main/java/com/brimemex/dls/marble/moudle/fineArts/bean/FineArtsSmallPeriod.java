/*
 * Holds one sub-period of the fine-arts list, of the kind nested inside a FineArtsBigPeriod, with
 * public string fields plus two ints, firstIndex and painterCount. Identity is the id alone, and
 * FineArtsListItem.asSmallPeriod stores a clone rather than the caller's object. The fields are
 * public and also have getters and setters, so both routes read and write the same value.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import androidx.annotation.Nullable;

import java.util.Objects;

public class FineArtsSmallPeriod implements Cloneable {

  public String articleId;
  public String articleName;
  public String cover;
  /**
   * Primitive ints default to 0 when never set, so a period built without data reads firstIndex 0
   * and painterCount 0.
   */
  public int firstIndex;
  public String id;
  public String name;
  public int painterCount;
  public String timeStr;
  public String extractId;
  public String extractName;
  public String articleSummary;

  @Override
  public Object clone() {
    FineArtsSmallPeriod obj = null;
    try {
      // Every field is a string or an int, so the shallow copy shares nothing mutable with the
      // original. The catch path prints the trace and yields null.
      obj = (FineArtsSmallPeriod) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return obj;
  }

  @Override public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof FineArtsSmallPeriod) {
      FineArtsSmallPeriod period = (FineArtsSmallPeriod) obj;
      // Only id decides equality, and two periods whose ids are both null also compare equal.
      return Objects.equals(period.id, id);
    }
    return false;
  }

  public String getArticleId() {
    return articleId;
  }

  public String getArticleName() {
    return articleName;
  }

  public String getArticleSummary() {
    return articleSummary;
  }

  public String getCover() {
    return cover;
  }

  public String getExtractId() {
    return extractId;
  }

  public String getExtractName() {
    return extractName;
  }

  public int getFirstIndex() {
    return firstIndex;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getPainterCount() {
    return painterCount;
  }

  public String getTimeStr() {
    return timeStr;
  }

  public void setArticleId(String articleId) {
    this.articleId = articleId;
  }

  public void setArticleName(String articleName) {
    this.articleName = articleName;
  }

  public void setArticleSummary(String articleSummary) {
    this.articleSummary = articleSummary;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setExtractId(String extractId) {
    this.extractId = extractId;
  }

  public void setExtractName(String extractName) {
    this.extractName = extractName;
  }

  public void setFirstIndex(int firstIndex) {
    this.firstIndex = firstIndex;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPainterCount(int painterCount) {
    this.painterCount = painterCount;
  }

  public void setTimeStr(String timeStr) {
    this.timeStr = timeStr;
  }
}
