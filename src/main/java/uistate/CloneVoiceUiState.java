package uistate;

import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse;

import java.util.List;

/**
 * What the cloned-voice picker shows: the user's voices, whether the free creations are used up and
 * what creating another costs against the user's coins, and the screen's texts.
 */
public class CloneVoiceUiState {
    private List<UserVoiceResponse> voiceList;
    private boolean freeCountUsedUp;
    private int createCoinNum;
    private int userCoinNum;
    private String freeCountText;
    private String exceedFreeCountText;
    private String createGuideText;
    private String createCloneVoiceText;

    public List<UserVoiceResponse> getVoiceList() { return voiceList; }
    public void setVoiceList(List<UserVoiceResponse> voiceList) { this.voiceList = voiceList; }
    public boolean getFreeCountUsedUp() { return freeCountUsedUp; }
    public void setFreeCountUsedUp(boolean freeCountUsedUp) { this.freeCountUsedUp = freeCountUsedUp; }
    public int getCreateCoinNum() { return createCoinNum; }
    public void setCreateCoinNum(int createCoinNum) { this.createCoinNum = createCoinNum; }
    public int getUserCoinNum() { return userCoinNum; }
    public void setUserCoinNum(int userCoinNum) { this.userCoinNum = userCoinNum; }
    public String getFreeCountText() { return freeCountText; }
    public void setFreeCountText(String freeCountText) { this.freeCountText = freeCountText; }
    public String getExceedFreeCountText() { return exceedFreeCountText; }
    public void setExceedFreeCountText(String exceedFreeCountText) { this.exceedFreeCountText = exceedFreeCountText; }
    public String getCreateGuideText() { return createGuideText; }
    public void setCreateGuideText(String createGuideText) { this.createGuideText = createGuideText; }
    public String getCreateCloneVoiceText() { return createCloneVoiceText; }
    public void setCreateCloneVoiceText(String createCloneVoiceText) { this.createCloneVoiceText = createCloneVoiceText; }
}
