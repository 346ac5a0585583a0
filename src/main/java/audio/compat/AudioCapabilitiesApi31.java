/*
 * Static pass-throughs to audio capability and recording-builder methods that exist only from API
 * 31. Each is @DoNotInline so the newer call stays in this class, and callers must check the
 * device's API level first.
 */
package audio.compat;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(31)
public final class AudioCapabilitiesApi31 {

    /**
     * Returns the platform's ranges of supported input channel counts unchanged.
     */
    @DoNotInline
    @NonNull
    public static Range<Integer>[] getInputChannelCountRanges(@NonNull MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getInputChannelCountRanges();
    }

    @DoNotInline
    public static int getMinInputChannelCount(@NonNull MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    /**
     * Changes the caller's builder in place; nothing is returned.
     */
    @DoNotInline
    public static void setContext(@NonNull AudioRecord.Builder builder,
                                                              @NonNull Context context) {
        builder.setContext(context);
    }
}
