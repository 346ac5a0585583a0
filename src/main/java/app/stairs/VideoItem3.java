/*
 * Pairs a MediaDetail video with a show type code, its display text and a selection flag, all
 * behind plain accessors.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import app.certificate.MediaDetail;

@StabilityInferred(parameters = 0)
public final class VideoItem3
{
    @Nullable
    private Integer showType = 0;
    @Nullable
    private String showTypeText = "";
    /**
     * This field has no initializer, so getVideo() returns null until setVideo is called.
     */
    @Nullable
    private MediaDetail video;
    /**
     * A primitive boolean, so unlike the other fields it can never be null and starts false; its
     * getter is getSelected() rather than isSelected().
     */
    private boolean selected;

    public final boolean getSelected()
    {
        return selected;
    }

    @Nullable
    public final Integer getShowType()
    {
        return showType;
    }

    @Nullable
    public final String getShowTypeText()
    {
        return showTypeText;
    }

    @Nullable
    public final MediaDetail getVideo()
    {
        return video;
    }

    public final void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public final void setShowType(@Nullable Integer showType)
    {
        this.showType = showType;
    }

    public final void setShowTypeText(@Nullable String showTypeText)
    {
        this.showTypeText = showTypeText;
    }

    public final void setVideo(@Nullable MediaDetail mediaDetail)
    {
        video = mediaDetail;
    }

    public static final int $stable = 8;
}
