package image;

/**
 * Bytes of an image ready to upload (compressed jpg, or a raw gif/video file) with its pixel size.
 */
public class ImageInfo {
    private byte[] byteArray;
    private int width;
    private int height;

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
