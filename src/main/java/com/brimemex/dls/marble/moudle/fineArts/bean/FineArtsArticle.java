/*
 * Holds one painting item of the fine-arts list: string ids, names, a link and a cover, plus an
 * end flag. Equality rests only on extractId and paintingId. clone gives a field-by-field copy,
 * and FineArtsListItem.asArticle stores that copy instead of the caller's object.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import androidx.annotation.Nullable;

import java.util.Objects;

public class FineArtsArticle implements Cloneable {

  String paintingId;
  String painterMappingId;
  String paintingUrl;
  String title;
  String cover;
  String extractEditorName;
  String extractName;
  String extractId;
  String paintingName;
  boolean isEnd;

  /**
   * Object.clone copies each field. Every field is a string or a boolean, so the copy shares no
   * mutable state with the original. The catch only prints the trace and leaves null to return,
   * which cannot happen while the class implements Cloneable.
   */
  @Override
  public Object clone() {
    FineArtsArticle o = null;
    try {
      o = (FineArtsArticle) super.clone();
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
    if (obj instanceof FineArtsArticle) {
      FineArtsArticle article = (FineArtsArticle) obj;
      // Two articles match when both extractId and paintingId are equal, and Objects.equals treats
      // two nulls as equal. For example, ids ("a", "1") and ("a", "1") match even when the titles
      // differ.
      return Objects.equals(article.extractId, extractId) && Objects.equals(article.paintingId, paintingId);
    }
    return false;
  }

  public String getCover() {
    return cover;
  }

  public String getExtractEditorName() {
    return extractEditorName;
  }

  public String getExtractId() {
    return extractId;
  }

  public String getExtractName() {
    return extractName;
  }

  public String getPainterMappingId() {
    return painterMappingId;
  }

  public String getPaintingId() {
    return paintingId;
  }

  public String getPaintingName() {
    return paintingName;
  }

  public String getPaintingUrl() {
    return paintingUrl;
  }

  public String getTitle() {
    return title;
  }

  public boolean isEnd() {
    return isEnd;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setEnd(boolean end) {
    isEnd = end;
  }

  public void setExtractEditorName(String extractEditorName) {
    this.extractEditorName = extractEditorName;
  }

  public void setExtractId(String extractId) {
    this.extractId = extractId;
  }

  public void setExtractName(String extractName) {
    this.extractName = extractName;
  }

  public void setPainterMappingId(String painterMappingId) {
    this.painterMappingId = painterMappingId;
  }

  public void setPaintingId(String paintingId) {
    this.paintingId = paintingId;
  }

  public void setPaintingName(String paintingName) {
    this.paintingName = paintingName;
  }

  public void setPaintingUrl(String paintingUrl) {
    this.paintingUrl = paintingUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
