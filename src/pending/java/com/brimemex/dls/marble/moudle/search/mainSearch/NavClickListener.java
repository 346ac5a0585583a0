/*
 * Click handler shared by two top-bar controls of BigSearchActivity, which picks its action by
 * index. Index 0 logs a back event and runs the activity's own back handling, which steps back
 * through tab history. Index 1 logs a search event and relaunches the search page with initPage
 * set to the tab now on screen, using the same numbering BigSearchActivity reads from that extra.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity;

import app.main.core.base.common.track.Analytics;
import app.main.core.base.module.search.big.tab.article.ui.ArticleSearchFragment;
import app.main.core.base.module.search.big.tab.book.ui.BookSearchFragment;
import app.main.core.base.module.search.big.tab.community.ui.CommunitySearchFragment;
import app.main.core.base.module.search.big.tab.entry.ui.ItemSearchFragment;
import app.main.core.base.module.search.big.tab.overall.ui.OverallSearchFragment;
import app.main.core.base.module.search.big.tab.pic.ui.PicSearchFragment;
import app.main.core.base.module.search.big.tab.user.ui.UserSearchFragment;

public final class NavClickListener implements View.OnClickListener {
    public final Object target;

    @Override
    public final void onClick(View view) {
        int initPage;
        SearchActivity.Launcher launcher;
        // Both cases cast target and call getCurrentFragment, so target must be a
        // BigSearchActivity with a non-empty tab history. Any other index reaches throw null,
        // which raises NullPointerException.
        switch (this.index) {
            case 0:
                Analytics.Companion.logEvent(((BigSearchActivity) this.target).getCurrentFragment(), "topBar", "back");
                ((BigSearchActivity) this.target).onBackPressed();
                return;
            case 1:
                Analytics.Companion.logEvent(((BigSearchActivity) this.target).getCurrentFragment(), "topBar", "search");
                Bundle bundle = new Bundle();
                Fragment fragment = ((BigSearchActivity) this.target).getCurrentFragment();
                // The instanceof chain maps the current fragment back to its initPage number; for
                // example a PicSearchFragment gives 4, and an unmatched type gives 0.
                if (fragment instanceof OverallSearchFragment) {
                    initPage = 0;
                } else if (fragment instanceof ItemSearchFragment) {
                    initPage = 1;
                } else if (fragment instanceof BookSearchFragment) {
                    initPage = 2;
                } else if (fragment instanceof ArticleSearchFragment) {
                    initPage = 3;
                } else if (fragment instanceof PicSearchFragment) {
                    initPage = 4;
                } else if (fragment instanceof UserSearchFragment) {
                    initPage = 5;
                } else if (fragment instanceof CommunitySearchFragment) {
                    initPage = 6;
                } else {
                    initPage = 0;
                }
                // The bundle goes to the launcher as extras along with the current query; the
                // arguments 0 and 1 are passed to action as they stand.
                bundle.putInt("initPage", initPage);
                launcher = SearchActivity.action((BigSearchActivity) this.target, 0, 1);
                launcher.searchContent = ((BigSearchActivity) this.target).mSearchContent;
                launcher.extras = bundle;
                launcher.launch();
                return;
            default:
                throw null;
        }
    }

    public NavClickListener(int index, Object target) {
        super();
        this.index = index;
        this.target = target;
    }

    /**
     * Selects the case in onClick: 0 for back, 1 for search.
     */
    public final int index;
}
