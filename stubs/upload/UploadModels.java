// Stand-in for the video-on-demand upload SDK's models, which no registry serves: only the members this app uses.
package upload;

public final class UploadModels {
    private UploadModels() {
    }

    public interface UploadCallback {
        void onProgress(long current, long total);

        void onComplete(UploadResult result);
    }

    /** code 0 is success; videoId, remotePath and thumb name the uploaded video on the server. */
    public static class UploadResult {
        public int code;
        public String message;
        public String videoId;
        public String remotePath;
        public String thumb;
    }

    public static class UploadRequest {
        public String signature;
        public String filePath;
    }
}
