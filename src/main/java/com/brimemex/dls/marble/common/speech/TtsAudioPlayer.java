/*
 * Streams 16-bit mono PCM chunks into an AudioTrack from a background thread. Producers call
 * enqueueAudio to queue byte arrays. The first play starts runPlaybackLoop, which writes queued
 * chunks while state is playing, sleeps in other states, and returns once state becomes release.
 * play, pause and resume switch state and take or drop transient duck audio focus, and any focus
 * change resets and releases the track. When drainRequested is set and the queue runs empty, the
 * listener decides whether to finish. The caller threads and the play thread share state, the
 * queue and the track.
 */
package com.brimemex.dls.marble.common.speech;

import app.core2.AppHolder;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 播放逻辑
 * 1，TtsAudioPlayer 主要维护stream数据流
 * 2，TtsAudioPlayer 直接操作AudioTrack
 * 通过传入的 PlaybackListener 调用回调
 */
public class TtsAudioPlayer {
    /**
     * LinkedBlockingQueue with no capacity limit, so offer never rejects a chunk and queued audio
     * is bounded only by memory.
     */
    public final LinkedBlockingQueue<byte[]> pcmQueue = new LinkedBlockingQueue<>(); // 音频队列
    public final Thread playThread;
    public AudioTrack audioTrack;
    /**
     * Sizes the track built by the constructor; setSampleRate updates it only after rebuilding the
     * track.
     */
    public int sampleRate = 16000; // 默认采样率
    public final PlaybackListener listener;
    public final AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    /**
     * End-of-input mark from producers; the loop clears it the first time it finds the queue
     * empty, so each request leads to one shouldFinish check.
     */
    public boolean drainRequested = false;
    public byte[] currentChunk;
    public final AudioManager.OnAudioFocusChangeListener focusListener = this::handleFocusChange;
    /**
     * Read on every pass of the play thread: playing writes chunks, idle and pause sleep, release
     * makes the loop return.
     */
    public PlayState state = PlayState.idle;

    public TtsAudioPlayer(PlaybackListener listener) {
        if (audioTrack == null) {
            int minBufSize = AudioTrack.getMinBufferSize(
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
            );
            // Twice the platform minimum for 16000 Hz mono 16-bit output, in bytes.
            int bufferSize = minBufSize * 2; // 两倍缓冲
            audioTrack = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize,
                    AudioTrack.MODE_STREAM
            );
        }
        this.listener = listener;
        this.audioManager = (AudioManager) AppHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        // The thread is only created here; play starts it on its first call.
        playThread = new Thread(this::runPlaybackLoop);
    }

    /**
     * Builds a new stream-mode track with the same format and doubled buffer. It overwrites
     * audioTrack without releasing the old one, so setSampleRate releases first.
     */
    public void createAudioTrack(int sampCountRate) {
        int minBufSize = AudioTrack.getMinBufferSize(
                sampCountRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );
        int bufferSize = minBufSize * 2; // 两倍缓冲
        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampCountRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM
        );
    }

    /**
     * 设置播放结束标志
     */
    public void setDrainRequested(boolean request) {
        this.drainRequested = request;
    }

    /**
     * The focusChange value is not checked: any change clears the queue, stops the track and then
     * releases it, which sets state to release and ends the play thread.
     */
    public final void handleFocusChange(int focusChange) {
        resetPlayback();
        releaseTrack();
    }

    /**
     * 播放逻辑
     */
    public final void runPlaybackLoop() {
        while (true) {
            // 释放状态：线程退出
            if (state == PlayState.release) {
                return;
            }
            // 播放状态：持续写入缓冲区
            if (state == PlayState.playing) {
                // 1. 队列为空 → 检查是否需要结束
                if (pcmQueue.isEmpty()) {
                    // Trace: the producer sets the flag after its last chunk, and the loop writes
                    // until the queue is empty. If shouldFinish returns false, the flag is already
                    // cleared and the loop goes back to 10 ms polling.
                    if (drainRequested) {
                        drainRequested = false;
                        if (listener.shouldFinish()) {
                            try {
                                // The one second wait lets audio already written into the track
                                // buffer play out before stop cuts it off.
                                Thread.sleep(1000);//增加额外等待时间后再停止
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            releaseTrack();
                        }
                        // releaseTrack has set state to release, so the next pass returns and the
                        // thread ends.
                        continue;
                    }
                    // 空闲等待，不退出！
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                // 2. 队列有数据 → 取出并写入
                try {
                    // The queue was just seen non-empty, so take normally returns at once.
                    currentChunk = pcmQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A local copy, so the null check and the write use the same track even if another
                // thread nulls the field in between.
                AudioTrack track = audioTrack;
                if (track != null) {
                    // In stream mode this write blocks until the chunk fits in the buffer, which
                    // paces the loop to playback speed.
                    track.write(currentChunk, 0, currentChunk.length);
                }
                continue;
            }
            // 非播放状态：短暂休眠后继续循环
            try {
                // Sleeping while idle or paused keeps the loop from spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        state = PlayState.pause;
        if (audioTrack != null) {
            audioTrack.pause();
            releaseAudioFocus();
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        if (!playThread.isAlive()) {
            playThread.start();
        }
        state = PlayState.playing;
        // Clears any leftover end mark, so an earlier drain request cannot end new playback at
        // once.
        drainRequested = false;

        if (audioTrack != null) {
            audioTrack.play();
            requestAudioFocus();
        }
        // onPlay fires even when there is no track to play.
        listener.onPlay();
    }

    /**
     * 释放播放器
     */
    public synchronized void releaseTrack() {
        // Synchronized with resetPlayback. After the first call the null check makes repeated
        // calls do nothing, so onStop fires only once per track.
        if (audioTrack != null) {
            audioTrack.stop();
            releaseAudioFocus();
            // Set before release, so the play thread stops its writes and exits on its next pass.
            state = PlayState.release;
            audioTrack.release();
            audioTrack = null;
            listener.onStop();
        }
    }

    /**
     * 申请音频焦点
     */
    public final void requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, one request object is kept while focus is held. It is cleared if not
            // granted, so the next call asks again.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                        .setOnAudioFocusChangeListener(focusListener)
                        .build();
                if (audioManager.requestAudioFocus(focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    focusRequest = null;
                }
            }
        } else {
            // Before O the listener is registered directly, and the grant result is not checked.
            audioManager.requestAudioFocus(
                    focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            );
        }
    }

    /**
     * 释放音频焦点
     */
    public final void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
                focusRequest = null;
            }
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        // Unlike play, resume neither starts the thread nor calls onPlay.
        if (audioTrack != null) {
            audioTrack.play();
            requestAudioFocus();
        }
        state = PlayState.playing;
    }

    /**
     * 添加音频数据
     */
    public void enqueueAudio(byte[] data) {
        // The queue keeps the array reference as given, so the caller should not change it after
        // enqueueing.
        pcmQueue.offer(data);
    }

    /**
     * 动态调整采样率（会重建 AudioTrack）
     */
    public void setSampleRate(int sampleRate) {
        // The same rate does nothing. For 16000 to 24000, the old track is stopped and released,
        // state becomes release and onStop fires, then a 24000 Hz track is built.
        if (this.sampleRate != sampleRate) {
            releaseTrack();
            createAudioTrack(sampleRate);
            this.sampleRate = sampleRate;
        }
    }

    /**
     * 重置播放器状态（但不销毁 AudioTrack）
     */
    public synchronized void resetPlayback() {
        // With state idle the loop sleeps. pause then flush drops unplayed data before stop, and
        // the track object stays.
        state = PlayState.idle;
        pcmQueue.clear();
        if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
            releaseAudioFocus();
        }
    }

    public enum PlayState {
        idle, playing, pause, release
    }
}
