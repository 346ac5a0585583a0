/*
 * Base for runnable upload jobs: run checks that taskInfo has a non-empty name and path, then
 * hands a File for that path to the subclass's execute.
 */
package cos.upload;

import android.text.TextUtils;

import zi.TaskInfo;

import java.io.File;

public abstract class UploadTask implements Runnable {

    public static final int ERROR_NO_FILE = 10001;
    public static final int ERROR_UPLOAD_FAILED = 10002;

    public TaskListener listener;
    public TaskInfo taskInfo;

    public void notifyFailure() {
        if (listener != null) {
            listener.onError(ERROR_UPLOAD_FAILED);
        }
    }

    @Override
    public void run() {
        // Every missing-data case reports ERROR_UPLOAD_FAILED, and with no listener set the
        // failure goes unreported.
        if (taskInfo == null || TextUtils.isEmpty(taskInfo.name)) {
            notifyFailure();
            return;
        }
        if (TextUtils.isEmpty(taskInfo.path)) {
            notifyFailure();
            return;
        }
        // The file's existence is not checked here; execute receives it as is.
        File file = new File(taskInfo.path);
        execute(file);
    }


    public abstract void execute(File file);

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public interface TaskListener {
        void onError(int code);
    }
}
