/*
 * Asks one FrameProducer for its frame and stores it in the FrameStorage, so each task run on an
 * executor contributes exactly one frame.
 */
package app.qualerel;

// FrameProducer生产者任务
public class FrameProducerTask implements Runnable {

    public int          width;
    public int          height;
    public BitmapPool   bitmapPool;
    public FrameStorage frameStorage;
    public FrameProducer frameProducer;

    public FrameProducerTask(int width, int height, BitmapPool bitmapPool, FrameStorage frameStorage,
                    FrameProducer frameProducer) {
        this.width = width;
        this.height = height;
        this.bitmapPool = bitmapPool;
        this.frameStorage = frameStorage;
        this.frameProducer = frameProducer;
    }

    public static FrameProducerTask create(int width, int height, BitmapPool bitmapPool, FrameStorage frameStorage,
                    FrameProducer frameProducer) {
        return new FrameProducerTask(width, height, bitmapPool, frameStorage, frameProducer);
    }

    @Override
    public void run() {
        // Production runs outside the storage lock, so many tasks can produce in parallel. The
        // frame must be non-null, because put reads its index.
        Frame frame = frameProducer.produce(width, height, bitmapPool);
        try {
            // May block until there is room or this is the frame the encoder awaits. If
            // interrupted, the frame is not stored and the trace is printed.
            frameStorage.put(frame);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
