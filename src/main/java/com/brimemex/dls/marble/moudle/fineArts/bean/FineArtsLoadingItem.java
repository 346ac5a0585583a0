/*
 * Holds the int bookkeeping of a loading row in the fine-arts list plus an isLoading flag.
 * FineArtsListItem.asLoadingPainter stores a clone of it rather than the original.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

public class FineArtsLoadingItem implements Cloneable {

  int count;

  int from;
  int position;
  int firstIndex;
  int painterCount;
  int newFrom;
  boolean isLoading;

  /**
   * Sets four of the fields. count, newFrom and isLoading start at 0, 0 and false until their
   * setters run.
   */
  public FineArtsLoadingItem(int position, int firstIndex, int from, int painterCount) {
    this.painterCount = painterCount;
    this.from = from;
    this.firstIndex = firstIndex;
    this.position = position;
  }

  @Override
  public Object clone() {
    FineArtsLoadingItem o = null;
    try {
      // Every field is a primitive, so the shallow Object.clone copy is fully independent of the
      // original. The catch would print and return null only if the class stopped implementing
      // Cloneable.
      o = (FineArtsLoadingItem) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return o;
  }

  public int getCount() {
    return count;
  }

  public int getFirstIndex() {
    return firstIndex;
  }

  public int getFrom() {
    return from;
  }

  public int getNewFrom() {
    return newFrom;
  }

  public int getPainterCount() {
    return painterCount;
  }

  public int getPosition() {
    return position;
  }

  public boolean isLoading() {
    return isLoading;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setFirstIndex(int firstIndex) {
    this.firstIndex = firstIndex;
  }

  public void setFrom(int from) {
    this.from = from;
  }

  public void setLoading(boolean loading) {
    isLoading = loading;
  }

  public void setNewFrom(int newFrom) {
    this.newFrom = newFrom;
  }

  public void setPainterCount(int painterCount) {
    this.painterCount = painterCount;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
