/*
 * Mutable holder for an AI question's state: chat and coin links, a title, the asking user, the
 * coin price and the user's coin count, a type code, a refresh interval, and the user's latest
 * step as an AiStepDetail. Every accessor reads or writes its field directly, with no checks or
 * conversion.
 */
package ai.model;

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.moudle.question.entity.QuestionUser;

public class AiQuestionInfo {
    @Nullable
    private String agentChatLinkUrl;
    @Nullable
    private QuestionUser user;
    /**
     * This field has no initializer, so this link and aiQuestionUserRecord read as null until they
     * are set, even though neither is marked nullable.
     */
    private String aiCoinLinkUrl;
    @Nullable
    private String title;
    /**
     * Numeric fields default to 0, so a price of 0 cannot be told apart from a price that was
     * never set.
     */
    private int aiCoinPrice;
    private AiStepDetail aiQuestionUserRecord;
    private int aiType;
    /**
     * Stored exactly as given; nothing here converts or bounds it, so 0 or a negative value passes
     * through to readers.
     */
    private long refreshIntervalSeconds;
    private int userAiCoinNum;

    @Nullable
    public String getAgentChatLinkUrl() {
        return this.agentChatLinkUrl;
    }

    public String getAiCoinLinkUrl() {
        return this.aiCoinLinkUrl;
    }

    public int getAiCoinPrice() {
        return this.aiCoinPrice;
    }

    public AiStepDetail getAiQuestionUserRecord() {
        return this.aiQuestionUserRecord;
    }

    public int getAiType() {
        return this.aiType;
    }

    public long getRefreshIntervalSeconds() {
        return this.refreshIntervalSeconds;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Nullable
    public QuestionUser getUser() {
        return this.user;
    }

    public int getUserAiCoinNum() {
        return this.userAiCoinNum;
    }

    public void setAgentChatLinkUrl(@Nullable String value) {
        this.agentChatLinkUrl = value;
    }

    public void setAiCoinLinkUrl(String value) {
        this.aiCoinLinkUrl = value;
    }

    public void setAiCoinPrice(int value) {
        this.aiCoinPrice = value;
    }

    public void setAiQuestionUserRecord(AiStepDetail value) {
        this.aiQuestionUserRecord = value;
    }

    public void setAiType(int value) {
        this.aiType = value;
    }

    public void setRefreshIntervalSeconds(long value) {
        this.refreshIntervalSeconds = value;
    }

    public void setTitle(@Nullable String value) {
        this.title = value;
    }

    public void setUser(@Nullable QuestionUser value) {
        this.user = value;
    }

    public void setUserAiCoinNum(int value) {
        this.userAiCoinNum = value;
    }
}
