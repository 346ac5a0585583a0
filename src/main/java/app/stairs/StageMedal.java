/*
 * Adds a stage name and stage number to SectionMedal; this class declares nothing else.
 */
package app.stairs;

import com.brimemex.dls.marble.moudle.stairs.bean.SectionMedal;

/**
 * Description: 阶段奖牌记录
 **/
public class StageMedal extends SectionMedal {
    private String stageName; //阶段名称
    /**
     * Primitive int, so a stage number that was never set reads as 0.
     */
    private int stageNo; //阶段编号

    public String getStageName() {
        return stageName;
    }

    public int getStageNo() {
        return stageNo;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }
}
