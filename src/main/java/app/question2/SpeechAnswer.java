/*
 * Holds a spoken answer's recognized voice text next to the right text. Both are nullable strings
 * that stay null until they are set.
 */
package app.question2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SpeechAnswer {
    public static final int $stable = 8;
    @Nullable
    private String voiceText;
    @Nullable
    private String rightText;

    @Nullable
    public final String getRightText() {
        return this.rightText;
    }

    @Nullable
    public final String getVoiceText() {
        return this.voiceText;
    }

    public final void setRightText(@Nullable String rightText) {
        this.rightText = rightText;
    }

    public final void setVoiceText(@Nullable String voiceText) {
        this.voiceText = voiceText;
    }
}
