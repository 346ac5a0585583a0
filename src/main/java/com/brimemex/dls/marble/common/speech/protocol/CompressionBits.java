/*
 * Names each compression mode with a small bit code stored as a byte, and maps a decoded int back
 * to its constant by scanning values() in declaration order.
 */
package com.brimemex.dls.marble.common.speech.protocol;

public enum CompressionBits {
    None_((byte) 0b0000),
    Gzip((byte) 0b0001),
    Custom((byte) 0b0011);

    private final byte value;

    CompressionBits(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CompressionBits fromValue(int value) {
        for (CompressionBits bits : values()) {
            if (bits.getValue() == value) {
                return bits;
            }
        }
        throw new IllegalArgumentException("Unknown CompressionBits value: " + value);
    }
}
