/*
 * List fragment for the all-characters page, combining BaseListFragment with list-page and paging
 * callbacks.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allCharacter.ui;

import app.callback2.PageListener;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;
import app.main.android.marble.module.list.ListPageView;

public class AllCharacterRecommendFragment extends BaseListFragment implements ListPageView, PageListener {
}
