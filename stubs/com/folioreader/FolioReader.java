// Stand-in for FolioReader-Android's FolioReader (com.folioreader), which no registry serves: the reader's entry
// point, holding its config, start position and listeners and opening a book in FolioActivity.
package com.folioreader;

import android.content.Context;
import android.content.Intent;

import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.room.BookDatabase;
import com.folioreader.ui.FolioActivity;

public class FolioReader {

    public interface ReadLocatorListener {
        void saveReadLocator(ReadLocator readLocator, float percent);
    }

    public interface OnHighlightListener {
        void onHighlight(HighLight highlight, HighLight.HighLightAction type);
    }

    public interface OnClosedListener {
        void onFolioReaderClosed();
    }

    private static FolioReader instance;

    private Config config = new Config();
    private ReadLocator readLocator;
    private ReadLocatorListener readLocatorListener;
    private OnHighlightListener onHighlightListener;
    private OnClosedListener onClosedListener;

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    /** Drops the reader and its listeners. */
    public static synchronized void clear() {
        instance = null;
    }

    public Config getConfig() { return config; }

    public FolioReader setConfig(Config config) {
        this.config = config;
        return this;
    }

    public ReadLocator getReadLocator() { return readLocator; }

    public FolioReader setReadLocator(ReadLocator readLocator) {
        this.readLocator = readLocator;
        return this;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener listener) {
        this.readLocatorListener = listener;
        return this;
    }

    public FolioReader setOnHighlightListener(OnHighlightListener listener) {
        this.onHighlightListener = listener;
        return this;
    }

    public FolioReader setOnClosedListener(OnClosedListener listener) {
        this.onClosedListener = listener;
        return this;
    }

    public void openBook(Context context, String filePath, String bookId) {
        Intent intent = new Intent(context, FolioActivity.class);
        intent.putExtra(FolioActivity.EXTRA_FILE_PATH, filePath);
        intent.putExtra(FolioActivity.EXTRA_BOOK_ID, bookId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by the reader when the position changes: saves it locally and tells the listener. */
    public void onReadLocatorChanged(Context context, ReadLocator locator, float percent) {
        readLocator = locator;
        BookDatabase.getInstance(context).readLocationDao().save(locator.getBookId(), locator);
        if (readLocatorListener != null) {
            readLocatorListener.saveReadLocator(locator, percent);
        }
    }

    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {
        if (onHighlightListener != null) {
            onHighlightListener.onHighlight(highlight, type);
        }
    }

    /** Called by the reader when it closes. */
    public void onClosed() {
        if (onClosedListener != null) {
            onClosedListener.onFolioReaderClosed();
        }
    }
}
