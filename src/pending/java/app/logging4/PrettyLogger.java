/*
 * Builds one log line from brace-wrapped sections for time, environment, thread and stack trace,
 * each switched on by the formatter. It then appends the message with newlines turned into HTML
 * breaks and passes the line to the printer. The formatter is read without a null check, so
 * setFormatter must be called before log.
 */
package app.logging4;

import log.LogHelper;

public class PrettyLogger extends AbstractLogger {
    public static final String HTML_LINE_BREAK = " <br> ";
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    @Override
    public void log(int priority, String tag, String message) {
        StringBuilder logString = new StringBuilder();
        if(formatter.isShowTime()) {
            logString .append("{TIME:").append(LogHelper.getFormattedDate()).append("} ");
        }
        if(formatter.isShowEnvInfo()) {
            logString .append("{ENV:").append(LogHelper.getDeviceInfo()).append("} ");
        }
        if(formatter.isShowThreadInfo()) {
            logString .append("{THREAD:").append(LogHelper.getThreadName()).append("} ");
        }

        if(formatter.getMethodCount()>0) {
            logString.append("{TRACE:");
            String[] frameInfo = LogHelper.getStackTraceLines(formatter.getMethodCount());
            for (int index = 0; index < frameInfo.length; index++) {
                logString.append(frameInfo[index] + ".");
            }
            logString.append("} ");
        }
        // replaceAll treats the separator as a regex, and "\n" or "\r\n" holds no special
        // characters, so "a\nb" becomes "a <br> b".
        message= message.replaceAll(LINE_SEPARATOR,HTML_LINE_BREAK);
        logString.append(message).append(LINE_SEPARATOR);
        if (printer != null) {
            printer.log(priority, tag, logString.toString());
        }
    }


}
