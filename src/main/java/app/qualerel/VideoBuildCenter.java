/*
 * Builds one MP4 from a list of FrameProducers. start() submits one FrameProducerTask per producer
 * to a fixed thread pool and runs an EncodeTask on its own thread, with the frame count equal to
 * the producer count. Both sides share a FrameStorage of capacity 100. The encoder reports through
 * internalListener, which drops repeated progress values, resets shared state on finish, error or
 * stop, and reposts each event to the caller's listener on the main looper. running blocks a
 * second start until reset() clears it.
 */
package app.qualerel;

import app.util.CollectionUtils;
import app.util.FileUtils;

import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brimemex.dls.marble.moudle.territoryEvolution.video.FrameProducerThreadFactory;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoBuildCenter {

    public static final String TAG               = "VideoBuildCenter";

    // 默认帧率
    public static final int    DEFAULT_FRAME_RATE     = 24;
    // 默认I帧之间的时间间隔
    public static final int    DEFAULT_I_FRAME_INTERVAL = 10;

    public BitmapPool        bitmapPool;      // bitmap缓存池
    public FrameStorage      frameStorage;    // 帧缓存存贮容器
    public MediaFormat       format;          // 编码视频文件时所需要的格式
    public int               colorFormat;     // 编码需要的颜色格式
    public int               width;
    public int               height;

    public ExecutorService   executor;        // Frame生产者线程池
    public Thread            encoderThread;   // 编码视频文件的线程
    public Handler           mainHandler;
    public boolean           running;
    public String            outputPath;      // 输出视频文件的路径
    public EncodeListener     listener;        // 视频生产回调
    public int               lastProgress;    // 上一次的进度值

    // 创建VideoBuilder，设定视频的帧率为24
    public VideoBuildCenter(int width, int height) {
        // Uses 24 fps and a 10-second I-frame interval.
        this(width, height, DEFAULT_FRAME_RATE, DEFAULT_I_FRAME_INTERVAL);
    }

    public VideoBuildCenter(int width, int height, int frameRate, int iFrameInterval) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lastProgress = -1;
        this.width = width;
        this.height = height;

        // 最大100个缓存
        this.frameStorage = new FrameStorage(100);

        // 利用1/16最大内存作为bitmap缓存池
        long lruCacheSize = Runtime.getRuntime().maxMemory() / 16;
        // Pooled bitmaps match the output size in ARGB_8888, with the pool capped at one sixteenth
        // of the max heap; a 256 MB heap gives 16 MB.
        this.bitmapPool = new BitmapPool(width, height, Bitmap.Config.ARGB_8888, lruCacheSize);

        this.colorFormat = BitmapEncoder.getInstance().getColorFormat();

        // A color format of 0 means no supported format; format then stays null and start()
        // reports an error instead of encoding.
        if (0 != colorFormat) {
            this.format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            this.format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            // Bit rate is width * height bits per second; 1280x720 gives 921600.
            this.format.setInteger(MediaFormat.KEY_BIT_RATE, width * height);
            this.format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            this.format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        }
    }

    /**
     * Receives events on the encoder thread, and onError also from start(); it forwards them to
     * listener through mainHandler.
     */
    public EncodeListener internalListener = new EncodeListener() {

        private void postStart() {
            listener.onStart();
        }

        private void postProgress(int progress) {
            listener.onProgress(progress);
        }

        private void postSuccess(String filePath) {
            listener.onSuccess(filePath);
        }

        private void postError(Throwable throwable) {
            listener.onError(throwable);
        }

        private void postStop() {
            listener.onStop();
        }

        @Override
        public void onStart() {
            Log.d(TAG, "onStart");
            if (listener != null) {
                mainHandler.post(() -> postStart());
            }
        }

        @Override
        public void onProgress(int progress) {
            Log.d(TAG, "progress:\t" + progress);

            // Integer percentages repeat over many frames. With 300 frames, writes 1, 2 and 3 give
            // 0, 0 and 1, so only 0 and 1 are forwarded.
            if (lastProgress == progress) {
                return;
            }
            lastProgress = progress;

            if (listener != null) {
                mainHandler.post(() -> postProgress(progress));
            }
        }

        @Override
        public void onSuccess(String filePath) {
            // 重置参数
            reset();
            Log.d(TAG, "Success!!!!!!!!!!!!!" + filePath);
            if (listener != null) {
                mainHandler.post(() -> postSuccess(filePath));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Interruption, such as take() being interrupted by stop(), is reported as a stop
            // rather than an error, and the output file is kept.
            if (throwable instanceof InterruptedException) {
                onStop();
                return;
            }

            reset();
            Log.d(TAG, "Error!!!!!!!!!!!!!" + throwable);
            throwable.printStackTrace();
            // 删除当前未成功执行的文件
            FileUtils.deleteFileByPath(outputPath, false);
            if (listener != null) {
                mainHandler.post(() -> postError(throwable));
            }
        }

        @Override
        public void onStop() {
            synchronized (VideoBuildCenter.this) {
                // Resets only on the encoder thread; when stop() runs on another thread it resets
                // by itself, and this block waits for stop() to release the monitor.
                if (Thread.currentThread() == encoderThread) {
                    reset();
                }
            }
            Log.d(TAG, "Stop!!!!!!!!!!!!!");
            if (listener != null) {
                mainHandler.post(() -> postStop());
            }
        }
    };

    public final synchronized void reset() {
        if (executor != null) {
            // shutdownNow interrupts producers, including any blocked in put(); clearing the
            // storage restarts indices at 0 for the next build.
            executor.shutdownNow();
        }
        if (bitmapPool != null) {
            bitmapPool.clear();
        }
        if (frameStorage != null) {
            frameStorage.clear();
        }
        running = false;
        lastProgress = -1;
    }

    // 开始生成mp4视频文件的流程
    public synchronized void start(List<FrameProducer> producers, String outputPath, EncodeListener listener) {
        this.listener = listener;

        if (this.colorFormat == 0) {
            if (this.internalListener != null) {
                // The error goes through internalListener, so it is posted to the new listener and
                // state is reset.
                internalListener.onError(new Exception("there is no colorFormat supported"));
            }

            return;
        }

        // A null or empty producer list returns without any callback.
        if (CollectionUtils.isCollectionEmpty(producers)) {
            return;
        }

        // A call while a build is running is ignored.
        if (!running) {
            // Pool size is processor count + 1; producers finish in any order, and FrameStorage
            // restores index order.
            executor = Executors.newFixedThreadPool(Runtime.getRuntime()
                            .availableProcessors() + 1, new FrameProducerThreadFactory());
            this.outputPath = outputPath;

            for (FrameProducer producer : producers) {
                // Each producer must yield a frame with a distinct index from 0 to size - 1, or
                // the encoder waits forever for a missing index.
                executor.execute(FrameProducerTask.create(width, height, bitmapPool, this.frameStorage, producer));
            }

            // The producer count becomes totalFrames, which sets when end of stream is queued and
            // the progress denominator.
            EncodeTask encodeTask = new EncodeTask(frameStorage, this.format, outputPath, producers.size(),
                            internalListener);

            encoderThread = new Thread(encodeTask);
            encoderThread.start();

            // running stays true until reset() runs on success, error or stop.
            running = true;
        }
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }

        if (executor != null) {
            executor.shutdownNow();
        }

        if (encoderThread != null) {
            // The interrupt either ends the encoder loop or throws out of take(), and both paths
            // lead to onStop.
            encoderThread.interrupt();
        }

        reset();
    }
}
