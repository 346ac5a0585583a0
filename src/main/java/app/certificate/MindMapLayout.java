/*
 * Pairs a mind map string with an int width and height. The dimensions default to 0, and nothing
 * here checks them against the map content.
 */
package app.certificate;

public class MindMapLayout {
    private int height;
    private String mindMap;
    private int width;

    public int getHeight() {
        return this.height;
    }

    public String getMindMap() {
        return this.mindMap;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMindMap(String mindMap) {
        this.mindMap = mindMap;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
