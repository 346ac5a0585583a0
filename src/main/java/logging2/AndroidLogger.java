/*
 * An SLF4J logger that writes to Android's logcat under a single tag. Every level method reduces
 * to one of two paths. logIfLoggable takes a plain message and an optional throwable, and
 * logFormatted fills {} placeholders through MessageFormatter. Both first ask Log.isLoggable for
 * the tag, so disabled levels cost no formatting. They then call emit, which appends any stack
 * trace and prints. The VERBOSE, DEBUG, INFO, WARN and ERROR priorities stand for trace to error,
 * and marker arguments are dropped by MarkerIgnoringBase.
 */
package logging2;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * An adapter for logging with logcat under Android.
 */
public class AndroidLogger extends MarkerIgnoringBase {

  private static final long serialVersionUID = -1227274521521287937L;

  /**
   * @param name
   *            The name for this logger, used as the logcat tag.
   */
  public AndroidLogger(final String name) {
    // name is the field inherited from the slf4j base class; it serves both as the logger's name
    // and as the logcat tag.
    this.name = name;
  }

  public final void logFormatted(final int priority, final String format,
    final Object... arguments) {

    // Checking before formatting skips the work when the level is off. For example, format "took
    // {} ms" with argument 42 becomes "took 42 ms". A trailing Throwable left over after the
    // placeholders comes back as p.getThrowable() and gets its stack trace appended.
    if (this.isLoggable(priority)) {
      final FormattingTuple p = MessageFormatter.arrayFormat(format,
        arguments);
      this.emit(priority, p.getMessage(), p.getThrowable());
    }

  }

  public final boolean isLoggable(final int level) {
    // Log.isLoggable by default reports INFO and above as loggable, so debug and trace output is
    // dropped unless the tag's log level is lowered on the device.
    return Log.isLoggable(this.name, level);
  }

  public final void logIfLoggable(final int priority, final String message,
    final Throwable t) {
    if (this.isLoggable(priority)) {
      this.emit(priority, message, t);
    }
  }

  /**
   * Log a message object with the {@link Log#DEBUG DEBUG} level.
   * 
   * @param message
   *            the message object to be logged
   */
  @Override
  public void debug(final String message) {
    this.logIfLoggable(Log.DEBUG, message, null);
  }

  public final void emit(final int priority, final String msg, final Throwable tr) {
    // The stack trace goes on its own line after the message; with no throwable the message is
    // printed as is.
    final String m = (tr != null) ? msg + '\n' + Log.getStackTraceString(tr)
      : msg;

    // Log.println writes the whole string as one entry at the given priority, so a multi-line
    // stack trace stays with its message.
    Log.println(priority, this.name, m);
  }

  /**
   * Log a message object with the {@link Log#ERROR ERROR} level.
   * 
   * @param message
   *            the message object to be logged
   */
  @Override
  public void error(final String message) {
    this.logIfLoggable(Log.ERROR, message, null);
  }

  /**
   * Log a message object with the {@link Log#INFO INFO} level.
   * 
   * @param message
   *            the message object to be logged
   */
  @Override
  public void info(final String message) {
    this.logIfLoggable(Log.INFO, message, null);
  }

  @Override
  public boolean isDebugEnabled() {
    // Each isXEnabled method uses the same check as the matching log call, so a caller guarding
    // with it sees exactly whether output would appear.
    return this.isLoggable(Log.DEBUG);
  }

  @Override
  public boolean isErrorEnabled() {
    return this.isLoggable(Log.ERROR);
  }

  @Override
  public boolean isInfoEnabled() {
    return this.isLoggable(Log.INFO);
  }

  @Override
  public boolean isTraceEnabled() {
    return this.isLoggable(Log.VERBOSE);
  }

  @Override
  public boolean isWarnEnabled() {
    return this.isLoggable(Log.WARN);
  }

  @Override
  public void trace(final String message) {
    this.logIfLoggable(Log.VERBOSE, message, null);
  }

  @Override
  public void warn(final String message) {
    this.logIfLoggable(Log.WARN, message, null);
  }

  @Override
  public void debug(final String format, final Object arg) {
    // A single argument goes into the varargs array, so it is formatted like any other argument
    // list.
    this.logFormatted(Log.DEBUG, format, arg);
  }

  @Override
  public void error(final String format, final Object arg) {
    this.logFormatted(Log.ERROR, format, arg);
  }

  @Override
  public void info(final String format, final Object arg) {
    this.logFormatted(Log.INFO, format, arg);
  }

  @Override
  public void trace(final String format, final Object arg) {
    this.logFormatted(Log.VERBOSE, format, arg);
  }

  @Override
  public void warn(final String format, final Object arg) {
    this.logFormatted(Log.WARN, format, arg);
  }

  @Override
  public void debug(final String format, final Object arg1, final Object arg2) {
    // Two arguments fill the first two {} placeholders in order.
    this.logFormatted(Log.DEBUG, format, arg1, arg2);
  }

  @Override
  public void error(final String format, final Object arg1, final Object arg2) {
    this.logFormatted(Log.ERROR, format, arg1, arg2);
  }

  @Override
  public void info(final String format, final Object arg1, final Object arg2) {
    this.logFormatted(Log.INFO, format, arg1, arg2);
  }

  @Override
  public void trace(final String format, final Object arg1, final Object arg2) {
    this.logFormatted(Log.VERBOSE, format, arg1, arg2);
  }

  @Override
  public void warn(final String format, final Object arg1, final Object arg2) {
    this.logFormatted(Log.WARN, format, arg1, arg2);
  }

  @Override
  public void debug(final String format, final Object... arguments) {
    // The array is passed straight through, so its elements fill the placeholders in order.
    this.logFormatted(Log.DEBUG, format, arguments);
  }

  @Override
  public void error(final String format, final Object... arguments) {
    this.logFormatted(Log.ERROR, format, arguments);
  }

  @Override
  public void info(final String format, final Object... arguments) {
    this.logFormatted(Log.INFO, format, arguments);
  }

  @Override
  public void trace(final String format, final Object... arguments) {
    this.logFormatted(Log.VERBOSE, format, arguments);
  }

  @Override
  public void warn(final String format, final Object... arguments) {
    this.logFormatted(Log.WARN, format, arguments);
  }

  @Override
  public void debug(final String message, final Throwable t) {
    // Throwable overloads skip MessageFormatter: the message is printed literally, including any
    // {} in it, followed by the stack trace.
    this.logIfLoggable(Log.DEBUG, message, t);
  }

  @Override
  public void error(final String message, final Throwable t) {
    this.logIfLoggable(Log.ERROR, message, t);
  }

  @Override
  public void info(final String message, final Throwable t) {
    this.logIfLoggable(Log.INFO, message, t);
  }

  @Override
  public void trace(final String message, final Throwable t) {
    this.logIfLoggable(Log.VERBOSE, message, t);
  }

  @Override
  public void warn(final String message, final Throwable t) {
    this.logIfLoggable(Log.WARN, message, t);
  }

}
