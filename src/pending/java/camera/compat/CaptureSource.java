/*
 * Base class for a capture resource whose close does nothing and whose four config getters all
 * return null. Subclasses override only what they supply, and the Collector in CaptureSourceList
 * drops the null results.
 */
package camera.compat;

import androidx.camera.core.impl.t0_2;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**抓拍资源*/
@RequiresApi(21)
public abstract class CaptureSource {

    /**抓拍资源的关闭*/
    public void close() {
    }

    /**抓拍配置*/
    @Nullable
    public t0_2 getCaptureConfig() {
        return null;
    }

    /**重复使用的cam配置*/
    @Nullable
    public t0_2 getRepeatingConfig() {
        return null;
    }

    /**表面使用的cam配置*/
    @Nullable
    public t0_2 getSessionConfig() {
        return null;
    }

    /**cam配置*/
    @Nullable
    public t0_2 getCameraConfig() {
        return null;
    }
}
