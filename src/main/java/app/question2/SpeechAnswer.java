package app.question2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.l_2;

/**
 * A spoken text and its expected text. Both are null until set.
 */
@StabilityInferred(parameters = 0)
public final class SpeechAnswer {
    public static final int $stable = 8;
    @l_2
    private String voiceText;
    @l_2
    private String rightText;

    @l_2
    public final String getRightText() {
        return this.rightText;
    }

    @l_2
    public final String getVoiceText() {
        return this.voiceText;
    }

    public final void setRightText(@l_2 String rightText) {
        this.rightText = rightText;
    }

    public final void setVoiceText(@l_2 String voiceText) {
        this.voiceText = voiceText;
    }
}
