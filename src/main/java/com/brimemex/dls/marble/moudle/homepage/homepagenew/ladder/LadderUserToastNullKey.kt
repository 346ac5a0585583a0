package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

// Default lambda that yields no value for any item.
object LadderUserToastNullKey : Function1<Any?, Nothing?> {
    /**
     * With the Nothing? return type, null is the only possible result.
     */
    override fun invoke(item: Any?): Nothing? = null
}
