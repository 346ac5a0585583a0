/*
 * Assigns each payload serialization format a 4-bit code in a byte; fromValue scans the constants
 * and returns the one whose code equals the given int.
 */
package com.brimemex.dls.marble.common.speech.protocol;

public enum SerializationBits {
    Raw((byte) 0b0000),
    JSON((byte) 0b0001),
    Thrift((byte) 0b0011),
    Custom((byte) 0b1111);

    private final byte value;

    SerializationBits(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * fromValue(15) returns Custom, while 2 throws because no constant uses it.
     */
    public static SerializationBits fromValue(int value) {
        for (SerializationBits bits : values()) {
            if (bits.getValue() == value) {
                return bits;
            }
        }
        throw new IllegalArgumentException("Unknown SerializationBits value: " + value);
    }
}
