/*
 * Puts state = 1 into the map it receives.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

internal object MineLandStateOneAlt : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it["state"] = 1
    }
}
