package com.google.mlkit.acceleration.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

/**
 * Per-pipeline rules that decide which run configs may be tried for a given options instance.
 */
@KeepForSdk
public interface AllowlistConfig<OptionsT extends AcceleratableDetectorOptions<OptionsT>> {

  /**
   * Returns the path (within the assets folder) containing the bundled version of the GPU
   * compatibility allowlist.
   */
  @KeepForSdk
  @NonNull
  String getBundledAllowlistAssetPath();

  /** Returns whether the run configuration is compatible with the options. */
  @KeepForSdk
  boolean isRunConfigCompatibleWithOptions(
      @NonNull String configName, @NonNull OptionsT runOptions);

  /** Returns whether the generic GPU allowlist should be checked for the given run config. */
  @KeepForSdk
  boolean shouldCheckGenericGpuAllowlist(@NonNull String configName);
}
