package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class AskCoinReward
{
    /**
     * Boxed Boolean: unboxing it in a condition throws NullPointerException after
     * setCanGetAward(null). Test for null or use Boolean.TRUE.equals.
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
    /**
     * topicId is a String, while the ladder ids elsewhere in this package are Long.
     */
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

    public final void setCanGetAward(@Nullable Boolean bool)
    {
        canGetAward = bool;
    }


    public final void setCurrentAskCoin(@Nullable Integer num)
    {
        currentAskCoin = num;
    }

    public final void setText1(@Nullable String str)
    {
        text1 = str;
    }

    public final void setText2(@Nullable String str)
    {
        text2 = str;
    }

    public final void setText3(@Nullable String str)
    {
        text3 = str;
    }

    @Nullable
    public final String getTopicId()
    {
        return topicId;
    }

    public final void setTopicId(@Nullable String str)
    {
        topicId = str;
    }

    public static final int $stable = 8;
}
