package logging;

import androidx.annotation.Nullable;

import logger.LogAdapter;

/**
 * Forwards log messages to a set of {@link LogAdapter}s. The level methods mirror those of
 * {@link android.util.Log}.
 */
public interface Logger2 {

  /** Returns true if all appenders are loggable; false otherwise.
   * See {@link LogAdapter#isLoggable()}.*/
  boolean isLoggable();

  /** Returns the sum of sizes for all appenders.*/
  long getSize();

  /** Removes all appenders. */
  void clear();

  /**
   * Adds a new {@link LogAdapter} to this composed appender.
   *
   * @param appender the real appender implementation.
   */
  void addAppender(@Nullable LogAdapter appender);

  /**
   * Send an {@link android.util.Log#ERROR} log message.
   *
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   */
  void e(@Nullable String tag, @Nullable String msg);

  /**
   * Send an {@link android.util.Log#ERROR} log message.
   *
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   * @param tr An exception to log
   */
  void e(@Nullable String tag, @Nullable String msg, @Nullable Throwable tr);

  /**
   * Send an {@link android.util.Log#INFO} log message.
   *
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   */
  void i(@Nullable String tag, @Nullable String msg);

  /**
   * Logs to all the appenders directly using the {@link LogAdapter#shouldLog(int, String)} result to
   * know if the message should be appended or not.
   *
   * @param priority Log priority.
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   * @param tr An exception to log
   */
  void log(int priority, @Nullable String tag, @Nullable String msg, @Nullable Throwable tr);

  /**
   * Send an {@link android.util.Log#VERBOSE} log message.
   *
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   */
  void v(@Nullable String tag, @Nullable String msg);


  /**
   * Send an {@link android.util.Log#WARN} log message.
   *
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   */
  void w(@Nullable String tag, @Nullable String msg);

  /**
   * Send an {@link android.util.Log#DEBUG} log message.
   *
   * @param tag Used to identify the source of a log message.
   * @param msg Message to be logged. The actual message to be logged.
   */
  void d(@Nullable String tag, @Nullable String msg);

}
