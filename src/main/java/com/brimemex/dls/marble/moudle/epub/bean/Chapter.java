/*
 * Describes one chapter with four strings that default to empty and a free flag that defaults to
 * false. Every field is nullable and the setters accept null, so a reader can still get null after
 * a set.
 */
package com.brimemex.dls.marble.moudle.epub.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0) public final class Chapter implements Serializable {
  public static final int $stable = 8;

  @Nullable private String href = "";
  @Nullable private String iconTitle = "";
  @Nullable private String title = "";
  @Nullable private String url = "";
  /**
   * This is a boxed Boolean, so isFree() returns null after setFree(null), and unboxing that value
   * in a condition throws NullPointerException.
   */
  @Nullable private Boolean isFree = false;

  @Nullable public final String getHref() {
    return this.href;
  }

  @Nullable public final String getIconTitle() {
    return this.iconTitle;
  }

  @Nullable public final String getTitle() {
    return this.title;
  }

  @Nullable public final String getUrl() {
    return this.url;
  }

  @Nullable public final Boolean isFree() {
    return this.isFree;
  }

  public final void setFree(@Nullable Boolean isFree) {
    this.isFree = isFree;
  }

  public final void setHref(@Nullable String href) {
    this.href = href;
  }

  public final void setIconTitle(@Nullable String iconTitle) {
    this.iconTitle = iconTitle;
  }

  public final void setTitle(@Nullable String title) {
    this.title = title;
  }

  public final void setUrl(@Nullable String url) {
    this.url = url;
  }
}
