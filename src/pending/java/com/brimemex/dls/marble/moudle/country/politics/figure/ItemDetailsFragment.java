package com.brimemex.dls.marble.moudle.country.politics.figure;

import g.app.main.core.common.base.FavoriteCategory;

/**
 * Declares no members of its own.
 */
public class ItemDetailsFragment extends FavoriteCategory {

}
