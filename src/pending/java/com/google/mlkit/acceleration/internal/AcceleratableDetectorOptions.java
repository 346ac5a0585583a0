package com.google.mlkit.acceleration.internal;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_acceleration.zzaf;
import com.google.android.gms.internal.mlkit_acceleration.zzp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The options for detectors that may be accelerated. */
@KeepForSdk
public interface AcceleratableDetectorOptions<OptionsT> {

  /** Helper for decoding the key-value string to options. */
  @KeepForSdk
  class KeyValueDecoder {

    /**
     * Returns null instead of throwing when the text is null or not a valid int, so a bad value
     * reads the same as a missing key. The debug line is written only when debug logging is
     * enabled for the "AcceleratableOptions" tag.
     */
    @Nullable
    private static Integer parseIntOrNull(@Nullable String intValueStr) {
      if (intValueStr == null) {
        return null;
      }
      try {
        return Integer.parseInt(intValueStr);
      } catch (NumberFormatException e) {
        if (Log.isLoggable("AcceleratableOptions", Log.DEBUG)) {
          Log.d("AcceleratableOptions", "Value cannot be parsed to int: " + intValueStr);
        }
        return null;
      }
    }

    /**
     * Keys map to raw value strings; getString casts each value back to String.
     */
    private final Map entries;

    private KeyValueDecoder(String keyValueStr) {
      // Entries are separated by " && ", keys and values by " == ".
      entries =
          zzaf.zzd(" && ")
              .zzc()
              .zzb(" == ")
              .zza(keyValueStr);
    }

    @KeepForSdk
    @NonNull
    public static KeyValueDecoder newInstance(@NonNull String keyValueStr) {
      return new KeyValueDecoder(keyValueStr);
    }

    @KeepForSdk
    @Nullable
    public Boolean getBoolean(@NonNull String key) {
      String boolValueStr = getString(key);
      // Only the exact strings "true" and "false" map to a Boolean; anything else yields null.
      if (Boolean.TRUE.toString().equals(boolValueStr)) {
        return true;
      } else if (Boolean.FALSE.toString().equals(boolValueStr)) {
        return false;
      } else {
        return null;
      }
    }

    @KeepForSdk
    @Nullable
    public Integer getInt(@NonNull String key) {
      String intValueStr = getString(key);
      return parseIntOrNull(intValueStr);
    }

    /**
     * Returns null when the key is absent, and also when any single item fails to parse, so one
     * bad item discards the whole array. The encoder's trailing separator is why empty items must
     * be skipped: "1 , 2 , " yields {1, 2}.
     */
    @KeepForSdk
    @Nullable
    public int[] getIntArray(@NonNull String key) {
      String arrayValueStr = getString(key);
      if (arrayValueStr == null) {
        return null;
      }
      // Array items are separated by " , "; empty items are skipped.
      Iterable<String> intValueStrs =
          zzaf.zzd(" , ")
              .zze(zzp.zzb())
              .zzc()
              .zzf(arrayValueStr);
      ArrayList<Integer> ints = new ArrayList<>();
      for (String intValueStr : intValueStrs) {
        Integer i = parseIntOrNull(intValueStr);
        if (i == null) {
          return null;
        }
        ints.add(i);
      }
      // Unboxes the parsed Integers into a primitive array of the same length and order.
      Object[] intObjects = ints.toArray();
      int[] intPrims = new int[intObjects.length];
      for (int i = 0; i < intObjects.length; i++) {
        intPrims[i] = ((Number) intObjects[i]).intValue();
      }
      return intPrims;
    }

    /**
     * Null when the key was never encoded, including keys whose value was null at encode time.
     */
    @KeepForSdk
    @Nullable
    public String getString(@NonNull String key) {
      return (String) entries.get(key);
    }
  }

  /** Helper for encoding the options into a key-value string. */
  @KeepForSdk
  class KeyValueEncoder {

    @KeepForSdk
    @NonNull
    public static KeyValueEncoder newInstance() {
      return new KeyValueEncoder();
    }

    /**
     * Pairs keep insertion order, and a repeated key is stored again rather than replaced.
     */
    private final List pairs = new ArrayList<Pair<String, String>>();

    @KeepForSdk
    @NonNull
    public KeyValueEncoder addBoolean(@NonNull String key, boolean value) {
      // Writes "true" or "false", the only two strings getBoolean accepts.
      return addString(key, value + "");
    }

    @KeepForSdk
    @NonNull
    public KeyValueEncoder addInt(@NonNull String key, int value) {
      return addString(key, value + "");
    }

    @KeepForSdk
    @NonNull
    public KeyValueEncoder addIntArray(@NonNull String key, @Nullable int[] value) {
      // A null array adds no entry, so getIntArray later returns null for this key.
      if (value == null) {
        return this;
      }
      // Every item gets a trailing " , ", the last one included: {1, 2} becomes "1 , 2 , ". An
      // empty array becomes "", which is still stored because it is not null.
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < value.length; i++) {
        sb.append(value[i]);
        sb.append(" , ");
      }
      return addString(key, sb.toString());
    }

    @KeepForSdk
    @NonNull
    public KeyValueEncoder addString(@NonNull String key, @Nullable String value) {
      // Null values are dropped, so the key is absent on decode rather than mapped to an empty
      // string.
      if (value != null) {
        pairs.add(new Pair(key, value));
      }
      return this;
    }

    /**
     * Every pair ends with " && ", e.g. key "a" with value true gives "a == true && ". Keys and
     * values are written unescaped, so they must not contain " == " or " && ".
     */
    @KeepForSdk
    @NonNull
    public String encode() {
      StringBuilder sb = new StringBuilder();
      for (Pair kv : (List<Pair>) pairs) {
        sb.append((String) kv.first);
        sb.append(" == ");
        sb.append((String) kv.second);
        sb.append(" && ");
      }
      return sb.toString();
    }
  }

  /** Returns a copy of this options with the given run config assigned. */
  @KeepForSdk
  @NonNull
  OptionsT cloneWithRunConfigAssigned(@NonNull String configName, boolean isMiniBenchmarkRunning);

  /** Decodes the serialized options to the options instance. */
  @KeepForSdk
  @NonNull
  OptionsT decode(@NonNull String optionsStr);

  /** Encodes this options to a string. */
  @KeepForSdk
  @NonNull
  String encode();

  /** Returns the preferred hardware configs. */
  @KeepForSdk
  @NonNull
  int[] getPreferredHardwareConfigs();

  /** Returns the name of the run config assigned to this options, if any. */
  @KeepForSdk
  @Nullable
  String getRunConfigName();

  /** Returns whether this options is used for benchmarking. */
  @KeepForSdk
  boolean isForBenchmark();
}
