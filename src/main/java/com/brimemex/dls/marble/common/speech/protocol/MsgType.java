package com.brimemex.dls.marble.common.speech.protocol;

/**
 * Message type, the high four bits of the second header byte.
 */
public enum MsgType {
    INVALID((byte) 0b0000),
    FULL_CLIENT_REQUEST((byte) 0b0001),
    AUDIO_ONLY_CLIENT((byte) 0b0010),
    FULL_SERVER_RESPONSE((byte) 0b1001),
    AUDIO_ONLY_SERVER((byte) 0b1011),
    FRONT_END_RESULT_SERVER((byte) 0b1100),
    ERROR((byte) 0b1111);

    private final byte value;

    MsgType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Looks up by code, not ordinal; an unknown code throws IllegalArgumentException.
     */
    public static MsgType fromValue(int value) {
        for (MsgType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown MsgType value: " + value);
    }
}
