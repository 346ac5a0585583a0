/*
 * Keeps a FIFO of bitmaps of one size and config for reuse, capped by a byte budget. obtain takes
 * the oldest pooled bitmap, cleared, or creates a new one. recycleOrPut returns a bitmap to the
 * pool, recycling it instead if it is immutable or larger than maxSize, then trims the pool.
 * currentSize counts the bytes held in the list, as measured by BitmapUtils.getBitmapSize.
 */
package app.qualerel;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import java.util.Iterator;
import java.util.LinkedList;

public class BitmapPool {
    public LinkedList<Bitmap> bitmapPool;
    public long currentSize;
    public Bitmap.Config config;
    public int height;
    public long maxSize;
    public int width;

    public BitmapPool(int width, int height, Bitmap.Config config, long maxSize) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.maxSize = maxSize;
    }

    public synchronized void clear() {
        LinkedList<Bitmap> bitmaps = this.bitmapPool;
        if (bitmaps != null) {
            Iterator<Bitmap> iterator = bitmaps.iterator();
            while (iterator.hasNext()) {
                iterator.next().recycle();
                iterator.remove();
            }
            currentSize = 0;
        }
    }

    public synchronized Bitmap obtain() {
        Bitmap bitmap;
        // The list is created lazily here, so obtain has to run before recycleOrPut can add to it.
        if (bitmapPool == null) {
            bitmapPool = new LinkedList();
            currentSize = 0;
        }
        bitmap = bitmapPool.poll();
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        } else {
            // Erased to fully transparent so a reused bitmap starts blank; its bytes leave
            // currentSize because it is no longer pooled.
            bitmap.eraseColor(0);
            currentSize -= BitmapUtils.getBitmapSize(bitmap);
        }
        return bitmap;
    }

    public synchronized void recycleOrPut(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            long size = BitmapUtils.getBitmapSize(bitmap);
            if (!bitmap.isMutable()) {
                bitmap.recycle();
            } else if (size > maxSize) {
                bitmap.recycle();
            } else {
                bitmapPool.offer(bitmap);
                currentSize += size;
                trimToSize(maxSize);
            }
        }
    }

    public final synchronized void trimToSize(long size) {
        // Evicts the oldest bitmaps until currentSize no longer exceeds size.
        while (currentSize > size) {
            // Evicts from the head, so the oldest pooled bitmap goes first. An empty list resets
            // the count to 0 and ends the loop.
            Bitmap poll = bitmapPool.poll();
            if (poll == null) {
                currentSize = 0;
                return;
            }
            currentSize -= BitmapUtils.getBitmapSize(poll);
            poll.recycle();
        }
    }
}
