package pager;

import androidx.annotation.NonNull;

import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase;
import com.brimemex.dls.marble.moudle.translationScroll.TranslationScrollView;

import java.util.List;

/**
 * Supplies the pages of a {@link TranslationScrollView}: one item per page, turned into a
 * scrollable on demand, and receives the events the scrollables raise.
 */
public abstract class PageAdapter<T> {

    public List<T> pages;
    /** Index of the page shown first. */
    public int startIndex;
    public TranslationScrollView pager;

    public PageAdapter(List<T> pages, int startIndex) {
        this.pages = pages;
        this.startIndex = startIndex;
    }

    public void attachTo(TranslationScrollView pager) {
        this.pager = pager;
    }

    public TranslationScrollView getPager() {
        return pager;
    }

    public abstract TransScrollBase createScrollable(T item, int index);

    /** Passes an event raised by {@code source} to {@link #onScrollEvent}. */
    public void notifyEvent(@NonNull TransScrollBase source, int event, Object... data) {
        onScrollEvent(source, event, data);
    }

    /** Does nothing by default; subclasses react to the events they need. */
    public void onScrollEvent(@NonNull TransScrollBase source, int event, Object... data) {
    }
}
