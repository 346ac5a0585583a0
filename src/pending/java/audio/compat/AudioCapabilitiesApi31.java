package audio.compat;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

import d.o0_2;
import d.u_2;
import d.x0_2;

/**
 * Wrappers for AudioCapabilities and AudioRecord.Builder calls that require API 31.
 */
@x0_2(31)
public final class AudioCapabilitiesApi31 {

    /**
     * Supported input channel counts may come back as several separate ranges.
     */
    @u_2
    @o0_2
    public static Range<Integer>[] getInputChannelCountRanges(@o0_2 MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getInputChannelCountRanges();
    }

    @u_2
    public static int getMinInputChannelCount(@o0_2 MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    @u_2
    public static void setContext(@o0_2 AudioRecord.Builder builder,
                                                              @o0_2 Context context) {
        builder.setContext(context);
    }
}
