/*
 * Supplies a named SLF4J logger factory through getLogger.
 */
package app.logging5;

import org.slf4j.ILoggerFactory;

public interface LoggerProvider {
  ILoggerFactory getLogger();
  String getName();
}
