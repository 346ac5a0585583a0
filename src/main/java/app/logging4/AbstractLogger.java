/*
 * Base for loggers, holding a public LogSettings formatter and a Logger2 printer that subclasses
 * read inside log().
 */
package app.logging4;

import app.log.Logger2;
import log.LogSettings;

public abstract class AbstractLogger {
    public LogSettings formatter;
    public Logger2 printer;

    public abstract void log(int priority, String tag, String message);

    public void setFormatter(LogSettings formatter){
        this.formatter=formatter;
    }

    public void setPrinter(Logger2 printer){
        this.printer = printer;
    }
}
