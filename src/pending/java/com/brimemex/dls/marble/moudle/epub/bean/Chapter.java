package com.brimemex.dls.marble.moudle.epub.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import app.annotation2.l_2;

/**
 * Every field starts non-null ("" or false), so a fresh Chapter reads null only if a setter is
 * given null.
 */
@StabilityInferred(parameters = 0) public final class Chapter implements Serializable {
  public static final int $stable = 8;

  @l_2 private String href = "";
  @l_2 private String iconTitle = "";
  @l_2 private String title = "";
  @l_2 private String url = "";
  /**
   * This is a boxed Boolean, so isFree() returns null after setFree(null), and unboxing that
   * result would throw.
   */
  @l_2 private Boolean isFree = false;

  @l_2 public final String getHref() {
    return this.href;
  }

  @l_2 public final String getIconTitle() {
    return this.iconTitle;
  }

  @l_2 public final String getTitle() {
    return this.title;
  }

  @l_2 public final String getUrl() {
    return this.url;
  }

  @l_2 public final Boolean isFree() {
    return this.isFree;
  }

  public final void setFree(@l_2 Boolean isFree) {
    this.isFree = isFree;
  }

  public final void setHref(@l_2 String href) {
    this.href = href;
  }

  public final void setIconTitle(@l_2 String iconTitle) {
    this.iconTitle = iconTitle;
  }

  public final void setTitle(@l_2 String title) {
    this.title = title;
  }

  public final void setUrl(@l_2 String url) {
    this.url = url;
  }
}
