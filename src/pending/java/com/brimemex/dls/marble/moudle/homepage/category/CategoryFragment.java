package com.brimemex.dls.marble.moudle.homepage.category;

import app.main.android.marble.common.fragment.FavoriteCategory;

/**
 * Declares no members of its own, so all behavior comes from FavoriteCategory.
 */
public class CategoryFragment extends FavoriteCategory {
}
