/*
 * Puts state = 0 into the map it receives.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

internal object MineLandStateZeroAlt : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it["state"] = 0
    }
}
