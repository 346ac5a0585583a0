// Stand-in for the video-on-demand upload SDK's client, which no registry serves: only the members this app calls.
// There is no upload server here: an upload reads the file's size, reports it, and ends with a failure result.
package upload;

import android.content.Context;

import java.io.File;

public class UploadClient {
    public static final int CODE_FILE_MISSING = 1001;
    public static final int CODE_NO_SERVER = 1002;

    private final Context context;
    private final String customKey;
    private UploadModels.UploadCallback callback;
    private int appId;

    public UploadClient(Context context, String customKey) {
        this.context = context;
        this.customKey = customKey;
    }

    public void setCallback(UploadModels.UploadCallback callback) {
        this.callback = callback;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void upload(UploadModels.UploadRequest request) {
        File file = request.filePath == null ? null : new File(request.filePath);
        UploadModels.UploadResult result = new UploadModels.UploadResult();
        if (file == null || !file.isFile()) {
            result.code = CODE_FILE_MISSING;
            result.message = "File not found: " + request.filePath;
        } else {
            if (callback != null) {
                callback.onProgress(0, file.length());
            }
            result.code = CODE_NO_SERVER;
            result.message = "No video upload server for app " + appId;
        }
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    /** Uploads end as soon as they start here, so there is none running to stop. */
    public void cancel() {
    }
}
