/*
 * Declares a subtype of FavoriteCategory that adds no members.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;

public class RecommendInfoFragment extends FavoriteCategory {
}
