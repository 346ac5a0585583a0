/*
 * Identifies a detection pipeline by four strings: namespace, name, client library name and client
 * library version, read through abstract getters. Instances are made through the nested Builder
 * from builder(). Its setters return the builder so calls can be chained before build().
 */
package com.google.mlkit.acceleration.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

/** Identifies a detection pipeline. */
@KeepForSdk
public abstract class PipelineId {
  @KeepForSdk
  @NonNull
  public static Builder builder() {
    // Each call returns a new PipelineIdBuilder, so settings are not shared between builds.
    return new PipelineIdBuilder();
  }

  /** Returns client ML library name. */
  @KeepForSdk
  @NonNull
  public abstract String getClientLibraryName();

  /** Returns client ML library version. */
  @KeepForSdk
  @NonNull
  public abstract String getClientLibraryVersion();

  /** Returns name of the detector. */
  @KeepForSdk
  @NonNull
  public abstract String getName();

  /** Returns namespace for the detector. */
  @KeepForSdk
  @NonNull
  public abstract String getNamespace();

  /**
   * Each setter returns a Builder so calls can be chained; build() then produces the PipelineId.
   */
  @KeepForSdk
  public abstract static class Builder {
    @KeepForSdk
    @NonNull
    public abstract PipelineId build();

    @KeepForSdk
    @NonNull
    public abstract Builder setClientLibraryName(@NonNull String clientLibraryName);

    @KeepForSdk
    @NonNull
    public abstract Builder setClientLibraryVersion(@NonNull String clientLibraryVersion);

    @KeepForSdk
    @NonNull
    public abstract Builder setName(@NonNull String name);

    @KeepForSdk
    @NonNull
    public abstract Builder setNamespace(@NonNull String namespace);
  }
}
