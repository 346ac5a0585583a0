package audio.compat;

import android.media.MediaMuxer;

import d.o0_2;
import d.u_2;
import d.x0_2;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Wrapper for the MediaMuxer constructor that requires API 26.
 */
@x0_2(26)
public final class MediaMuxerApi26 {

    /**
     * The FileDescriptor constructor needs API 26; it throws IOException when the file cannot be
     * opened for writing.
     */
    @u_2
    @o0_2
    public static MediaMuxer createMediaMuxer(
            @o0_2 FileDescriptor fd, int format)
            throws IOException{
        return new MediaMuxer(fd, format);
    }
}
