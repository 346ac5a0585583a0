/*
 * Empty subclass that adds nothing to what FavoriteCategory provides.
 */
package com.brimemex.dls.marble.moudle.homepage.mine;

import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;

public class MineFragment extends FavoriteCategory {
}
