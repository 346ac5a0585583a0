package audio.compat;

import android.media.MediaCodecInfo;
import android.util.Range;

import d.o0_2;
import d.u_2;
import d.x0_2;

/**
 * Wrapper for MediaCodecInfo.EncoderCapabilities calls that require API 28.
 */
@x0_2(28)
public final class EncoderCapabilitiesApi28 {

    @u_2
    @o0_2
    public static Range<Integer> getQualityRange(@o0_2
                                                    MediaCodecInfo.EncoderCapabilities
                                                    encoderCapabilities) {
        // The returned range bounds the quality values this encoder accepts.
        return encoderCapabilities.getQualityRange();
    }
}
