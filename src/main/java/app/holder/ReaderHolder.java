package app.holder;

import android.content.Context;

import app.core2.AppHolder;
import app.reader.ConfigProvider;
import app.reader.ReaderCallback;

import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;

/** The app's handle on the epub reader (FolioReader): settings, start position, listeners and opening. */
public class ReaderHolder {

    public interface HighlightListener {
        void onHighlightChanged(HighLight highLight, HighLight.HighLightAction action);
    }

    private static ReaderHolder instance;

    private boolean addToBookShelf;
    private boolean free;
    private boolean purchase;

    public static synchronized ReaderHolder getInstance() {
        if (instance == null) {
            instance = new ReaderHolder();
        }
        return instance;
    }

    /** Closes the reader: the holder and the reader drop their state and listeners. */
    public static synchronized void close() {
        instance = null;
        FolioReader.clear();
    }

    /** Uses the config; with override (or when none is saved yet) it also becomes the saved one. */
    public ReaderHolder withConfig(Config config, boolean override) {
        Context context = AppHolder.getContext();
        if (override || !ConfigProvider.hasConfig(context)) {
            ConfigProvider.saveConfig(context, config);
        }
        FolioReader.get().setConfig(config);
        return this;
    }

    public ReaderHolder setReadLocatorListener(ReaderCallback callback) {
        FolioReader.get()
            .setReadLocatorListener(callback::onReadLocatorChanged)
            .setOnClosedListener(callback::onClose);
        return this;
    }

    public ReaderHolder setHighlightListener(HighlightListener listener) {
        FolioReader.get().setOnHighlightListener(listener::onHighlightChanged);
        return this;
    }

    public void setAddToBookShelf(boolean addToBookShelf) {
        this.addToBookShelf = addToBookShelf;
    }

    /** Whether the open book is on the user's bookshelf, and its free/purchased state (for the reader's panels). */
    public boolean isAddToBookShelf() { return addToBookShelf; }
    public boolean isFree() { return free; }
    public boolean isPurchase() { return purchase; }

    public void setLocator(ReadLocator locator) {
        FolioReader.get().setReadLocator(locator);
    }

    public void open(String filePath, String bookId, boolean isFree, boolean isPurchase) {
        this.free = isFree;
        this.purchase = isPurchase;
        FolioReader.get().openBook(AppHolder.getContext(), filePath, bookId);
    }
}
