/*
 * Encodes frames from a FrameStorage into an AVC stream and muxes them into an MPEG-4 file at
 * outputPath, reporting progress and outcome through an EncodeListener. run() sets up the encoder
 * and muxer. Each time an input buffer is free, it takes the next frame, copies its bytes in with
 * a timestamp built from the frame's index, and calls drainEncoder to move finished output into
 * the muxer. After totalFrames frames it queues an empty end-of-stream buffer and drains until the
 * encoder reports end of stream; then it releases codecs and calls onSuccess. codec, muxer,
 * muxerStarted, trackIndex and writtenCount are shared state between run() and drainEncoder().
 */
package app.qualerel;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

// 视频文件编码任务
public class EncodeTask implements Runnable {

    public static final String TAG                   = "EncodeTask";

    public FrameStorage        frameStorage;
    public MediaFormat         format;
    public String              outputPath;
    public int                 totalFrames;

    public MediaCodec          codec;
    public MediaMuxer          muxer;
    public boolean             muxerStarted          = false;
    public int                 trackIndex;
    public EncodeListener       listener;
    public int                 frameRate;
    public int                 writtenCount;
    public int                 frameIndex;

    public EncodeTask(FrameStorage frameStorage, MediaFormat format, String outputPath, int totalFrames,
                    EncodeListener listener) {
        this.frameStorage = frameStorage;
        this.format = format;
        this.outputPath = outputPath;
        this.totalFrames = totalFrames;
        this.listener = listener;
        // The format must carry a positive KEY_FRAME_RATE, because computeTimestamp divides by it.
        this.frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
    }

    // 计算时间戳
    public final long computeTimestamp(int index) {
        // Microseconds are a fixed offset of 132 plus index seconds divided by the frame rate,
        // truncated. For example, at 24 fps index 48 gives 132 + 48000000 / 24 = 2000132.
        return 132 + (1000000L * index) / frameRate;
    }

    // 排空对应的编码缓冲区数据
    public final void drainEncoder(MediaCodec.BufferInfo bufferInfo, boolean endOfStream) {
        // Any exception here is swallowed, so ending the stream also relies on the flagged empty
        // buffer that run() queues before calling this.
        if (endOfStream) {
            try {
                codec.signalEndOfInputStream();
            } catch (Exception e) {}
        }

        ByteBuffer[] encoderOutputBuffers = null;
        // On API 21 and below, output buffers come from an array fetched once and refreshed on
        // INFO_OUTPUT_BUFFERS_CHANGED; newer levels fetch each buffer by index.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            encoderOutputBuffers = codec.getOutputBuffers();
        }

        while (!Thread.currentThread().isInterrupted()) {
            // Waits at most 10000 µs (10 ms) for an output buffer.
            int outStatus = codec.dequeueOutputBuffer(bufferInfo, 10000L);
            Log.d(TAG, "outStatus:" + outStatus);

            // While feeding input, an empty queue means return and queue more frames; at end of
            // stream the loop keeps polling until the end-of-stream flag arrives.
            if (MediaCodec.INFO_TRY_AGAIN_LATER == outStatus) {
                if (!endOfStream) {
                    break;      // out of while
                }
            } else if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outStatus) {
                // 只执行一次
                if (muxerStarted) {
                    // The muxer takes its single track before start(), so a second format change
                    // cannot be honoured.
                    throw new RuntimeException("format changed twice");
                }

                MediaFormat newFormat = codec.getOutputFormat();
                // 视频轨道初始化
                trackIndex = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED == outStatus) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    encoderOutputBuffers = codec.getOutputBuffers();
                }
            } else if (outStatus < 0) {
                // 忽略其他状态
            } else {
                ByteBuffer outputBuffer;

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    outputBuffer = encoderOutputBuffers[outStatus];
                } else {
                    outputBuffer = codec.getOutputBuffer(outStatus);
                }

                if (outputBuffer == null) {
                    continue;
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.

                    // 原生支持时，当接收到INFO_OUTPUT_FORMAT_CHANGED状态时，我们通过format已经提取出此缓冲区，而且已经将
                    // 内容提供给muxer轨道了。
                    bufferInfo.size = 0;
                }

                // Empty buffers, including config buffers zeroed just above, are not written but
                // are still released below.
                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }

                    ((Buffer) outputBuffer).position(bufferInfo.offset);
                    ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);

                    try {
                        muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                        Log.d(TAG, "MP4写入第" + writtenCount + "帧：" + bufferInfo.presentationTimeUs / 1000000F);
                        // Progress is the integer percent of samples written. For example, the
                        // 12th write of 48 frames gives 12 * 100 / 48 = 25. Any exception here,
                        // including division by zero when totalFrames is 0, is only logged.
                        listener.onProgress(++writtenCount * 100 / totalFrames);
                    } catch (Exception e) {
                        Log.d(TAG, "Too many frames");
                    }
                }

                // Each dequeued buffer index must go back to the codec, or it runs out of output
                // buffers.
                codec.releaseOutputBuffer(outStatus, false);

                // The final output buffer ends the job: codecs are released before onSuccess is
                // reported.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    releaseCodecs();
                    listener.onSuccess(outputPath);
                    break;
                }
            }
        }
    }

    // 释放掉编解码器
    public final void releaseCodecs() {
        if (null != codec) {
            codec.stop();
            codec.release();
        }
        if (null != muxer) {
            // MediaMuxer.stop() throws if the muxer was never started, so it is skipped in that
            // case; release() always runs.
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
        }
    }

    @Override
    public void run() {
        listener.onStart();

        try {
            File file = new File(outputPath);
            if (!file.exists()) {
                // The file is created up front if absent; MediaMuxer opens the path itself.
                file.createNewFile();
            }

            // 创建编码器并进行编码配置
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

            // 创建混合器
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // The encoder is configured with the caller's format, which must hold a color format,
            // bit rate, frame rate and I-frame interval.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            codec.start();

            ByteBuffer[] encoderInputBuffers = null;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                encoderInputBuffers = codec.getInputBuffers();
            }

            frameIndex = 0;
            // Runs totalFrames + 1 queue steps: indices 0 to totalFrames - 1 carry frames, and
            // index totalFrames carries end of stream. With totalFrames 3, steps 0, 1 and 2 take
            // frames, step 3 queues end of stream, and frameIndex 4 ends the loop.
            while (!Thread.currentThread().isInterrupted() && frameIndex <= totalFrames) {
                // A negative index means no input buffer was free within 10 ms; the loop simply
                // tries again.
                int inputBufferIndex = codec.dequeueInputBuffer(10000L);

                if (inputBufferIndex >= 0) {
                    if (frameIndex >= totalFrames) {
                        // The end-of-stream buffer is stamped one frame period after the last
                        // frame.
                        long timestamp = computeTimestamp(totalFrames);
                        codec.queueInputBuffer(inputBufferIndex, 0, 0, timestamp,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        Log.d(TAG, "BUFFER写入第" + frameIndex + "帧：BUFFER_FLAG_END_OF_STREAM");
                        frameIndex++;
                        // With endOfStream true, this blocks until the encoder emits its last
                        // buffer or the thread is interrupted.
                        drainEncoder(new MediaCodec.BufferInfo(), true);
                        continue;
                    }

                    long t = System.currentTimeMillis();
                    // Blocks until the frame with the next expected index is stored. An interrupt
                    // here throws InterruptedException into the catch below.
                    Frame frame = frameStorage.take();
                    // The timestamp comes from the frame's own index, not from frameIndex.
                    long timestamp = computeTimestamp(frame.getIndex());
                    byte[] bytes = frame.getData();
                    Log.d(TAG, "第" + frame.getIndex() + "帧frame花费时间：" + (System.currentTimeMillis() - t));

                    ByteBuffer inputBuffer;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        inputBuffer = encoderInputBuffers[inputBufferIndex];
                    } else {
                        inputBuffer = codec.getInputBuffer(inputBufferIndex);
                    }

                    ((Buffer) inputBuffer).clear();
                    // The frame bytes must fit the input buffer's capacity; otherwise put throws
                    // and the job ends through onError.
                    inputBuffer.put(bytes);
                    codec.queueInputBuffer(inputBufferIndex, 0, bytes.length, timestamp, 0);

                    Log.d(TAG, "BUFFER写入第" + frameIndex + "帧：" + timestamp / 1000000F);
                    frameIndex++;

                    drainEncoder(new MediaCodec.BufferInfo(), false);
                }
            }

            // An interrupt ends the loop early without end of stream, so onStop is reported
            // instead of success.
            if (Thread.currentThread().isInterrupted()) {
                listener.onStop();
                releaseCodecs();
            }
        } catch (Exception e) {
            // Any failure in setup, encoding or taking frames releases codecs, then reports the
            // exception.
            releaseCodecs();
            listener.onError(e);
        }
    }
}
