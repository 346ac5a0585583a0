/*
 * Wraps one mutable string-keyed map; getStateMap hands out the live map, so callers put and read
 * state directly.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.mapbase;

import java.io.Serializable;
import java.util.HashMap;

public final class AbstractMapState implements Serializable {

    private final HashMap<String, Object> stateMap = new HashMap<>();

    public final HashMap<String, Object> getStateMap() {
        return stateMap;
    }
}
