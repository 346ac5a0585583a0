// Stand-in for ML Kit pose detection's options base (com.google.mlkit.vision.pose), which no registry serves: only
// the members the app and its copy of AccuratePoseDetectorOptions call.
package com.google.mlkit.vision.pose;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;

public abstract class PoseDetectorOptionsBase {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;
    public static final int CPU = 1;
    public static final int GPU = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STREAM_MODE, SINGLE_IMAGE_MODE})
    public @interface DetectorMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CPU, GPU})
    public @interface HardwareConfig {
    }

    private final int detectorMode;
    private final int[] hardwareConfigs;
    private final Executor executor;
    private final String personModel;
    private final String landmarkModel;

    protected PoseDetectorOptionsBase(Builder<?> builder) {
        detectorMode = builder.detectorMode;
        hardwareConfigs = builder.hardwareConfigs;
        executor = builder.executor;
        personModel = builder.personModel;
        landmarkModel = builder.landmarkModel;
    }

    public int getDetectorMode() {
        return detectorMode;
    }

    public static abstract class Builder<B extends Builder<B>> {
        private int detectorMode = STREAM_MODE;
        private int[] hardwareConfigs = {CPU};
        private Executor executor;
        private boolean bundledModel;
        private String personModel;
        private String landmarkModel;

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setDetectorMode(@DetectorMode int detectorMode) {
            this.detectorMode = detectorMode;
            return self();
        }

        public B setPreferredHardwareConfigs(@HardwareConfig int preferred, @HardwareConfig int... fallbacks) {
            int[] configs = new int[fallbacks.length + 1];
            configs[0] = preferred;
            System.arraycopy(fallbacks, 0, configs, 1, fallbacks.length);
            this.hardwareConfigs = configs;
            return self();
        }

        public B setExecutor(Executor executor) {
            this.executor = executor;
            return self();
        }

        /** The model files the detector loads (bundled in the app or downloaded). */
        protected B setModelInfo(boolean bundledModel, String personModel, String landmarkModel) {
            this.bundledModel = bundledModel;
            this.personModel = personModel;
            this.landmarkModel = landmarkModel;
            return self();
        }

        public abstract PoseDetectorOptionsBase build();
    }
}
