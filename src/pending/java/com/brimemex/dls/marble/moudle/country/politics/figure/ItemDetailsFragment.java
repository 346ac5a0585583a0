/*
 * Declares no members of its own, so all of its behavior comes from FavoriteCategory.
 */
package com.brimemex.dls.marble.moudle.country.politics.figure;

import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;

public class ItemDetailsFragment extends FavoriteCategory {

}
