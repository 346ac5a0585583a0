/*
 * One static pass-through returning an encoder's quality range, available from API 28; callers
 * must check the API level first.
 */
package audio.compat;

import android.media.MediaCodecInfo;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Wrapper for MediaCodecInfo.EncoderCapabilities calls that require API 28.
 */
@RequiresApi(28)
public final class EncoderCapabilitiesApi28 {

    @DoNotInline
    @NonNull
    public static Range<Integer> getQualityRange(@NonNull
                                                    MediaCodecInfo.EncoderCapabilities
                                                    encoderCapabilities) {
        return encoderCapabilities.getQualityRange();
    }
}
