package com.brimemex.dls.marble.common.speech.protocol;

/**
 * Event carried by messages sent with WITH_EVENT.
 */
public enum EventType {
    NONE(0),
    START_CONNECTION(1),
    FINISH_CONNECTION(2),
    CONNECTION_STARTED(50),
    CONNECTION_FAILED(51),
    CONNECTION_FINISHED(52),
    START_SESSION(100),
    CANCEL_SESSION(101),
    FINISH_SESSION(102),
    SESSION_STARTED(150),
    SESSION_CANCELED(151),
    SESSION_FINISHED(152),
    SESSION_FAILED(153),
    TASK_REQUEST(200),
    TTS_SENTENCE_START(350),
    TTS_SENTENCE_END(351),
    TTS_RESPONSE(352);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks up by code, not ordinal; an unknown code throws IllegalArgumentException.
     */
    public static EventType fromValue(int value) {
        for (EventType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown EventType value: " + value);
    }
}
