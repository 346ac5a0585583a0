/*
 * Reports stars earned, the star count before, and an optional link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo;

import app.annotation2.Nullable;

/** 视频课程星数相关的信息 */
public interface VideoStarInfo {
  /** 获得星数 */
  int starNum();

  int beforeStarNum();

  @Nullable String linkUrl();
}
