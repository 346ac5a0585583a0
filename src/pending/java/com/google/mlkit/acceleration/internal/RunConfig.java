/*
 * Holds one candidate way to run a pipeline: the pipeline id, base options, a config name, a
 * mini-benchmark-required flag and an optional benchmark result. Instances are made through the
 * nested Builder. toBuilder copies all five fields into a new builder so that a changed copy can
 * be built, for example one with a result attached. getRunOptions turns the config into runnable
 * options by cloning the base options with the config name.
 */
package com.google.mlkit.acceleration.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_acceleration.zzt;
import com.google.android.gms.internal.mlkit_acceleration.zzu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Represents the config to be run. */
@KeepForSdk
public class RunConfig<OptionsT extends AcceleratableDetectorOptions<OptionsT>> {
  private final PipelineId pipelineId;
  private final OptionsT baseOptions;
  private final String configName;
  private final boolean miniBenchmarkRequired;
  /**
   * Stays null unless a result was set on the builder; toString prints it either way.
   */
  @Nullable private final MiniBenchmarkResult miniBenchmarkResult;

  /**
   * Copies the builder's fields without checks, so unset fields stay null, or false for
   * miniBenchmarkRequired. Changes made to the builder afterwards do not reach this instance.
   */
  private RunConfig(Builder<OptionsT> builder) {
    this.pipelineId = builder.pipelineId;
    this.baseOptions = builder.baseOptions;
    this.configName = builder.configName;
    this.miniBenchmarkRequired = builder.miniBenchmarkRequired;
    this.miniBenchmarkResult = builder.miniBenchmarkResult;
  }

  /** Returns the runnable options. */
  @NonNull
  public final OptionsT getRunOptions() {
    // Clones on every call rather than caching. The benchmark-running flag is false, matching the
    // default-config fallback in AccelerationManager.
    return baseOptions.cloneWithRunConfigAssigned(
        configName, /* isMiniBenchmarkRunning= */ false);
  }

  @NonNull
  @Override
  public final String toString() {
    // Only configName and miniBenchmarkResult appear in the text; pipelineId, the base options and
    // miniBenchmarkRequired are left out.
    zzt helper = zzu.zza("RunConfig");
    helper.zza("configName", configName);
    helper.zza("miniBenchmarkResult", miniBenchmarkResult);
    return helper.toString();
  }

  @NonNull
  public final OptionsT getBaseOptions() {
    return baseOptions;
  }

  @NonNull
  public final String getConfigName() {
    return configName;
  }

  @Nullable
  public final MiniBenchmarkResult getMiniBenchmarkResult() {
    return miniBenchmarkResult;
  }

  public final boolean isDefaultConfig() {
    // Compares against the literal name AccelerationManager uses for its fallback. Because equals
    // is called on the literal, a null configName gives false rather than an exception.
    return "default_config".equals(configName);
  }

  public final boolean isMiniBenchmarkRequired() {
    return miniBenchmarkRequired;
  }

  @NonNull
  public final RunConfig.Builder<OptionsT> toBuilder() {
    // Copies all five fields, including pipelineId, which RunConfig has no getter for, so a
    // rebuilt config keeps the same pipeline.
    RunConfig.Builder<OptionsT> builder = new RunConfig.Builder<>();
    builder.pipelineId = this.pipelineId;
    builder.baseOptions = this.baseOptions;
    builder.configName = this.configName;
    builder.miniBenchmarkRequired = this.miniBenchmarkRequired;
    builder.miniBenchmarkResult = this.miniBenchmarkResult;
    return builder;
  }

  @KeepForSdk
  public static class Builder<OptionsT extends AcceleratableDetectorOptions<OptionsT>> {
    /**
     * Unset fields keep their defaults, null and false, which build() passes on unchanged.
     */
    private PipelineId pipelineId;
    private OptionsT baseOptions;
    private String configName;
    private boolean miniBenchmarkRequired;
    @Nullable private MiniBenchmarkResult miniBenchmarkResult;

    @KeepForSdk
    @NonNull
    public RunConfig<OptionsT> build() {
      // Each call makes a new RunConfig from the builder's current fields, so one builder can
      // produce several configs, e.g. differing only in their benchmark result.
      return new RunConfig<>(this);
    }

    /** Sets the base options. */
    @KeepForSdk
    @NonNull
    public Builder<OptionsT> setBaseOptions(@NonNull OptionsT baseOptions) {
      this.baseOptions = baseOptions;
      return this;
    }

    @KeepForSdk
    @NonNull
    public Builder<OptionsT> setConfigName(@NonNull String configName) {
      this.configName = configName;
      return this;
    }

    @KeepForSdk
    @NonNull
    public Builder<OptionsT> setMiniBenchmarkRequired(boolean miniBenchmarkRequired) {
      this.miniBenchmarkRequired = miniBenchmarkRequired;
      return this;
    }

    @KeepForSdk
    @NonNull
    public Builder<OptionsT> setMiniBenchmarkResult(@Nullable MiniBenchmarkResult result) {
      this.miniBenchmarkResult = result;
      return this;
    }

    @KeepForSdk
    @NonNull
    public Builder<OptionsT> setPipelineId(@NonNull PipelineId pipelineId) {
      this.pipelineId = pipelineId;
      return this;
    }
  }
}
