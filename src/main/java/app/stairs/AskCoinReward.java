/*
 * Holds reward data as six mutable nullable fields: a Boolean flag, an Integer count, three text
 * strings and a topic id. They are read and written only through plain getters and setters, with
 * no validation and no derived state. Every field starts non-null (FALSE, 0 or an empty string),
 * so a null appears only after a setter is given one.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class AskCoinReward
{
    /**
     * Read this with Boolean.TRUE.equals(getCanGetAward()) wherever null is possible, because
     * unboxing it directly in a condition throws NullPointerException once setCanGetAward(null)
     * has run.
     */
    @Nullable
    private Boolean canGetAward = Boolean.FALSE;
    @Nullable
    private Integer currentAskCoin = 0;
    @Nullable
    private String text1 = "";
    @Nullable
    private String text2 = "";
    @Nullable
    private String text3 = "";
    @Nullable
    private String topicId = "";

    @Nullable
    public final Boolean getCanGetAward()
    {
        return canGetAward;
    }


    @Nullable
    public final Integer getCurrentAskCoin()
    {
        return currentAskCoin;
    }

    @Nullable
    public final String getText1()
    {
        return text1;
    }

    @Nullable
    public final String getText2()
    {
        return text2;
    }

    @Nullable
    public final String getText3()
    {
        return text3;
    }

    public final void setCanGetAward(@Nullable Boolean canGetAward)
    {
        this.canGetAward = canGetAward;
    }


    public final void setCurrentAskCoin(@Nullable Integer currentAskCoin)
    {
        this.currentAskCoin = currentAskCoin;
    }

    public final void setText1(@Nullable String text1)
    {
        this.text1 = text1;
    }

    public final void setText2(@Nullable String text2)
    {
        this.text2 = text2;
    }

    public final void setText3(@Nullable String text3)
    {
        this.text3 = text3;
    }

    @Nullable
    public final String getTopicId()
    {
        return topicId;
    }

    public final void setTopicId(@Nullable String topicId)
    {
        this.topicId = topicId;
    }

    public static final int $stable = 8;
}
