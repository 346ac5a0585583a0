package audio.compat;

import android.media.AudioFormat;
import android.media.AudioRecord;

import d.a1_2;
import d.o0_2;
import d.u_2;
import d.x0_2;

/**
 * Wrappers for AudioRecord.Builder calls that require API 23.
 */
@x0_2(23)
public final class AudioRecordBuilderApi23 {

    /**
     * Call only on API 23 or later, where AudioRecord.Builder exists.
     */
    @u_2
    @o0_2
    public static AudioRecord.Builder createBuilder() {
        return new AudioRecord.Builder();
    }

    @u_2
    public static void setAudioFormat(
            @o0_2 AudioRecord.Builder builder,
            @o0_2 AudioFormat format) {
        builder.setAudioFormat(format);
    }

    @u_2
    public static void setAudioSource(@o0_2 AudioRecord.Builder builder, int source) {
        builder.setAudioSource(source);
    }

    @u_2
    public static void setBufferSizeInBytes(@o0_2 AudioRecord.Builder builder, int bufferSize) {
        builder.setBufferSizeInBytes(bufferSize);
    }

    /**
     * Callers must hold the RECORD_AUDIO permission before calling this.
     */
    @a1_2("android.permission.RECORD_AUDIO")
    @u_2
    @o0_2
    public static AudioRecord build(@o0_2 AudioRecord.Builder builder) {
        return builder.build();
    }
}
