/*
 * Set view of a StateMap's keys. It keeps only a reference to the map, delegates size and
 * membership to it and builds a fresh key iterator per call, so each call reads the map as it is
 * at that moment.
 */
package app.compose.state;

import androidx.compose.runtime.internal.StabilityInferred;

import immutable.ImmutableSet;

import java.util.Iterator;

import kotlin.collections.k_2;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class MapKeysView<K, V> extends k_2<K> implements ImmutableSet<K> {
    @NonNull
    public final StateMap<K, V> map;

    public MapKeysView(@NonNull StateMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int f() {
        return map.size();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @NonNull
    @Override
    public Iterator<K> iterator() {
        return new MapKeysIterator<>(map);
    }


    public static final int stableBits = 8;
}
