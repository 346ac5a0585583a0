/*
 * Pools Bitmaps keyed only by their byte size; width, height and config play no part in matching.
 * put stores a bitmap under a pooled Key in groupedMap and increments that size's count in
 * sortedSizes. get looks for the exact size, or the smallest larger stored size up to
 * MAX_SIZE_MULTIPLE times it, then reconfigures the bitmap it finds and decrements the count.
 * removeLast evicts through groupedMap and decrements the same count, so sortedSizes has to stay
 * in step with what groupedMap holds.
 */
package app.bitmappool;

import android.graphics.Bitmap;

import bitmaputil.BitmapSizes;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.NavigableMap;

/**
 * 管理图片内存分配，将会重用最小的最合适内存，如果没有完全匹配，就从所有可用的最小内存中拿取，如果该内存大于当前图片8倍，也会创建一块新内存
 */
@RequiresApi(19)
public final class SizeStrategy implements PoolStrategy {
    /** 拉倒最合适内存的倍数 */
    public static final int MAX_SIZE_MULTIPLE = 8;

    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();
    /**
     * Maps each stored byte size to how many pooled bitmaps have it. An entry is dropped when its
     * count reaches zero, so ceilingKey only returns sizes that are actually present.
     */
    public final NavigableMap<Integer, Integer> sortedSizes = new PrintableTreeMap<>();

    /**
     * equals and hashCode use size alone, so any Key holding the same byte count selects the same
     * group in groupedMap. size is mutable because Key instances are recycled.
     */
    @VisibleForTesting
    public static final class Key implements Poolable {
        public final KeyPool pool;
        public int                             size;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void offer() {
            pool.offer(this);
        }


        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof Key) {
                Key other = (Key) o;
                result = size == other.size;
            }
            return result;
        }

        @Override
        public int hashCode() {
            return size;
        }

        @Override
        public String toString() {
            return bracket(size);
        }

    }

    /**
     * Recycles Key objects: getForSize takes one from the base pool and overwrites its size. A Key
     * must therefore not be used after it has been offered back.
     */
    @VisibleForTesting
    public static class KeyPool extends BaseKeyPool<Key> {
        @Override
        public Key create() {
            return new Key(this);
        }

        public Key getForSize(int size) {
            Key result = super.get();
            result.setSize(size);
            return result;
        }
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        // Only the byte count appears in the key string; for example, bracket(4096) yields
        // "[4096]".
        int size = BitmapSizes.byteSizeFor(width, height, config);
        return bracket(size);
    }

    public static String bracket(int size) {
        return "[" + size + "]";
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapSizes.byteSizeOf(bitmap);
    }

    @Override
    public String getKeyString(Bitmap bitmap) {
        return sizeString(bitmap);
    }

    private static String sizeString(Bitmap bitmap) {
        return bracket(BitmapSizes.byteSizeOf(bitmap));
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = BitmapSizes.byteSizeOf(bitmap);
        Key key = keyPool.getForSize(size);

        groupedMap.put(key, bitmap);

        Integer current = sortedSizes.get(key.size);
        sortedSizes.put(key.size, current == null ? 1 : current + 1);
    }


    @Nullable
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = BitmapSizes.byteSizeFor(width, height, config);
        Key targetKey = keyPool.getForSize(size);

        // Example: with sizes {1200, 9000} stored, a request for 1000 bytes picks 1200 because
        // 1200 <= 8000. With only 9000 stored, the exact-size key is kept, no group of 1000
        // exists, and null is returned.
        Integer possibleSize = sortedSizes.ceilingKey(size);
        // possibleSize is unboxed for these comparisons, so they compare numbers, not Integer
        // identity. An exact match keeps the original targetKey.
        if (possibleSize != null && possibleSize != size && possibleSize <= size * MAX_SIZE_MULTIPLE) {
            // The unused exact-size key goes back to the pool before a key for the larger size is
            // taken.
            keyPool.offer(targetKey);
            targetKey = keyPool.getForSize(possibleSize);
        }

        Bitmap result = groupedMap.get(targetKey);
        if (result != null) {
            // Bitmap.reconfigure reshapes the existing allocation for the requested size and
            // config. That is why only stored sizes at least as large as the request are chosen.
            result.reconfigure(width, height, config);
            // When result is non-null, possibleSize is either the exact requested size or the
            // larger one picked above, which matches the group the bitmap came from.
            decrementBitmapOfSize(possibleSize);
        }

        return result;
    }



    /**
     * Unboxes the stored count, so the size is expected to be present. A count of 1 removes the
     * entry instead of storing 0.
     */
    public final void decrementBitmapOfSize(Integer size) {
        Integer current = sortedSizes.get(size);
        if (current == 1) {
            sortedSizes.remove(size);
        } else {
            sortedSizes.put(size, current - 1);
        }
    }

    @Nullable
    @Override
    public Bitmap removeLast() {
        Bitmap removed = groupedMap.removeLast();
        if (removed != null) {
            // The byte size is recomputed from the evicted bitmap to find the count entry it was
            // filed under.
            int removedSize = BitmapSizes.byteSizeOf(removed);
            decrementBitmapOfSize(removedSize);
        }
        return removed;
    }

    @Override
    public String toString() {
        return "SizeStrategy:\n  " + groupedMap + "\n  SortedSizes"
                + sortedSizes;
    }
}
