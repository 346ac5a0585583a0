/*
 * Configures the accurate pose detector. Each setter is re-declared only to return this Builder
 * for chaining and hands the value to the shared base builder. build() then fixes the
 * person-detector and full landmark model assets before creating the options.
 */
package com.google.mlkit.vision.pose.accurate;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;

import java.util.concurrent.Executor;

/** Accurate pose detector configuration options. */
public class AccuratePoseDetectorOptions extends PoseDetectorOptionsBase {

  /** Builder for {@link AccuratePoseDetectorOptions}. */
  public static class Builder
      extends PoseDetectorOptionsBase.Builder<AccuratePoseDetectorOptions.Builder> {

    @NonNull
    @Override
    public AccuratePoseDetectorOptions.Builder setDetectorMode(
        @PoseDetectorOptionsBase.DetectorMode int detectorMode) {
      // The base builder is generic over this Builder, so its setter already returns this type and
      // no cast is needed.
      return super.setDetectorMode(detectorMode);
    }

    @NonNull
    @Override
    public AccuratePoseDetectorOptions.Builder setPreferredHardwareConfigs(
        @PoseDetectorOptionsBase.HardwareConfig int preferredHardwareConfig,
        @NonNull @PoseDetectorOptionsBase.HardwareConfig int... fallbackHardwareConfigs) {
      return super.setPreferredHardwareConfigs(
          preferredHardwareConfig, fallbackHardwareConfigs);
    }

    @NonNull
    @Override
    public AccuratePoseDetectorOptions.Builder setExecutor(@NonNull Executor executor) {
      return super.setExecutor(executor);
    }

    @Override
    @NonNull
    public AccuratePoseDetectorOptions build() {
      // Runs on every build(), after any setter calls, so the built options always carry these two
      // model asset paths.
      super.setModelInfo(
          false,
          "mlkit_pose/pose_person_detector_f16.tflite",
          "mlkit_pose/pose_landmark_detector_full_f16_inf.tflite");
      return new AccuratePoseDetectorOptions(this);
    }
  }

  /**
   * Private, so instances come only from Builder.build(), after the model info has been set.
   */
  private AccuratePoseDetectorOptions(Builder builder) {
    super(builder);
  }
}
