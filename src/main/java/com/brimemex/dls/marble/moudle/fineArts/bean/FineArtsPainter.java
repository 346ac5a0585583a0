/*
 * Holds one painter of the fine-arts list: string ids and names, an image link, an int index, the
 * id of its period and a list of FineArtsArticle items. Equality rests on id alone. clone gives a
 * shallow copy, although FineArtsListItem.asPainter stores the original without calling it.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class FineArtsPainter implements Cloneable {

  String id;
  String extractId;
  String extractName;
  String painterItemId;
  String painterTimeStr;
  int painterIndex;
  String name;
  String painterImageUrl;
  String periodId;
  String extractSummary;

  /**
   * After clone this list is shared by reference, so adding or removing articles through the copy
   * also changes the original's list.
   */
  List<FineArtsArticle> paintingDTOList;

  @Override
  public Object clone() {
    FineArtsPainter o = null;
    try {
      // Object.clone copies each field. The strings and the int are then independent of the
      // original, but the article list is not. null is returned only if the
      // CloneNotSupportedException path runs, after it prints its trace.
      o = (FineArtsPainter) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return o;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof FineArtsPainter) {
      FineArtsPainter painter = (FineArtsPainter) obj;
      // Compares id only, with Objects.equals. Painters with the same id but different names or
      // lists are equal, and so are two painters whose ids are both null.
      return Objects.equals(painter.id, id);
    }
    return false;
  }

  public String getExtractId() {
    return extractId;
  }

  public String getExtractName() {
    return extractName;
  }

  public String getExtractSummary() {
    return extractSummary;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPainterImageUrl() {
    return painterImageUrl;
  }

  public int getPainterIndex() {
    return painterIndex;
  }

  public String getPainterItemId() {
    return painterItemId;
  }

  public String getPainterTimeStr() {
    return painterTimeStr;
  }

  public List<FineArtsArticle> getPaintingDTOList() {
    return paintingDTOList;
  }

  public String getPeriodId() {
    return periodId;
  }

  public void setExtractId(String extractId) {
    this.extractId = extractId;
  }

  public void setExtractName(String extractName) {
    this.extractName = extractName;
  }

  public void setExtractSummary(String extractSummary) {
    this.extractSummary = extractSummary;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPainterImageUrl(String painterImageUrl) {
    this.painterImageUrl = painterImageUrl;
  }

  public void setPainterIndex(int painterIndex) {
    this.painterIndex = painterIndex;
  }

  public void setPainterItemId(String painterItemId) {
    this.painterItemId = painterItemId;
  }

  public void setPainterTimeStr(String painterTimeStr) {
    this.painterTimeStr = painterTimeStr;
  }

  public void setPaintingDTOList(List<FineArtsArticle> paintingDTOList) {
    this.paintingDTOList = paintingDTOList;
  }

  public void setPeriodId(String periodId) {
    this.periodId = periodId;
  }
}
