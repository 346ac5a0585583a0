package app.main.core.base.widget.search;

import android.text.TextUtils;
import android.view.View;

import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

/**
 * Shows the delete and image-search icons of the search box as its focus changes and tells the
 * box's listener.
 */
public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchLayout host;

    public SearchFocusChangeListener(SearchLayout host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean empty = TextUtils.isEmpty(host.getText());
        if (hasFocus) {
            if (!host.keepDeleteVisible) {
                host.deleteIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
            host.imageSearchIcon.setVisibility(empty && host.showImageSearch ? View.VISIBLE : View.GONE);
        } else {
            host.deleteIcon.setVisibility(View.GONE);
            host.imageSearchIcon.setVisibility(host.showImageSearch ? View.VISIBLE : View.GONE);
        }
        if (host.listener != null) {
            host.listener.onFocusChanged(hasFocus);
        }
    }
}
