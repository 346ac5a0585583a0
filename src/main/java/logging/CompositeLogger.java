/*
 * Fans each log call out to a list of LogAdapters, and an adapter receives a message only when its
 * shouldLog accepts the priority and tag. The level methods e, i, v, w and d all call log with the
 * matching android.util.Log priority. log replaces a null message with an empty string and appends
 * a formatted stack trace when a throwable is given. isLoggable and getSize combine the adapters'
 * answers, and clear drops every adapter.
 */
package logging;

import android.util.Log;

import app.util.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import logger.LogAdapter;

/**
 * Default implementation for composite mode.
 *
 */
public class CompositeLogger implements Logger2 {

  public final List<LogAdapter> loggers = new ArrayList<>();

  @Override public boolean isLoggable() {
    // With no adapters the composite reports loggable. Otherwise a single adapter that is not
    // loggable makes the result false, and the loop still queries every adapter.
    if(CollectionUtils.isCollectionEmpty(loggers)) {
      return true;
    }else {
      boolean loggable = true;
      for(LogAdapter logger:loggers) {
        if (!logger.isLoggable()) {
          loggable = false;
        }
      }
      return loggable;
    }
  }

  @Override public long getSize() {
    if(CollectionUtils.isCollectionEmpty(loggers)) {
      return 0;
    }else {
        // Adds up the adapters' sizes as a long, so an empty list gives 0.
        long rs=0;
        for(LogAdapter logger:loggers) {
          rs=rs + logger.getSize();
        }
        return rs;
    }

  }

  @Override public void clear() {
    this.loggers.clear();
  }

  @Override public void addAppender(@NonNull LogAdapter appender) {
    loggers.add(appender);
  }

  @Override public void e(@Nullable String tag, @Nullable String msg) {
    log(Log.ERROR, tag, msg, null);
  }

  @Override public void e(@Nullable String tag, @Nullable String msg,
      @Nullable Throwable tr) {
    log(Log.ERROR, tag, msg, tr);
  }

  @Override public void i(@Nullable String tag, @Nullable String msg) {
    log(Log.INFO, tag, msg, null);
  }

  public final String formatThrowable(Throwable error) {
    if (error == null) {
      return "";
    }

    // Network errors are logged without a stack trace.
    Throwable tempError = error;
    // Walks the cause chain, starting with the error itself. A match at any depth suppresses the
    // whole trace, for example an IOException whose cause is an UnknownHostException.
    do {
      if (tempError instanceof UnknownHostException) {
        return "";
      }
      tempError = tempError.getCause();
    } while (tempError != null);

    // printStackTrace writes the throwable and its causes into the in-memory buffer, which is
    // flushed before it is read back as a string.
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    error.printStackTrace(printWriter);
    printWriter.flush();
    return stringWriter.toString();
  }

  @Override public void log(int priority, @Nullable String tag, @Nullable String msg,
      @Nullable Throwable tr) {
    String message = msg != null ? msg : "";

    if (tr != null) {
      // The trace is joined straight after the message with no separator. For a null msg, the
      // logged text is the trace alone.
      message += formatThrowable(tr);
    }

    for (LogAdapter logger : loggers) {
      if (logger.shouldLog(priority, tag)) {
        logger.append(priority, tag, message);
      }
    }
  }

  @Override public void v(@Nullable String tag, @Nullable String msg) {
    log(Log.VERBOSE, tag, msg, null);
  }

  @Override public void w(@Nullable String tag, @Nullable String msg) {
    log(Log.WARN, tag, msg, null);
  }

  @Override public void d(@Nullable String tag, @Nullable String msg) {
    log(Log.DEBUG, tag, msg, null);
  }

}
