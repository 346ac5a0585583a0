package com.brimemex.dls.marble.common.speech.protocol;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * One binary frame of the speech socket. A 4-byte header (version and header size, message type
 * and flags, serialization and compression, a reserved byte) is followed, all big-endian, by the
 * sequence number (sequence flags), the error code (error frames), the event and the session or
 * connection id (event flag), and the payload, each id and the payload prefixed by a 4-byte size.
 */
public class ProtocolMessage {

    private VersionBits version = VersionBits.Version1;
    private HeaderSizeBits headerSize = HeaderSizeBits.HeaderSize4;
    private MsgType messageType;
    private MsgTypeFlagBits flag;
    private SerializationBits serialization = SerializationBits.JSON;
    private CompressionBits compression = CompressionBits.None_;
    private EventType event = EventType.NONE;
    private String sessionId;
    private String connectId;
    private int sequence;
    private int errorCode;
    private byte[] payload;

    public ProtocolMessage(MsgType messageType, MsgTypeFlagBits flag) {
        this.messageType = messageType;
        this.flag = flag;
    }

    public MsgType getMessageType() {
        return messageType;
    }

    public MsgTypeFlagBits getFlag() {
        return flag;
    }

    public EventType getEvent() {
        return event;
    }

    public void setEvent(EventType event) {
        this.event = event;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getConnectId() {
        return connectId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    private boolean hasSequence() {
        return flag == MsgTypeFlagBits.POSITIVE_SEQ || flag == MsgTypeFlagBits.NEGATIVE_SEQ;
    }

    /** Connection-level events carry no session id. */
    private static boolean isConnectionEvent(EventType event) {
        return event == EventType.START_CONNECTION || event == EventType.FINISH_CONNECTION
                || event == EventType.CONNECTION_STARTED || event == EventType.CONNECTION_FAILED
                || event == EventType.CONNECTION_FINISHED;
    }

    /** Only the server's connection answers carry a connection id. */
    private static boolean hasConnectId(EventType event) {
        return event == EventType.CONNECTION_STARTED || event == EventType.CONNECTION_FAILED
                || event == EventType.CONNECTION_FINISHED;
    }

    public byte[] marshal() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((version.getValue() << 4) | headerSize.getValue());
        out.write((messageType.getValue() << 4) | flag.getValue());
        out.write((serialization.getValue() << 4) | compression.getValue());
        out.write(0);
        for (int i = 4; i < headerSize.getValue() * 4; i++) {
            out.write(0);
        }
        if (hasSequence()) {
            writeInt(out, sequence);
        } else if (flag == MsgTypeFlagBits.WITH_EVENT) {
            writeInt(out, event.getValue());
            if (!isConnectionEvent(event)) {
                writeBytes(out, sessionId == null ? new byte[0] : sessionId.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (messageType == MsgType.ERROR) {
            writeInt(out, errorCode);
        }
        writeBytes(out, payload == null ? new byte[0] : payload);
        return out.toByteArray();
    }

    public static ProtocolMessage unmarshal(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        byte b0 = buffer.get();
        byte b1 = buffer.get();
        byte b2 = buffer.get();
        buffer.get();
        ProtocolMessage message = new ProtocolMessage(
                MsgType.fromValue((b1 >> 4) & 0x0F), MsgTypeFlagBits.fromValue(b1 & 0x0F));
        message.version = VersionBits.fromValue((b0 >> 4) & 0x0F);
        message.headerSize = HeaderSizeBits.fromValue(b0 & 0x0F);
        message.serialization = SerializationBits.fromValue((b2 >> 4) & 0x0F);
        message.compression = CompressionBits.fromValue(b2 & 0x0F);
        buffer.position(message.headerSize.getValue() * 4);
        if (message.messageType == MsgType.ERROR) {
            message.errorCode = buffer.getInt();
        } else if (message.hasSequence()) {
            message.sequence = buffer.getInt();
        }
        if (message.flag == MsgTypeFlagBits.WITH_EVENT) {
            message.event = EventType.fromValue(buffer.getInt());
            if (!isConnectionEvent(message.event)) {
                message.sessionId = readString(buffer);
            }
            if (hasConnectId(message.event)) {
                message.connectId = readString(buffer);
            }
        }
        int size = buffer.getInt();
        message.payload = new byte[size];
        buffer.get(message.payload);
        return message;
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(ByteBuffer.allocate(4).putInt(value).array(), 0, 4);
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeInt(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static String readString(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
