/*
 * Bounded reorder buffer between producer threads, which may finish in any order, and a consumer
 * that needs frames by ascending index. Frames are keyed by index in a SparseArray guarded by one
 * ReentrantLock. take() returns only the frame at nextIndex and advances it. put() waits while the
 * store is full, unless the frame is the one take() is waiting for, so a buffer filled with later
 * frames cannot stall both sides. clear() returns to index 0 for the next job.
 */
package app.qualerel;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// 当MediaCodec请求下一帧数据的时候，按照对应的索引将数据返回给MediaCodec，
// 如果对应的索引数据没有准备好，则MediaCodec将会一直阻塞获取数据的线程，
// 直到对应索引的数据准备完毕
public class FrameStorage {

    public static final String TAG = "FrameStorage";

    public SparseArray<Frame> frames;                      // 存储视频帧的缓存数据
    public int                capacity;                    // 缓存大小(当生产的数据超过它时，生产数据的线程阻塞，直到其中有数据被消费)

    public Lock               lock         = new ReentrantLock();
    public Condition          notEmpty     = lock.newCondition();         // 缓存不为空
    public Condition          notFull      = lock.newCondition();         // 缓存不满
    public Condition          frameAvailable = lock.newCondition();        // 等待处理视频帧的索引
    /**
     * The index take() returns next; frame indices must start at 0 and be consecutive, or take()
     * waits forever.
     */
    public int                nextIndex   = 0;

    public FrameStorage(int capacity) {
        this.capacity = capacity;
        this.frames = new SparseArray<>(capacity);
    }

    // 清空缓存
    public void clear() {
        lock.lock();
        try {
            frames.clear();
            nextIndex = 0;
        } finally {
            lock.unlock();
        }
    }

    // 取数据 当不为空时，通知继续可存储数据，当为空时，阻塞当前线程，等待数据存储(不为空)
    public Frame take() throws InterruptedException {
        lock.lock();
        try {
            while (frames.size() < 1) {
                notEmpty.await();
            }

            // Waiting in a loop rechecks after every signal, since the arriving frame may not be
            // the one at nextIndex.
            while (frames.get(nextIndex) == null) {
                frameAvailable.await();
            }

            Frame frame = frames.get(nextIndex);
            // The frame is removed before nextIndex advances, keeping the stored count in line
            // with what is outstanding.
            frames.delete(nextIndex);
            nextIndex++;
            // Removing one frame frees one slot; all waiting producers recheck, including the one holding the new nextIndex.
            notFull.signalAll();

            return frame;
        } finally {
            lock.unlock();
        }
    }

    // 存数据 当不满时，通知继续可取数据，当满时，阻塞当前线程，等待数据消费（有空余位置）
    public void put(@NonNull Frame frame) throws InterruptedException {
        lock.lock();
        try {
            // Blocks while capacity frames are already stored, unless this is the frame take() needs next.
            while (frames.size() + 1 > capacity && frame.getIndex() != nextIndex) {
                notFull.await();
            }

            frames.put(frame.getIndex(), frame);
            notEmpty.signal();

            // frameAvailable is signalled only when the stored frame is exactly the one take() is
            // waiting for.
            if (nextIndex == frame.getIndex()) {
                frameAvailable.signal();
            }
        } finally {
            lock.unlock();
        }
    }
}
