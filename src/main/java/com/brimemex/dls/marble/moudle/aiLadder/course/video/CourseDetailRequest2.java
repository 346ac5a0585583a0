/*
 * Supplies the course-specific calls for a video lesson view model: setCourse stores the course id
 * and hands the video id to the base class, then the two fetch overrides use that id to load
 * detail and report completion. Both follow the Kotlin suspend convention, passing the
 * continuation to MarbleApi and returning its result.
 */
package com.brimemex.dls.marble.moudle.aiLadder.course.video;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson.JSONObject;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoProcessViewModel;

import ai.model.AiLadderLearnInfo;
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoStarInfo;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import app.api2.MarbleApi;

import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class CourseDetailRequest2 extends BaseVideoProcessViewModel<AiLadderLearnInfo> {
  public static final int $stable = 8;
	/**
	 * Null until setCourse runs.
	 */
	@Nullable public Long courseId = null;

	/** 初始化请求 */
	public final void setCourse(long videoId, long courseId) {
		// Assigned before setVideoId, so the id is already set while that call runs.
		this.courseId = Long.valueOf(courseId);
		setVideoId(videoId);
	}

	@Nullable
	@Override
	public Object fetchLearnInfoDetail(@NotNull MarbleApi api,@NotNull Continuation<? super NetBaseBean<AiLadderLearnInfo>> cont) {
		Long courseId = this.courseId;
		// A null id falls back to 0L, so a call before setCourse asks for course 0.
		return api.getAiCourseDetail(courseId != null ? courseId.longValue() : 0L, cont);
	}

	@Nullable
	@Override
	public Object fetchCompleteVideo(@NotNull MarbleApi api, @NotNull Continuation<? super NetBaseBean<? extends VideoStarInfo>> cont) {
		JSONObject args = new JSONObject();
		args.put("courseId", this.courseId);
		return api.completeAiCourseAction(args, cont);
	}

	@NotNull
	@Override
	public String getPageKey() {
		return "AICoursePage";
	}

}
