/*
 * Exposes a lesson's video and its activity list; either may be null.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo;

import java.util.List;

import app.annotation2.Nullable;

import app.learning.ActivityInfo;
import app.learning.VideoInfo;

public interface VideoLessonInfo {
  @Nullable VideoInfo videoInfo();

  @Nullable List<ActivityInfo> activityList();
}
