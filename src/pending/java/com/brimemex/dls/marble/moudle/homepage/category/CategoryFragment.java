/*
 * Category page fragment that inherits all of its behaviour from FavoriteCategory.
 */
package com.brimemex.dls.marble.moudle.homepage.category;

import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;

public class CategoryFragment extends FavoriteCategory {
}
