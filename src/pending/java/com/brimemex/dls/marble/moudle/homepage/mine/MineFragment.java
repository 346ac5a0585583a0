package com.brimemex.dls.marble.moudle.homepage.mine;

import app.core.base.lib.common.fragment.FavoriteCategory;

/**
 * Adds nothing of its own; all behaviour comes from FavoriteCategory.
 */
public class MineFragment extends FavoriteCategory {
}
