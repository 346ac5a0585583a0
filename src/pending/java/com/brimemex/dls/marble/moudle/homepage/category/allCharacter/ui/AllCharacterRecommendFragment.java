package com.brimemex.dls.marble.moudle.homepage.category.allCharacter.ui;

import app.main.android.marble.common.callback.PageListener;
import app.main.android.marble.module.list.BaseListFragment;
import app.main.android.marble.module.list.ListPageView;

/**
 * Declares no members of its own, so all behavior comes from BaseListFragment.
 */
public class AllCharacterRecommendFragment extends BaseListFragment implements ListPageView, PageListener {
}
