/*
 * List fragment for the all-books recommendations, built on BaseListFragment and the
 * AllBookRecommendView contract.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allBook.ui;

import app.main.android.marble.module.home.category.book.contract.AllBookRecommendView;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;

public class AllBookRecommendFragment extends BaseListFragment implements AllBookRecommendView {
}
