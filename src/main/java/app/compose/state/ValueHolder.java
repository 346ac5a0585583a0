package app.compose.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.mivenia.SingletonHolder;

import androidx.annotation.NonNull;
import app.annotation2.Nullable;

/**
 * Immutable holder of a value with two optional links; {@code SingletonHolder.instance} marks a
 * missing link.
 */
@StabilityInferred(parameters = 0)
public final class ValueHolder<V> {
    public final V value;
    /**
     * SingletonHolder.instance, not null, marks a missing link. Null is a valid stored link, so
     * the has-methods compare identity with the sentinel.
     */
    @Nullable
    public final Object previous;
    @Nullable
    public final Object current;

    public ValueHolder(V value) {
        // The one-argument form leaves both links missing.
        this(value, SingletonHolder.instance);
    }

    public ValueHolder(V value, @Nullable Object previous) {
        this(value, previous, SingletonHolder.instance);
    }

    public ValueHolder(V value, @Nullable Object previous, @Nullable Object current) {
        this.value = value;
        this.previous = previous;
        this.current = current;
    }

    public final V getValue() {
        return value;
    }

    @Nullable
    public final Object getPrevious() {
        return previous;
    }

    @Nullable
    public final Object getCurrent() {
        return current;
    }

    public final boolean hasPrevious() {
        return previous != SingletonHolder.instance;
    }

    public final boolean hasCurrent() {
        return current != SingletonHolder.instance;
    }

    @NonNull
    public final ValueHolder<V> withValue(V value) {
        // Each with-method builds a new holder and leaves this one unchanged. The other fields are
        // carried over, including missing-link sentinels.
        return new ValueHolder<>(value, previous, current);
    }

    @NonNull
    public final ValueHolder<V> withPrevious(@Nullable Object previous) {
        return new ValueHolder<>(value, previous, current);
    }

    @NonNull
    public final ValueHolder<V> withCurrent(@Nullable Object current) {
        return new ValueHolder<>(value, previous, current);
    }

    public static final int stableBits = 8;
}
