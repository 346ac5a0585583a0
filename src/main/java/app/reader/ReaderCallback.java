package app.reader;

import com.folioreader.model.locators.ReadLocator;

/** Reports from the reader to its host: the reading position, and (as {@link ReaderActions}) closing. */
public interface ReaderCallback extends ReaderActions {
    void onReadLocatorChanged(ReadLocator readLocator, float percent);
}
