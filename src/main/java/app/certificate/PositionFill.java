/*
 * One text fill for an image: the text, its color, a bold flag and a set of positions.
 * PositionFillSet groups these with the image url.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PositionFill {
    public static final int $stable = 8;
    /**
     * Defaults to false. The color beside it is a plain string, with no parsing done here.
     */
    @Nullable
    private Boolean bold = false;
    @Nullable
    private String color;
    @Nullable
    private String fillText;
    /**
     * Two-dimensional array of boxed Integers, so inner arrays may differ in length and hold null
     * elements. getPositionList returns the array itself, so writes through it change this object.
     */
    @Nullable
    private Integer[][] positionList;

    @Nullable
    public final Boolean getBold() {
        return this.bold;
    }

    @Nullable
    public final String getColor() {
        return this.color;
    }

    @Nullable
    public final String getFillText() {
        return this.fillText;
    }

    @Nullable
    public final Integer[][] getPositionList() {
        return this.positionList;
    }

    public final void setBold(@Nullable Boolean bold) {
        this.bold = bold;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

    public final void setFillText(@Nullable String fillText) {
        this.fillText = fillText;
    }

    public final void setPositionList(@Nullable Integer[][] positionList) {
        this.positionList = positionList;
    }
}
