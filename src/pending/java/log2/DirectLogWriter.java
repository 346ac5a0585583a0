/*
 * Writes each task synchronously on the calling thread once initialization has finished, and drops
 * anything that arrives earlier; it needs no setup after storage opens.
 */
package log2;

import com.brimemex.android.library.debugsdk.model.UploadTask;
import com.brimemex.android.library.debugsdk.open.DLogConfig;

import debuglog.DebugLogger;

public class DirectLogWriter extends BaseLogWriter {

    public DirectLogWriter(DLogConfig config) {
        super(config);
    }


    @Override
    public boolean write(UploadTask task) {
         if (initialized) {
             return writeModel(task);
         }
         DebugLogger.warn("not Init, drop log");
         return false;
    }

    @Override
    public void onInitialized() {

    }
}
