package image;

/**
 * An image: the bytes ready to upload (compressed jpg, or a raw gif/video file) or, for a card's
 * picture, its address; with its pixel size.
 */
public class ImageInfo {
    private byte[] byteArray;
    private int width;
    private int height;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
