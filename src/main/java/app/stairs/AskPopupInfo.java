/*
 * Carries the button text, icon, message, remark and two coin counts for an ask popup as nullable
 * fields, read and written only through plain accessors. The constructor fills every field with an
 * empty string or zero, so a new instance returns no nulls until a setter passes one in.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AskPopupInfo {
    public static final int $stable = 8;
    @Nullable
    private String askBtnText;
    /**
     * askCoin and askConsumeCoin are separate counts; nothing here relates them, so any check of
     * one against the other is left to callers.
     */
    @Nullable
    private Integer askCoin;
    @Nullable
    private Integer askConsumeCoin;
    @Nullable
    private String icon;

    @Nullable
    private String message;

    @Nullable
    private String remark;

    public AskPopupInfo() {
        this.askBtnText = "";
        this.askCoin = 0;
        this.askConsumeCoin = 0;
        this.icon = "";
        this.message = "";
        this.remark = "";
    }

    @Nullable
    public final String getAskBtnText() {
        return this.askBtnText;
    }

    public final void setAskBtnText(@Nullable String askBtnText) {
        this.askBtnText = askBtnText;
    }

    @Nullable
    public final Integer getAskCoin() {
        return this.askCoin;
    }

    /**
     * Boxed Integer: passing null clears the count, and unboxing it later without a check throws
     * NullPointerException.
     */
    public final void setAskCoin(@Nullable Integer askCoin) {
        this.askCoin = askCoin;
    }

    @Nullable
    public final Integer getAskConsumeCoin() {
        return this.askConsumeCoin;
    }

    public final void setAskConsumeCoin(@Nullable Integer askConsumeCoin) {
        this.askConsumeCoin = askConsumeCoin;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }
}
