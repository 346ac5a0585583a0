/*
 * Keeps CaptureSource objects in an i2_2 container and hands them out through a Collector
 * snapshot. Construction passes the given sources to the inherited a(...), and clone and
 * createCollector read them back through the inherited c(). A Collector copies that list once,
 * then closes every source or gathers each kind of config, skipping sources that return null.
 */
package camera.compat;

import androidx.camera.core.impl.i2_2;
import androidx.camera.core.impl.t0_2;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**资源列表**/
@RequiresApi(21)
public final class CaptureSourceList extends i2_2<CaptureSource> {

    public CaptureSourceList(@NonNull CaptureSource... sources) {
        // Arrays.asList gives a fixed-size view of the varargs array; with no arguments it is
        // empty, which is how empty() builds its instance.
        a(Arrays.asList(sources));
    }

    @NonNull
    public static CaptureSourceList empty() {
        return new CaptureSourceList();
    }

    @NonNull
    @Override
    public i2_2<CaptureSource> clone() {
        // Starts from an empty instance and feeds it c(), so the copy is a new CaptureSourceList
        // built without super.clone.
        CaptureSourceList copy = empty();
        copy.a(c());
        return copy;
    }

    @NonNull
    public Collector createCollector() {
        return new Collector(c());
    }

    /**搜集资源*/
    public final static class Collector {
        /**资源*/
        public final List<CaptureSource> sources = new ArrayList<>();

        public Collector(@NonNull List<CaptureSource> sources) {
            // Copies element by element, so later changes to the passed list do not change this
            // collector's sources.
            for (CaptureSource source : sources) {
                this.sources.add(source);
            }
        }

        @NonNull
        public List<CaptureSource> getSources() {
            return sources;
        }

        /**关闭该资源*/
        public void closeAll() {
            // Closes sources in list order; an exception from one stops the loop before later
            // sources close.
            for (CaptureSource source : sources) {
                source.close();
            }
        }

        /**抓拍配置*/
        @NonNull
        public List<t0_2> getCaptureConfigs() {
            List<t0_2> configs = new ArrayList<>();
            for (CaptureSource source : sources) {
                t0_2 config = source.getCaptureConfig();

                // Null configs are skipped, so the result can be shorter than sources: three
                // sources with one config give a list of one.
                if (config != null) {
                    configs.add(config);
                }
            }
            return configs;
        }

        /**重复使用的cam配置*/
        @NonNull
        public List<t0_2> getRepeatingConfigs() {
            List<t0_2> configs = new ArrayList<>();
            for (CaptureSource source : sources) {
                t0_2 config = source.getRepeatingConfig();

                if (config != null) {
                    configs.add(config);
                }
            }
            return configs;
        }

        /**表面使用的cam配置*/
        @NonNull
        public List<t0_2> getSessionConfigs() {
            List<t0_2> configs = new ArrayList<>();
            for (CaptureSource source : sources) {
                t0_2 config = source.getSessionConfig();

                if (config != null) {
                    configs.add(config);
                }
            }
            return configs;
        }

        /**相机参数配置*/
        @NonNull
        public List<t0_2> getCameraConfigs() {
            List<t0_2> configs = new ArrayList<>();
            for (CaptureSource source : sources) {
                t0_2 config = source.getCameraConfig();
                if (config != null) {
                    configs.add(config);
                }
            }
            return configs;
        }


    }
}
