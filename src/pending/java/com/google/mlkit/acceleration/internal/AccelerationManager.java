/*
 * Picks the options a detector should run with. An allowlist helper turns the caller's options
 * into candidate run configs, a benchmark helper orders them, and the first ranked config wins.
 * Both helpers are built once in the constructor from the same context, pipeline id and logger,
 * and are reused on every call. When ranking leaves nothing, the caller's options are cloned under
 * the default config name instead.
 */
package com.google.mlkit.acceleration.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.List;

/** Manager for getting the best configuration to run the inference pipeline. */
@KeepForSdk
public abstract class AccelerationManager<
    OptionsT extends AcceleratableDetectorOptions<OptionsT>, InputT, ResultT> {
  /**
   * Debug messages are written only when Log.isLoggable returns true for this tag.
   */
  private static final String TAG = "AccelerationManager";

  private final AllowlistHelper allowlistHelper;
  private final BenchmarkHelper benchmarkHelper;

  @KeepForSdk
  public AccelerationManager(
      @NonNull Context context,
      @NonNull PipelineId pipelineId,
      @NonNull AllowlistConfig<OptionsT> allowlistConfig,
      @NonNull MiniBenchmarkConfig<OptionsT, InputT, ResultT> miniBenchmarkConfig,
      @NonNull AccelerationLogger<OptionsT> logger) {

    allowlistHelper =
        new AllowlistHelper(context, pipelineId, allowlistConfig, logger);

    benchmarkHelper =
        new BenchmarkHelper(context, pipelineId, miniBenchmarkConfig, logger);
  }

  /** Gets the options with best configuration for running the options. */
  @KeepForSdk
  @CheckResult
  @NonNull
  public OptionsT getBestConfiguredOptions(@NonNull OptionsT options) {
    List<RunConfig<OptionsT>> configsToBenchmark =
        allowlistHelper.getCandidateConfigs(options);
    // Only the configs returned by the allowlist helper are passed on for ranking.
    List<RunConfig<OptionsT>> configsOrdered = benchmarkHelper.rankConfigs(configsToBenchmark);
    if (configsOrdered.isEmpty()) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "getBestConfiguredOptions: fall back to default config");
      }
      // The fallback uses the same "default_config" name that RunConfig.isDefaultConfig checks,
      // and passes false for isMiniBenchmarkRunning, as RunConfig.getRunOptions does.
      return options.cloneWithRunConfigAssigned(
          "default_config", /* isMiniBenchmarkRunning= */ false);
    }
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "getBestConfiguredOptions: " + configsOrdered.get(0).getConfigName());
    }
    // Index 0 is taken as the best config; getRunOptions clones that config's base options with
    // its config name assigned.
    return configsOrdered.get(0).getRunOptions();
  }
}
