/*
 * Holds an immutable pair of two optional values. A slot counts as absent when it holds the exact
 * object SingletonHolder.instance. The with methods return a new pair with one slot replaced. The
 * shorter constructors fill the slots they are not given with that sentinel.
 */
package app.state2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.NonNull;
import app.annotation2.Nullable;
import app.mivenia.SingletonHolder;

@StabilityInferred(parameters = 0)
public final class OptionalPair {
    public static final int parameters = 8;
    @Nullable
    public final Object first;
    @Nullable
    public final Object second;

    public final boolean hasSecond() {
        // This is an identity comparison, so only the sentinel object itself marks a slot as
        // empty.
        return this.second != SingletonHolder.instance;
    }

    public final boolean hasFirst() {
        return this.first != SingletonHolder.instance;
    }

    @Nullable
    public final Object getSecond() {
        return this.second;
    }

    @Nullable
    public final Object getFirst() {
        return this.first;
    }

    @NonNull
    public final OptionalPair withSecond(@Nullable Object secondValue) {
        return new OptionalPair(this.first, secondValue);
    }

    @NonNull
    public final OptionalPair withFirst(@Nullable Object firstValue) {
        return new OptionalPair(firstValue, this.second);
    }

    public OptionalPair(@Nullable Object first, @Nullable Object second) {
        this.first = first;
        this.second = second;
    }

    public OptionalPair() {
        this(SingletonHolder.instance, SingletonHolder.instance);
    }

    public OptionalPair(@Nullable Object first) {
        this(first, SingletonHolder.instance);
    }

}
