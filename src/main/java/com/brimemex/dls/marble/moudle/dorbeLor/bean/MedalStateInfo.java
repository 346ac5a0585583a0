/*
 * Carries one stage's medal state, which fastjson binds from JSON; each annotation maps a JSON key
 * to the field of the same name.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class MedalStateInfo {

  @JSONField(name = "medals")
  private List<MedalInfo> medals;
  @JSONField(name = "stageName")
  private String stageName;
  @JSONField(name = "stageNo")
  private int stageNo;

  public List<MedalInfo> getMedals() {
    return medals;
  }

  public String getStageName() {
    return stageName;
  }

  public int getStageNo() {
    return stageNo;
  }

  public void setMedals(List<MedalInfo> medals) {
    this.medals = medals;
  }

  public void setStageName(String stageName) {
    this.stageName = stageName;
  }

  public void setStageNo(int stageNo) {
    this.stageNo = stageNo;
  }
}
