package editor.provider;

/** One line of the log, as read back from where it was written. */
public final class LogEntry {

    private final String message;

    public LogEntry(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
