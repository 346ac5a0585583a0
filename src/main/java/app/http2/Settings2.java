package app.http2;

import java.util.Arrays;

/**
 * {@code Settings2} holds a set of configuration values recorded with integer ids.
 *
 * <p>All unknown ids are ignored and one bit one id.
 */
public final class Settings2 {

  public static final int ENABLE_PUSH = 2;
  
  public static final int HEADER_TABLE_SIZE = 1;

  public static final int MAX_CONCURRENT_STREAMS = 4;

  public static final int INITIAL_WINDOW_SIZE = 7;

  public static final int MAX_FRAME_SIZE = 5;
  
  public static final int MAX_HEADER_LIST_SIZE = 6;

  /**
   * Max setting id supported, all id must less than {@code SETTING_COUNT}.
   */
  public static final int SETTING_COUNT = 10;

  /**
   * Value returned for {@link Settings2#INITIAL_WINDOW_SIZE} when it is not set.
   */
  public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

  /** Bit set of the ids that have a value. */
  public int present;
  /**
   * Indexed by setting id, 0 to 9. An entry only counts when its bit in present is set.
   */
  public final int[] values = new int[SETTING_COUNT];

  public Settings2() {
  }

  /**
   * Clear setting flag and empty setting values.
   */
  public void clear() {
    present = 0;
    Arrays.fill(values, 0);
  }

  /**
   * Gets the setting value via id, 0 for default.
   */
  public int getSetting(int id) {
    // Does not check present, and throws ArrayIndexOutOfBoundsException for an id outside 0 to 9.
    return values[id];
  }

  /**
   * Returns the value for {@link Settings2#ENABLE_PUSH} same as boolean, if not presented return the
   * default value.
   */
  public boolean getEnablePush(boolean defaultValue) {
    // Only a stored value of exactly 1 reads as true; any other value reads as false.
    int value = (present & (1 << ENABLE_PUSH)) != 0 ? values[ENABLE_PUSH] : defaultValue ? 1 : 0;
    return value == 1;
  }

  /**
   * Returns the value for the {@link Settings2#HEADER_TABLE_SIZE}, if not presented return -1.
   */
  public int getHeaderTableSize() {
    // -1 tells an absent size apart from a stored 0.
    return (present & (1 << HEADER_TABLE_SIZE)) != 0 ? values[HEADER_TABLE_SIZE] : -1;
  }

  /**
   * Returns the value for the {@link Settings2#INITIAL_WINDOW_SIZE}, if not presented return
   * {@link Settings2#DEFAULT_INITIAL_WINDOW_SIZE}.
   */
  public int getInitialWindowSize() {
    return (present & (1 << INITIAL_WINDOW_SIZE)) != 0
        ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
  }

  /**
   * Returns the value for the {@link Settings2#MAX_CONCURRENT_STREAMS}, if not presented return
   * the default value.
   */
  public int getMaxConcurrentStreams(int defaultValue) {
    return (present & (1 << MAX_CONCURRENT_STREAMS)) != 0
        ? values[MAX_CONCURRENT_STREAMS] : defaultValue;
  }

  /**
   * Returns the value for the {@link Settings2#MAX_FRAME_SIZE}, if not presented return
   * the default value.
   */
  public int getMaxFrameSize(int defaultValue) {
    return (present & (1 << MAX_FRAME_SIZE)) != 0
        ? values[MAX_FRAME_SIZE] : defaultValue;
  }

  /**
   * Returns the value for the {@link Settings2#MAX_HEADER_LIST_SIZE}, if not presented return
   * the default value.
   */
  public int getMaxHeaderListSize(int defaultValue) {
    return (present & (1 << MAX_HEADER_LIST_SIZE)) != 0
        ? values[MAX_HEADER_LIST_SIZE] : defaultValue;
  }

  /**
   * Returns true if the setting id value is presented, otherwise returns false.
   */
  public boolean isSet(int id) {
    // Java uses only the low five bits of the shift count, so ids of 32 or more alias lower bits;
    // isSet(33) tests id 1.
    return ((1 << id) & present) != 0;
  }

  /**
   * Returns the size of setting items already set.
   */
  public int size() {
    // Counts the set bits; present 0b10010110 gives 4.
    return Integer.bitCount(present);
  }

  /**
   * Copies every value set in {@code other} into this setting.
   */
  public void merge(Settings2 other) {
    // Only ids set in other are copied, and they overwrite ours. Ids set only here are kept.
    for (int i = 0; i < SETTING_COUNT; i++) {
      if (!other.isSet(i)) {
        continue;
      }
      set(i, other.getSetting(i));
    }
  }

  /** Overwrites and returns this setting. */
  public Settings2 set(int id, int value) {
    // Out-of-range ids leave both present and values untouched.
    if (id < 0 || id >= values.length) {
      return this; // Discard unknown settings.
    }
    // Setting an id again keeps one bit, and the last value wins.
    present |= 1 << id; // Indicate that we've received this setting.
    values[id] = value;
    return this;
  }
}
