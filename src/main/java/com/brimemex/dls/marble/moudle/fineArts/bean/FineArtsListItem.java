/*
 * Wraps one row of the fine-arts list: an int viewType plus one slot for each payload kind. Each
 * as method sets viewType (1 big period, 2 small period, 3 painter, 4 article, 5 loading), stores
 * its payload and returns this for chaining. Four of the five store a clone, so later edits to the
 * source object do not reach the row. The other slots keep whatever they held, and viewType alone
 * tells which payload is current.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FineArtsListItem {

int viewType;
FineArtsArticle article;
FineArtsBigPeriod bigPeriod;
FineArtsLoadingItem loading;
FineArtsPainter painter;
FineArtsSmallPeriod smallPeriod;

  /**
   * Stores every argument as given, with no cloning, and does not check viewType against which
   * payloads are present.
   */
  public FineArtsListItem(int viewType, FineArtsBigPeriod bigPeriod, FineArtsSmallPeriod smallPeriod, FineArtsPainter painter, FineArtsArticle article, FineArtsLoadingItem loading) {
    this.viewType = viewType;
    this.bigPeriod = bigPeriod;
    this.smallPeriod = smallPeriod;
    this.painter = painter;
    this.article = article;
    this.loading = loading;
  }

  @NotNull
  public FineArtsListItem asArticle(@Nullable FineArtsArticle article) {
    this.article = (FineArtsArticle) article.clone();
    viewType = 4;
    return this;
  }

  @NotNull
  public FineArtsListItem asBigPeriod(@Nullable FineArtsBigPeriod bigPeriod) {
    this.viewType = 1;
    // The clone comes first so that nulling subPaintingPeriods on the next line touches only this
    // copy and not the caller's period or its list.
    this.bigPeriod = (FineArtsBigPeriod) bigPeriod.clone();
    // the big period row does not carry its sub periods
    this.bigPeriod.subPaintingPeriods = null;
    return this;
  }

  @NotNull
  public FineArtsListItem asLoadingPainter(@Nullable FineArtsLoadingItem loading) {
    viewType = 5;
    this.loading = (FineArtsLoadingItem) loading.clone();
    return this;
  }

  @NotNull
  public FineArtsListItem asPainter(@Nullable FineArtsPainter painter) {
    viewType = 3;
    // Unlike the other as methods, this keeps the caller's object itself, so later edits to that
    // painter show in this row.
    this.painter = painter;
    return this;
  }

  @NotNull
  public FineArtsListItem asSmallPeriod(@Nullable FineArtsSmallPeriod smallPeriod) {
    viewType = 2;
    this.smallPeriod = (FineArtsSmallPeriod) smallPeriod.clone();
    return this;
  }

  public FineArtsArticle getArticle() {
    return article;
  }

  public FineArtsBigPeriod getBigPeriod() {
    return bigPeriod;
  }

  public FineArtsLoadingItem getLoading() {
    return loading;
  }

  public FineArtsPainter getPainter() {
    return painter;
  }

  public FineArtsSmallPeriod getSmallPeriod() {
    return smallPeriod;
  }

  public int getViewType() {
    return viewType;
  }

  public void setArticle(FineArtsArticle article) {
    this.article = article;
  }

  public void setBigPeriod(FineArtsBigPeriod bigPeriod) {
    this.bigPeriod = bigPeriod;
  }

  public void setLoading(FineArtsLoadingItem loading) {
    this.loading = loading;
  }

  public void setPainter(FineArtsPainter painter) {
    this.painter = painter;
  }

  public void setSmallPeriod(FineArtsSmallPeriod smallPeriod) {
    this.smallPeriod = smallPeriod;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  public FineArtsListItem() {}
}
