/*
 * Wraps a failure of the acceleration infrastructure in a checked exception that records an error
 * type and, for GPU info failures, a numeric code taken from the cause. Both values are fixed in
 * the constructor.
 */
package com.google.mlkit.acceleration.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_acceleration.zze;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Exception to wrap errors of the acceleration infrastructure, such as storage access or GPU
 * information failures.
 */
@KeepForSdk
public class AccelerationInfraException extends Exception {
  /**
   * Error type values passed to the constructor; the message embeds the raw number, e.g.
   * "Acceleration infra failed with error 2".
   */
  @KeepForSdk public static final int STORAGE_ACCESS_ERROR = 1;
  @KeepForSdk public static final int GET_GPU_INFO_ERROR = 2;

  private final int errorType;
  private final int errorCode;

  @Keep
  public AccelerationInfraException(int errorType, @Nullable Throwable cause) {
    super("Acceleration infra failed with error " + errorType, cause);
    this.errorType = errorType;

    // Only GPU info errors carry an error code.
    if (errorType == GET_GPU_INFO_ERROR
        && cause instanceof zze) {
      this.errorCode = ((zze) cause).zza();
    } else {
      // -1 means no code was extracted: any type other than GET_GPU_INFO_ERROR, or a GPU info
      // error whose cause is null or not a zze.
      this.errorCode = -1;
    }
  }

  /**
   * Shorthand for the GPU info error type; the code is still read only when the cause is a zze.
   */
  public static AccelerationInfraException ofGpuInfoError(Throwable cause) {
    return new AccelerationInfraException(GET_GPU_INFO_ERROR, cause);
  }

  @KeepForSdk
  public int getErrorCode() {
    return errorCode;
  }

  @KeepForSdk
  public int getErrorType() {
    return errorType;
  }
}
