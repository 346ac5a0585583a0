/*
 * Callback that builds one Frame of the given size, with access to a BitmapPool.
 */
package app.qualerel;

// 帧数据生产者
public interface FrameProducer {
    Frame produce(int width, int height, BitmapPool pool);
}
