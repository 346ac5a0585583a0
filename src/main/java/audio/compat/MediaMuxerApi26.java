/*
 * Creates a MediaMuxer that writes to an open file descriptor, a constructor available from API
 * 26; any IOException passes to the caller.
 */
package audio.compat;

import android.media.MediaMuxer;

import androidx.annotation.NonNull;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Wrapper for the MediaMuxer constructor that requires API 26.
 */
@RequiresApi(26)
public final class MediaMuxerApi26 {

    @DoNotInline
    @NonNull
    public static MediaMuxer createMediaMuxer(
            @NonNull FileDescriptor fd, int format)
            throws IOException{
        return new MediaMuxer(fd, format);
    }
}
