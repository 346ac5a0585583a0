package progress;

import com.brimemex.dls.marble.common.net.upload.ProgressInfo;

/**
 * Told how the download of one url goes, by {@link ProgressManager}.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);

    void onSuccess(String url);
}
