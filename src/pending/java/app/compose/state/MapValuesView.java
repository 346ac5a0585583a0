/*
 * Collection view of a StateMap's values. It holds only the map reference and answers size,
 * membership and iteration by delegating each call to the map as it is at that moment, with a new
 * iterator each time.
 */
package app.compose.state;

import androidx.compose.runtime.internal.StabilityInferred;

import immutable.ImmutableCollection;

import java.util.Iterator;

import kotlin.collections.b_2;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class MapValuesView<K, V> extends b_2<V> implements ImmutableCollection<V> {
    @NonNull
    public final StateMap<K, V> map;

    public MapValuesView(@NonNull StateMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int f() {
        return map.size();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsValue(element);
    }


    public static final int stableBits = 8;

    @NonNull
    @Override
    public Iterator<V> iterator() {
        return new MapValuesIterator<>(map);
    }
}
