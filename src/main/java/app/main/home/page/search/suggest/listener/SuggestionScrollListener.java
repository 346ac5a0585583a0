package app.main.home.page.search.suggest.listener;

import com.brimemex.dls.marble.common.view.ObservableScrollView;
import com.brimemex.dls.marble.moudle.upload.ui.EditAuthorActivity;

/**
 * Set on the author page's scroll view while its suggestion card shows; the scroll view hides
 * the host's card when it scrolls.
 */
public class SuggestionScrollListener implements ObservableScrollView.ScrollChangedListener {
    public final EditAuthorActivity host;

    public SuggestionScrollListener(EditAuthorActivity host) {
        this.host = host;
    }
}
