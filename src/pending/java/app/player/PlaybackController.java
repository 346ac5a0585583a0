/*
 * Declares a playback controller contract: a listener that receives output buffers, three
 * play-state constants, and methods for setup, transport control and release. The nested
 * DecoderCounters holds counters, timestamps and a pool of recycled output buffers and is passed
 * to prepare. The nested Quad holds a four-value vertex array filled from a stored width and
 * height.
 */
package app.player;

import media.BufferInfo;
import media.BufferPool;
import media.BufferReader;
import media.MediaSource;
import media.OutputBuffer;

import mediapool.ArrayBufferPool;

public interface PlaybackController {

    interface Listener {

        /**
         * Called with each output buffer the controller produces.
         */
        void onBuffer(OutputBuffer outputBuffer);
    }

    int STATE_STOPPED = 0;
    int STATE_PLAYING = 1;
    int STATE_PAUSED = 2;
    /**
     * Mutable counters and times shared by reference. None of these fields are guarded except the
     * pool add, swap and clear.
     */
    class DecoderCounters {

        /**
         * Marker value for an unset index; no code in this class reads it.
         */
        public static final int UNSET_INDEX = -1;

        public int queued;
        public int enabled;
        public BufferInfo buffer = new BufferInfo();
        public OutputBuffer lastBuffer;

        /**
         * Per-track tallies updated through addCount and keyed by the track numbers 1, 4, 5, 6 and
         * 7.
         */
        public int typeOneCount;
        public int typeFourCount;
        public int typeFiveCount;
        public int typeSixCount;

        public int typeSevenCount;

        public int skippedBuffers;

        /**
         * Value of {@link #skippedBuffers} before the last {@link #reset}.
         */
        public int previousSkippedBuffers;

        public long initTimeMs;
        public long firstRenderTimeMs;
        public long lastFrameTimeMs;
        public long lastTimeMs;
        public long minTimeMs;
        public long maxTimeMs;

        public boolean hasRendered;
        public boolean takingBuffers;
        public boolean active;

        /**
         * Recycled output buffers; takeBuffers swaps this pool out and reset empties it.
         */
        public BufferPool bufferPool = new ArrayBufferPool(4);

        public void recycleBuffer(OutputBuffer buffer) {
            synchronized (this) {
                // While takeBuffers has the flag set, returned buffers are dropped instead of
                // pooled.
                if (!takingBuffers) {
                    bufferPool.add(buffer);
                }
            }
        }

        /**
         * Returns the current pool and replaces it with a new, empty one.
         */
        public BufferPool takeBuffers() {
            // The swap happens under the instance lock, so the caller gets sole use of the old
            // pool, and later recycleBuffer calls fill the new one.
            takingBuffers = true;
            final BufferPool buffer;
            synchronized (this) {
                buffer = bufferPool;
                bufferPool = new ArrayBufferPool(4);
            }
            takingBuffers = false;
            return buffer;
        }

        public void reset() {
            // The skipped total is kept in previousSkippedBuffers before it is zeroed. queued,
            // enabled, minTimeMs, maxTimeMs, the buffer fields and the active and takingBuffers
            // flags are left unchanged.
            previousSkippedBuffers = skippedBuffers;
            skippedBuffers = 0;
            typeSevenCount = 0;
            typeFourCount = 0;
            typeFiveCount = 0;
            typeSixCount = 0;
            typeOneCount = 0;
            initTimeMs = 0;
            firstRenderTimeMs = 0;
            lastFrameTimeMs = 0;
            lastTimeMs = 0;
            hasRendered = false;
            synchronized (this) {
                // The pool is cleared in place rather than replaced, so a pool handed out earlier
                // by takeBuffers is not affected.
                bufferPool.clear();
            }
        }

        /**
         * Copies the counters and times of {@code other} into this instance.
         */
        public void merge(DecoderCounters other) {
            // A null argument leaves this instance unchanged. The pool, the buffer fields, queued,
            // enabled and the active and takingBuffers flags are not copied.
            if (other == null) {
                return;
            }
            previousSkippedBuffers = other.previousSkippedBuffers;
            skippedBuffers = other.skippedBuffers;
            typeSevenCount = other.typeSevenCount;
            typeFourCount = other.typeFourCount;
            typeFiveCount = other.typeFiveCount;
            typeSixCount = other.typeSixCount;
            typeOneCount = other.typeOneCount;
            initTimeMs = other.initTimeMs;
            lastFrameTimeMs = other.lastFrameTimeMs;
            firstRenderTimeMs = other.firstRenderTimeMs;
            hasRendered = other.hasRendered;
            lastTimeMs = other.lastTimeMs;
            minTimeMs = other.minTimeMs;
            maxTimeMs = other.maxTimeMs;
        }

        /**
         * Adds {@code value} to the counter of {@code track} (1, 4, 5, 6 or 7).
         *
         * @return the new counter value, or 0 for any other track
         */
        public int addCount(int track,int value) {
            // For example, with typeFourCount at 2, addCount(4, 3) stores and returns 5, while
            // addCount(2, 3) changes nothing. A negative value subtracts, and overflow wraps as in
            // plain int arithmetic.
            switch (track) {
                case 1:
                    return typeOneCount += value;
                case 4:
                    return typeFourCount += value;
                case 5:
                    return typeFiveCount += value;
                case 6:
                    return typeSixCount += value;
                case 7:
                    return typeSevenCount += value;
                default:
                    return 0;
            }
        }

        public int addSkippedBuffers(int value) {
            // Returns the running total after the addition.
            return skippedBuffers += value;
        }
    }

    /**
     * Holds four values set through {@link #setVertices}.
     */
    class Quad {
        /**
         * Index order is left, top, right, bottom.
         */
        public final float[] vertices = new float[4];

        public int width;
        public int height;

        public void setTopLeftVertices() {
            // Uses the stored size, so setSize must run first or both values are 0. The width and
            // height go into the first two slots and zeros into the last two.
            setVertices(width, height, 0, 0);
        }

        public void setBottomRightVertices() {
            // The reverse of setTopLeftVertices: zeros go into the first two slots, and the width
            // and height into the right and bottom slots.
            setVertices(0, 0, width, height);
        }

        public void setVertices(float left, float top, float right, float bottom) {
            vertices[0] = left;
            vertices[1] = top;
            vertices[2] = right;
            vertices[3] = bottom;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
    void setListener(Listener listener);

    void clear();

    void prepare(BufferReader reader, BufferPool renderer, long startPositionUs, DecoderCounters counters);

    void play();


    void setSource(MediaSource source);


    void release();



    void pause();

    void setLooping(boolean isLooping);


    void setMuted(boolean muted);


}
