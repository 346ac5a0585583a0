/*
 * Tags each protocol version with a 4-bit code from 1 to 4 and converts an int read back into its
 * constant, rejecting any other value with IllegalArgumentException.
 */
package com.brimemex.dls.marble.common.speech.protocol;

public enum VersionBits {
    Version1((byte) 0b0001),
    Version2((byte) 0b0010),
    Version3((byte) 0b0011),
    Version4((byte) 0b0100);

    private final byte value;

    VersionBits(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static VersionBits fromValue(int value) {
        for (VersionBits bits : values()) {
            if (bits.getValue() == value) {
                return bits;
            }
        }
        throw new IllegalArgumentException("Unknown VersionBits value: " + value);
    }
}
