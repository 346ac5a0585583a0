/*
 * Groups the style settings for a result display: Integer values for a plain, a success and a fail
 * variant of both image and background, plus three strings for a general, a right and a wrong
 * lottie. It only stores them; nothing here picks a variant from a result. There is no constructor
 * or initializer, so every property is null until set, and readers must supply their own fallback.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ResultStyle {
    public static final int $stable = 8;
    @Nullable
    private Integer background;
    /**
     * The field and accessor names keep their spelling as written, including the capital G in
     * failBackGround and the underscores in the lottie properties, so anything that matches
     * properties by name must use those exact forms.
     */
    @Nullable
    private Integer failBackGround;
    @Nullable
    private Integer failImage;
    @Nullable
    private Integer image;
    @Nullable
    private String result_lottie;
    @Nullable
    private String result_right_lottie;
    @Nullable
    private String result_wrong_lottie;
    @Nullable
    private Integer successBackground;
    @Nullable
    private Integer successImage;

    @Nullable
    public final Integer getBackground() {
        return this.background;
    }

    @Nullable
    public final Integer getFailBackGround() {
        return this.failBackGround;
    }

    @Nullable
    public final Integer getFailImage() {
        return this.failImage;
    }

    @Nullable
    public final Integer getImage() {
        return this.image;
    }

    @Nullable
    public final String getResult_lottie() {
        return this.result_lottie;
    }

    @Nullable
    public final String getResult_right_lottie() {
        return this.result_right_lottie;
    }

    @Nullable
    public final String getResult_wrong_lottie() {
        return this.result_wrong_lottie;
    }

    @Nullable
    public final Integer getSuccessBackground() {
        return this.successBackground;
    }

    @Nullable
    public final Integer getSuccessImage() {
        return this.successImage;
    }

    /**
     * Setters store the value as given with no check that it is non-null or valid.
     */
    public final void setBackground(@Nullable Integer background) {
        this.background = background;
    }

    public final void setFailBackGround(@Nullable Integer failBackGround) {
        this.failBackGround = failBackGround;
    }

    public final void setFailImage(@Nullable Integer failImage) {
        this.failImage = failImage;
    }

    public final void setImage(@Nullable Integer image) {
        this.image = image;
    }

    public final void setResult_lottie(@Nullable String result_lottie) {
        this.result_lottie = result_lottie;
    }

    public final void setResult_right_lottie(@Nullable String result_right_lottie) {
        this.result_right_lottie = result_right_lottie;
    }

    public final void setResult_wrong_lottie(@Nullable String result_wrong_lottie) {
        this.result_wrong_lottie = result_wrong_lottie;
    }

    public final void setSuccessBackground(@Nullable Integer successBackground) {
        this.successBackground = successBackground;
    }

    public final void setSuccessImage(@Nullable Integer successImage) {
        this.successImage = successImage;
    }
}
