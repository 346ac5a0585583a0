/*
 * Groups the parts of a learning overview into one object: a LadderInfo2 summary, the current
 * LearningPoint, UserInfo, KSVipInfo and ExaminationInfo, each held by reference.
 */
package app.stairs;

import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo;
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

/**
 * Description: 学习概览
 **/
public class LearningOverview {
    /**
     * All five parts start null, so each getter can return null until its setter runs; readers
     * must check each part on its own.
     */
    private LadderInfo2      ladder;
    private LearningPoint    point;
    private UserInfo         userInfo;
    private KSVipInfo        vip;
    private ExaminationInfo  examination;

    public ExaminationInfo getExamination() {
        return examination;
    }

    public LadderInfo2 getLadder() {
        return ladder;
    }

    public LearningPoint getPoint() {
        return point;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public KSVipInfo getVip() {
        return vip;
    }

    /**
     * Setters store the passed object itself, so later changes to it show through this overview.
     */
    public void setExamination(ExaminationInfo examination) {
        this.examination = examination;
    }

    public void setLadder(LadderInfo2 ladder) {
        this.ladder = ladder;
    }

    public void setPoint(LearningPoint point) {
        this.point = point;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVip(KSVipInfo vip) {
        this.vip = vip;
    }
}
