package com.brimemex.dls.marble.moudle.user.favorite.bean

import java.io.Serializable

/**
 * A tab of the favorites screen: its display [name] and the favorite [type] it lists. Serializable
 * because the category screen receives it as an Intent extra.
 */
class FavoriteCategory(val name: String, val type: String) : Serializable
