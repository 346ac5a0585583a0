/*
 * Marks the given parameter map with state set to 0.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

internal object MineLandStateZero : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it["state"] = 0
    }
}
