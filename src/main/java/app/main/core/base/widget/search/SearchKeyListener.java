package app.main.core.base.widget.search;

import android.view.KeyEvent;
import android.view.View;

import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

/**
 * Enter on the search box's text field starts a search with the typed text.
 */
public class SearchKeyListener implements View.OnKeyListener {
    public final SearchLayout host;

    public SearchKeyListener(SearchLayout host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up counts, so one press gives one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP
                && host.listener != null) {
            host.listener.onSearch(host.getText());
        }
        // False keeps the default handling of the key.
        return false;
    }
}
