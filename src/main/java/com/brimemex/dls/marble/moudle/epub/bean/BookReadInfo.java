/*
 * Holds the data for reading one book, filled through fastjson or the setters: text and links, a
 * float progress value, purchase flags, a coin count, a product id, the chapter list and a
 * KSVipInfo. It implements Serializable, and because no field is transient, Java serialization
 * also walks into the Chapter list and the KSVipInfo object.
 */
package com.brimemex.dls.marble.moudle.epub.bean;

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class BookReadInfo implements Serializable {

  private String buyText;
  private String id;
  private String title;
  private String href;
  private String signature;
  private String url;
  /**
   * This is a primitive float, so it reads 0.0 when never set. The primitive coinNum, productId
   * and boolean flags likewise default to 0 or false when the JSON lacks their keys.
   */
  private float percent;
  private String linkUrl;
  private String recordTitle;
  private String record;
  /**
   * Without this annotation, fastjson would name the property free after the isFree getter. The
   * annotation keeps the JSON key isFree for both reading and writing.
   */
  @JSONField(name = "isFree")
  private boolean free;
  private boolean purchase;
  private int coinNum;
  private long productId;
  /**
   * Each Chapter is itself Serializable, so the elements travel with this object through Java
   * serialization. The list stays null until it is set.
   */
  private List<Chapter> chapters;
  private KSVipInfo ladderVip;
  private boolean hasAddBookShelf;

  public String getBuyText() {
    return buyText;
  }

  public List<Chapter> getChapters() {
    return chapters;
  }

  public int getCoinNum() {
    return coinNum;
  }

  public String getHref() {
    return href;
  }

  public String getId() {
    return id;
  }

  public KSVipInfo getLadderVip() {
    return ladderVip;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public float getPercent() {
    return percent;
  }

  public long getProductId() {
    return productId;
  }

  public String getRecord() {
    return record;
  }

  public String getRecordTitle() {
    return recordTitle;
  }

  public String getSignature() {
    return signature;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public boolean isFree() {
    return free;
  }

  /**
   * fastjson drops the is prefix from this getter, which gives the property name hasAddBookShelf,
   * the same as the field.
   */
  public boolean isHasAddBookShelf() {
    return hasAddBookShelf;
  }

  public boolean isPurchase() {
    return purchase;
  }

  public void setBuyText(String buyText) {
    this.buyText = buyText;
  }

  public void setChapters(List<Chapter> chapters) {
    this.chapters = chapters;
  }

  public void setCoinNum(int coinNum) {
    this.coinNum = coinNum;
  }

  public void setFree(boolean free) {
    this.free = free;
  }

  public void setHasAddBookShelf(boolean hasAddBookShelf) {
    this.hasAddBookShelf = hasAddBookShelf;
  }

  public void setHref(String href) {
    this.href = href;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLadderVip(KSVipInfo ladderVip) {
    this.ladderVip = ladderVip;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setPercent(float percent) {
    this.percent = percent;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public void setPurchase(boolean purchase) {
    this.purchase = purchase;
  }

  public void setRecord(String record) {
    this.record = record;
  }

  public void setRecordTitle(String recordTitle) {
    this.recordTitle = recordTitle;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
