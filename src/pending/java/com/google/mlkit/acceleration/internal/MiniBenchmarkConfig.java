package com.google.mlkit.acceleration.internal;

import android.util.Pair;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

import java.util.List;

/** Configuration for running mini-benchmark. */
@KeepForSdk
public interface MiniBenchmarkConfig<
    OptionsT extends AcceleratableDetectorOptions<OptionsT>, InputT, ResultT> {

  /** Closes and releases the detector. */
  @NonNull
  @KeepForSdk
  Task<Void> closeDetector();

  /** Returns the correctness score. */
  @KeepForSdk
  float getCorrectnessScore(
      @NonNull InputT input, @NonNull ResultT expectedResult, @NonNull ResultT actualResult);

  /** Returns the threshold for correctness. */
  @KeepForSdk
  float getCorrectnessScoreThreshold();

  /** Returns a options instance used to decode the serialized options. */
  @KeepForSdk
  @NonNull
  OptionsT getDefaultOptionsAsDecoder();

  /** Returns the inputs and expected results for correctness testing. */
  @KeepForSdk
  @NonNull
  List<Pair<InputT, ResultT>> getInputsWithExpectedResults(@NonNull OptionsT runOptions);

  /** Returns the repetition number of latency benchmark. */
  @KeepForSdk
  int getLatencyBenchmarkRepetitionNumber();

  /** Returns the maximum try number. */
  @KeepForSdk
  int getMaxRetryCount();

  /** Returns the seconds to wait for each task. */
  @KeepForSdk
  int getTaskTimeoutSeconds();

  /** Returns the Worker class used for the mini benchmark. */
  @KeepForSdk
  @NonNull
  Class<? extends MiniBenchmarkWorker<OptionsT, InputT, ResultT>> getWorkerClass();

  /** Returns true if requires device to be idle when running mini-benchmark. */
  @KeepForSdk
  boolean requireDeviceIdle();

  /** Initializes the detector for correctness benchmark. */
  @NonNull
  @KeepForSdk
  Task<Void> initDetectorForCorrectnessBenchmark(@NonNull OptionsT runOptions);

  /** Initializes the detector for latency benchmark. */
  @NonNull
  @KeepForSdk
  Task<Void> initDetectorForLatencyBenchmark(@NonNull OptionsT runOptions);

  /** Runs the detector for one input. */
  @NonNull
  @KeepForSdk
  Task<ResultT> runDetector(@NonNull InputT input);
}
