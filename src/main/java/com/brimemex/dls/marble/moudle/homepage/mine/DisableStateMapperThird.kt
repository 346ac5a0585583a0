/*
 * Puts 0 under the map's "state" key, overwriting any earlier value.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import java.util.HashMap

private fun putState(it: HashMap<String, Any>) {
        it["state"] = 0
    }
