/*
 * Gives each header size option a 4-bit code, where the code is the number in the constant's name
 * divided by four, for example 0b0011 for HeaderSize12.
 */
package com.brimemex.dls.marble.common.speech.protocol;

public enum HeaderSizeBits {
    HeaderSize4((byte) 0b0001),
    HeaderSize8((byte) 0b0010),
    HeaderSize12((byte) 0b0011),
    HeaderSize16((byte) 0b0100);

    private final byte value;

    HeaderSizeBits(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * An input of 0, or anything above 4, throws.
     */
    public static HeaderSizeBits fromValue(int value) {
        for (HeaderSizeBits bits : values()) {
            if (bits.getValue() == value) {
                return bits;
            }
        }
        throw new IllegalArgumentException("Unknown HeaderSizeBits value: " + value);
    }
}
