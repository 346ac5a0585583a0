/*
 * An immutable-style value of four int edges that can still be mutated through setters, with
 * positional componentN accessors, copy helpers, and equals, hashCode and toString over all four
 * fields. copy$default picks, per edge, either the given value or the current one by testing mask
 * bits, then delegates to copy, which builds a new instance and leaves the original untouched.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final /* data */ class JigsawShape {

    public static final int $stable = 8;

    public int left;

    public int top;

    public int right;

    public int bottom;

    /**
     * No check is made on the edges, so left may exceed right or top exceed bottom.
     */
    public JigsawShape(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Bit i of mask set means parameter i falls back to the current value
    public static JigsawShape copy$default(JigsawShape shape, int left, int top, int right, int bottom, int mask, Object marker) {
        // Example: mask 13 (bits 0, 2 and 3 set) with top 5 yields a copy keeping the old left,
        // right and bottom but with top 5; marker is ignored.
        return shape.copy((mask & 1) != 0 ? shape.left : left, (mask & 2) != 0 ? shape.top : top,
                (mask & 4) != 0 ? shape.right : right, (mask & 8) != 0 ? shape.bottom : bottom);
    }

    /**
     * componentN returns the fields in constructor order: left, top, right, bottom.
     */
    public final int component1() {
        return left;
    }

    public final int component2() {
        return top;
    }

    public final int component3() {
        return right;
    }

    public final int component4() {
        return bottom;
    }

    @NotNull
    public final JigsawShape copy(int left, int top, int right, int bottom) {
        return new JigsawShape(left, top, right, bottom);
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getLeft() {
        return left;
    }

    public final int getRight() {
        return right;
    }

    public final int getTop() {
        return top;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JigsawShape)) {
            return false;
        }
        JigsawShape other = (JigsawShape) obj;
        if (left != other.left) {
            return false;
        }
        if (top != other.top) {
            return false;
        }
        if (right != other.right) {
            return false;
        }
        // Equality covers all four edges, matching hashCode below, so equal shapes always hash
        // alike.
        return bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Example: edges (1, 2, 3, 4) give ((1*31+2)*31+3)*31+4 = 31810; large edges overflow and
        // wrap silently. Changing an edge through a setter changes the hash, so a shape mutated
        // while stored in a hash-based collection can no longer be found there.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    @NotNull
    public String toString() {
        return "JigsawShape(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
