/*
 * Holds one input frame: its index in the output sequence and its raw bytes.
 */
package app.qualerel;

public class Frame {

    // 帧索引
    public int    index;
    // 帧数据内容
    public byte[] data;

    public Frame(int frameIndex, byte[] data) {
        this.index = frameIndex;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Frame)) {
            return false;
        }

        Frame frame = (Frame) o;

        // Equality and hashCode use only the index, so two frames with the same index but
        // different data are equal.
        return this.getIndex() == frame.getIndex();
    }

    @Override
    public int hashCode() {
        return this.getIndex();
    }

    @Override
    public String toString() {
        return "Frame{" +
                        "frameIndex=" + index +
                        '}';
    }
}
