package app.logging5;

import app.logging.LogSink;

/**
 * Supplies a log sink along with a name for this provider.
 */
public interface LoggerProvider {
  LogSink getLogger();
  String getName();
}
