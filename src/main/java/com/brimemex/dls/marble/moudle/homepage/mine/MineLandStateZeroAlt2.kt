/*
 * Writes 0 under the state key of the passed map.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

internal object MineLandStateZeroAlt2 : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it["state"] = 0
    }
}
