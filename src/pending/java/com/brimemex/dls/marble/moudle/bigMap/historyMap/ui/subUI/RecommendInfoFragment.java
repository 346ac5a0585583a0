package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import shared.app.core.lib.common.base.FavoriteCategory;

/**
 * Adds nothing to FavoriteCategory. It is the type its view binding is built against.
 */
public class RecommendInfoFragment extends FavoriteCategory {
}
