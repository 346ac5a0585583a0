/*
 * Holds one top-level period of the fine-arts list, with public string fields and a nested list of
 * FineArtsSmallPeriod. Identity is the id alone. clone yields a shallow copy, which
 * FineArtsListItem.asBigPeriod takes before dropping the sub-period list from that copy.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class FineArtsBigPeriod implements Cloneable {

  public String cover;
  public String name;
  public String id;
  public String articleName;
  public String timeStr;
  public String articleId;
  public String extractId;
  public String extractName;
  public List<FineArtsSmallPeriod> subPaintingPeriods;

  @Override
  public Object clone() {
    FineArtsBigPeriod o = null;
    try {
      // super.clone copies field references, so the copy and the original share one
      // subPaintingPeriods list. Setting the copy's field to null, as asBigPeriod does, leaves the
      // original's list in place. Changing the list's contents through either object shows in
      // both.
      o = (FineArtsBigPeriod) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return o;
  }

  @Override public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof FineArtsBigPeriod) {
      FineArtsBigPeriod period = (FineArtsBigPeriod) obj;
      // Matches on id only, through Objects.equals, so two periods whose ids are both null count
      // as equal.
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

  public String getCover() {
    return cover;
  }

  public String getExtractId() {
    return extractId;
  }

  public String getExtractName() {
    return extractName;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<FineArtsSmallPeriod> getSubPaintingPeriods() {
    return subPaintingPeriods;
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

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setExtractId(String extractId) {
    this.extractId = extractId;
  }

  public void setExtractName(String extractName) {
    this.extractName = extractName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSubPaintingPeriods(List<FineArtsSmallPeriod> subPaintingPeriods) {
    this.subPaintingPeriods = subPaintingPeriods;
  }

  public void setTimeStr(String timeStr) {
    this.timeStr = timeStr;
  }
}
