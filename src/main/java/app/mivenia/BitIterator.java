package app.mivenia;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class BitIterator {
    // Calls action with each set bit (lowest first) and its ordinal among the set bits.
    public static final void forEachSetBit(int bits, @NotNull Function2<? super Integer, ? super Integer, Unit> action) {
        int index = 0;
        int lowestOneBit;
        // XOR clears the lowest set bit, so the loop runs once per set bit.
        for (; bits != 0; bits ^= lowestOneBit) {
            lowestOneBit = Integer.lowestOneBit(bits);
            // For 0b1010: (2, 0), then (8, 1).
            action.invoke(lowestOneBit, index);
            index++;
        }
    }
}
