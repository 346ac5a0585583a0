/*
 * Defines the writer contract: start18 begins asynchronous initialization, write accepts a task,
 * stop closes storage.
 */
package log2;

import com.brimemex.android.library.debugsdk.model.UploadTask;
import com.brimemex.android.library.debugsdk.open.DLogConfig;

/**
 * 日志写入器接口
 */

public interface LogWriter {

    long getInstancePointer();

    boolean write(UploadTask task);

    void stop();

    void onExtraConfig(DLogConfig config);

    void start18();
}
