package app.media.website;

import android.os.Bundle;
import android.view.View;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;

/**
 * Both load hooks do nothing, so the empty state set in initViews is never replaced.
 */
public class MediaWebsiteFragment extends LazyLoadFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_website;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // This page has no content of its own, so it always shows the empty state
        showEmpty();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void loadData2() {
    }
}
