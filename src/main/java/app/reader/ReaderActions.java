package app.reader;

/** What the reader asks of its host screen. */
public interface ReaderActions {
    /** The reader has closed. */
    void onClose();
}
