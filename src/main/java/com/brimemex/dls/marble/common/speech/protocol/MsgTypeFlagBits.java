package com.brimemex.dls.marble.common.speech.protocol;

/**
 * Message type specific flags, the low four bits of the second header byte.
 */
public enum MsgTypeFlagBits {
    NO_SEQ((byte) 0b0000),
    POSITIVE_SEQ((byte) 0b0001),
    LAST_NO_SEQ((byte) 0b0010),
    NEGATIVE_SEQ((byte) 0b0011),
    WITH_EVENT((byte) 0b0100);

    private final byte value;

    MsgTypeFlagBits(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Looks up by code, not ordinal; an unknown code throws IllegalArgumentException.
     */
    public static MsgTypeFlagBits fromValue(int value) {
        for (MsgTypeFlagBits type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown MsgTypeFlagBits value: " + value);
    }
}
