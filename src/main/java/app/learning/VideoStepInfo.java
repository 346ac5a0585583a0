/*
 * Implements VideoLessonInfo over four nullable fields: an activity list, a LadderProgress point,
 * a step number and a VideoInfo. The interface methods activityList() and videoInfo() return the
 * same fields as getActivityList() and getVideo(), so both paths see identical objects.
 */
package app.learning;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoLessonInfo;

@StabilityInferred(parameters = 0)
public final class VideoStepInfo implements VideoLessonInfo {
    public static final int $stable = 8;
    @Nullable
    private ArrayList<ActivityInfo> activityList;
    @Nullable
    private LadderProgress point;
    @Nullable
    private Integer step = 0;
    @Nullable
    private VideoInfo video;

    @Override // com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoLessonInfo
    @Nullable
    public List<ActivityInfo> activityList() {
        return this.activityList;
    }

    @Nullable
    public final ArrayList<ActivityInfo> getActivityList() {
        return this.activityList;
    }

    @Nullable
    public final LadderProgress getPoint() {
        return this.point;
    }

    @Nullable
    public final Integer getStep() {
        return this.step;
    }

    @Nullable
    public final VideoInfo getVideo() {
        return this.video;
    }

    public final void setActivityList(@Nullable ArrayList<ActivityInfo> activityList) {
        this.activityList = activityList;
    }

    public final void setPoint(@Nullable LadderProgress point) {
        this.point = point;
    }

    public final void setStep(@Nullable Integer step) {
        this.step = step;
    }

    public final void setVideo(@Nullable VideoInfo video) {
        this.video = video;
    }

    @Override // com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoLessonInfo
    @Nullable
    public VideoInfo videoInfo() {
        return this.video;
    }
}
