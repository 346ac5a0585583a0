/*
 * An axis-aligned rectangle made of a top-left origin plus a width and a height. intersect builds
 * the overlap of two rectangles; sizes can be negative when they are disjoint. intersects treats
 * only an overlap with positive area as a hit. origin must be set through the constructor,
 * setOrigin or reset before intersect is called.
 */
package geometry;

public class Rectangle {

    //左上角
    public Point2 origin;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    public Rectangle() {
    }

    public Rectangle(Point2 origin, int width, int height) {
        this.origin = origin;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }


    public Point2 getOrigin() {
        return origin;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 求2个矩形的重叠区域
     */
    public Rectangle intersect(Rectangle other) {
        int x1 = origin.getX();
        int y1 = origin.getY();
        int x2 = other.origin.getX();
        int y2 = other.origin.getY();
        // The edges are computed in long so that origin plus size cannot overflow an int.
        long tx1 = x1; //左上x
        long ty1 = y1; //左上y
        long rx1 = tx1 + width; //原宽度换成x
        long ry1 = ty1 + height;//原高度换成y
        long tx2 = x2;
        long ty2 = y2;
        long rx2 = tx2 + other.width;
        long ry2 = ty2 + other.height;
        // The overlap takes the larger left and top edges and the smaller right and bottom edges.
        // Example: (0,0) 10x10 and (5,5) 10x10 give origin (5,5) and size 5x5.
        if (tx1 < tx2) tx1 = tx2;
        if (ty1 < ty2) ty1 = ty2;
        if (rx1 > rx2) rx1 = rx2;
        if (ry1 > ry2) ry1 = ry2;
        // Right minus left becomes the width. Disjoint rectangles get zero or negative sizes:
        // (0,0) 2x2 and (5,0) 2x2 give width 2-5 = -3.
        rx1 -= tx1;
        ry1 -= ty1;
        // rx1,ry1 可能为负
        if (rx1 < Integer.MIN_VALUE) rx1 = Integer.MIN_VALUE;
        if (ry1 < Integer.MIN_VALUE) ry1 = Integer.MIN_VALUE;
        return new Rectangle(new Point2((int) tx1, (int) ty1), (int) rx1, (int) ry1);
    }

    /**
     * 是否与其他矩形有重复区域
     * @param rect 矩形
     * @return 能否相交
     */
    public boolean intersects(Rectangle rect) {
        Rectangle intersect = intersect(rect);
        // Both sizes must be positive, so rectangles that only touch along an edge, with zero
        // width, do not count as intersecting.
        return intersect.getWidth() > 0 && intersect.getHeight() > 0;
    }


    /**
     * Unlike the no-argument constructor, this leaves a non-null origin at (0,0).
     */
    public void reset() {
        this.origin = new Point2(0, 0);
        this.width = 0;
        this.height = 0;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrigin(Point2 origin) {
        this.origin = origin;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "Rectangle("+origin+" - "+width+"x"+height+")";
    }

}
