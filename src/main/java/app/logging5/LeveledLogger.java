/*
 * SLF4J Logger with numeric levels spaced ten apart, plus one log call that takes the level and
 * caller class explicitly.
 */
package app.logging5;

import org.slf4j.Logger;

import org.slf4j.Marker;

public interface LeveledLogger extends Logger {
  int TRACE_LEVEL = 0;
  int DEBUG_LEVEL = 10;
  int INFO_LEVEL = 20;
  int WARN_LEVEL = 30;
  int ERROR_LEVEL = 40;

  void log(Marker marker, String fqcn, int level, String message, Object[] arguments, Throwable t);
}
