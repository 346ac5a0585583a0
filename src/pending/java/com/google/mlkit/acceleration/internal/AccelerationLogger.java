package com.google.mlkit.acceleration.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A logger interface for logging within the acceleration manager pipeline. */
@KeepForSdk
public interface AccelerationLogger<OptionsT extends AcceleratableDetectorOptions<OptionsT>> {

  /** Logs an error of the acceleration infra. */
  @KeepForSdk
  void logAccelerationInfraError(@NonNull AccelerationInfraException error);

  /**
   * Logs the error that happened during running the benchmark pipeline.
   *
   * @param runOptions the options that were being benchmarked
   * @param error the Throwable that caused the error
   */
  @KeepForSdk
  void logBenchmarkPipelineError(@NonNull OptionsT runOptions, @Nullable Throwable error);

  /** Logs the mini-benchmark result. */
  @KeepForSdk
  void logBenchmarkResult(
      @NonNull OptionsT runOptions, @NonNull MiniBenchmarkResult miniBenchmarkResult);
}
