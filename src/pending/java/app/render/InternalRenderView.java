/*
 * Draws the video frames of one stream onto a Surface with OpenGL ES on a dedicated HandlerThread.
 * Producer threads call onFrame, which queues each matching frame as a MSG_RENDER message.
 * handleMessage then runs render, start, stop and destroy work in order on that thread, so EGL and
 * filter objects are created, used and released there. The EGL core and the filter for the current
 * frame kind are built on the first frame after a Surface exists. They are torn down when the
 * surface, texture id, frame kind or start/stop state changes, and the next frame rebuilds them.
 */
package app.render;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.Surface;
import android.widget.ImageView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGLContext;

import qv0.GlGeometryUtils;
import qv0.I420Filter;
import qv0.OesTextureFilter;
import rv0.EglCore;
import app.pair.IntPair;

import tcicvendor.render.gl.image.filter.util.Rotation;

/**
 * 渲染逻辑
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class InternalRenderView implements Handler.Callback {
    public static final String LOG_TAG = "InternalVideoRenderView";
    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_RENDER = 3;
    public static final int MSG_DESTROY = 4;
    public static final int RENDER_TYPE_TEXTURE = 0;
    public static final int RENDER_TYPE_I420 = 1;

    /**
     * Chosen per frame in renderInternal and read by initGlComponent to decide which filter to
     * build.
     */
    public int renderType = RENDER_TYPE_TEXTURE;
    /**
     * Null means no GL state exists; renderInternal creates it on demand and uninitGlComponent
     * sets it back to null.
     */
    public EglCore mEglCore;

    public OesTextureFilter mTextureFilter;
    public I420Filter mi420Filter;
    public Surface mSurface;
    public final String mStreamKey;

    public final FloatBuffer mVerBuffer;
    public final FloatBuffer mTexBuffer;

    /**
     * Input and output sizes the coordinate buffers were last computed for; resetSizes zeroes them
     * so the next frame recomputes the layout.
     */
    public IntPair mLastInputSize = new IntPair();
    public IntPair mLastOutputSize = new IntPair();

    public final IntPair mSurfaceSize = new IntPair();
    /**
     * Set by stop and destroy. renderInternal drops frames while it is true, and start clears it.
     */
    public boolean destroyed = false;

    public final RenderHandler mHandler;
    public final HandlerThread mHandlerThread;
    /**
     * renderCount counts frames actually swapped to the surface, and receivedCount counts every
     * onFrame call, including those for other stream keys. start resets both and stop logs them.
     */
    public int renderCount = 0;
    public int receivedCount = 0;

    /**
     * Texture id of the previous texture frame; a different id forces the GL state to be rebuilt.
     */
    public int lastTextureId = 0;
    public boolean cropToFill = true;

    public static class RenderHandler extends Handler {
        public RenderHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }

        /**
         * Posts r to this handler's thread and blocks until it has run. It must not be called from
         * that thread, because the caller would then wait on a runnable queued behind itself. If
         * the caller is interrupted it stops waiting and returns while r may still be pending.
         */
        public void runSync(Runnable r) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            this.post(() -> {
                r.run();
                countDownLatch.countDown();
            });
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public InternalRenderView(String streamKey) {
        mStreamKey = streamKey;

        // Direct buffers in native byte order at 4 bytes per float. They hold the default quad
        // coordinates until updateLayout replaces them.
        mVerBuffer = ByteBuffer.allocateDirect(GlGeometryUtils.VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mVerBuffer.put(GlGeometryUtils.VERTEX_COORDS).position(0);

        // 纹理坐标
        mTexBuffer = ByteBuffer.allocateDirect(GlGeometryUtils.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mTexBuffer.put(GlGeometryUtils.TEXTURE_COORDS).position(0);

        // Each instance owns its own thread, named after the stream key, and its handler
        // dispatches to handleMessage below.
        mHandlerThread = new HandlerThread("InternalVideoRenderView_" + streamKey);
        mHandlerThread.start();
        mHandler = new RenderHandler(mHandlerThread.getLooper(), this);

        Logger.d(LOG_TAG, "InternalVideoRenderView: streamId = " + streamKey);
    }

    public final ImageView.ScaleType getFillMode(int fillMode) {
        Logger.d(LOG_TAG, "getFillMode", "fillMode = " + fillMode);
        // A fillMode of 1 maps to CENTER; every other value maps to CENTER_CROP.
        if (fillMode == 1) {
            return ImageView.ScaleType.CENTER;
        } else {
            return ImageView.ScaleType.CENTER_CROP;
        }
    }

    public void destroy() {
        Logger.i(LOG_TAG, "destroy", "streamId: " + mStreamKey);
        // The teardown runs on the render thread, after frames already queued have been handled.
        mHandler.obtainMessage(MSG_DESTROY).sendToTarget();
    }

    public void setSurfaceSize(int width, int height) {
        mSurfaceSize.first = width;
        mSurfaceSize.second = height;
        Logger.d(LOG_TAG, "surfaceSize", "(" + mSurfaceSize.first + ", " + mSurfaceSize.second + ")");
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
        // The release is queued instead of done here because the EGL objects live on the render
        // thread. The next frame then builds a new EGL core on the new surface.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                uninitGlComponent();
            }
        });
        Logger.d(LOG_TAG, "setSurface", "streamId = " + mStreamKey + ", surface: " + surface);
    }

    public final void renderInternal(V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        if (destroyed) {
            Logger.i(LOG_TAG, "renderInternal", "streamId = " + mStreamKey);
            return;
        }
        V2TXLiveDef.V2TXLiveBufferType type = videoFrame.bufferType;
        V2TXLiveDef.V2TXLivePixelFormat format = videoFrame.pixelFormat;
        if (type == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture) {
            renderType = RENDER_TYPE_TEXTURE;
            // Example: after a reset lastTextureId is 0, so a frame with texture id 7 triggers a
            // rebuild, and later frames with id 7 go straight to drawing. The id is stored after
            // uninitGlComponent because that call zeroes it.
            if (lastTextureId != videoFrame.texture.textureId) {
                uninitGlComponent();
                lastTextureId = videoFrame.texture.textureId;
            }
        } else if (format == V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatI420
                && type == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteBuffer) {
            // Only a switch into I420 forces a rebuild, so the I420 filter is not recreated on
            // every frame.
            if (renderType != RENDER_TYPE_I420) {
                uninitGlComponent();
            }
            renderType = RENDER_TYPE_I420;
        } else {
            Logger.w(LOG_TAG, "renderInternal", "error video frame type");
            return;
        }

        // Setup on first use offers the frame's own EGL context as the shared context. The 1.0-API
        // context is tried first and the 1.4 one if that is null, and byte-buffer frames have no
        // texture and pass null.
        if (mEglCore == null && mSurface != null) {
            Logger.d(LOG_TAG, "renderInternal", "mEglCore == null && surface \uff01= null");
            Object textureContext = null;
            if (videoFrame.texture != null) {
                Logger.d(LOG_TAG, "renderInternal: frame.texture != null");
                textureContext = videoFrame.texture.eglContext10;
                if (textureContext == null) {
                    textureContext = videoFrame.texture.eglContext14;
                }
            } else {
                Logger.d(LOG_TAG, "renderInternal", "frame.texture == null");
            }
            initGlComponent(textureContext);
        }

        // Still null when there is no surface yet or creation failed. The frame is skipped and the
        // next one tries again.
        if (mEglCore == null) {
            Logger.d(LOG_TAG, "renderInternal", "mEglCore == null, (surface == null) is " + (mSurface == null));
            return;
        }
        // Recomputes coordinates only when the frame size or the surface size differs from the
        // last layout. After resetSizes both are 0, so the first frame after a rebuild always
        // recomputes.
        if (mLastInputSize.first != videoFrame.width
                || mLastInputSize.second != videoFrame.height
                || mLastOutputSize.first != mSurfaceSize.first
                || mLastOutputSize.second != mSurfaceSize.second) {
            updateLayout(videoFrame);
        }

        // Draws to the default framebuffer over the whole surface, after clearing it to opaque
        // black.
        mEglCore.makeCurrent();
        GLES20.glViewport(0, 0, mSurfaceSize.first, mSurfaceSize.second);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        if (renderType == RENDER_TYPE_TEXTURE) {
            if (mTextureFilter != null) {
                mTextureFilter.draw(videoFrame.texture.textureId, mVerBuffer, mTexBuffer);
            }
        } else {
            // The I420 path passes -1 as the texture argument; the pixels reach the filter through
            // loadYuvData just before.
            mi420Filter.loadYuvData(videoFrame.data, videoFrame.width, videoFrame.height);
            mi420Filter.draw(-1, mVerBuffer, mTexBuffer);
        }

        mEglCore.swapBuffers();
        renderCount++;
    }

    public final void updateLayout(V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        Logger.d(LOG_TAG, "renderInternal: lastInputSize.width != frame.width || lastInputSize.height != frame.height\n                || lastOutputSize.width != surfaceSize.width\n                || lastOutputSize.height != surfaceSize.height");
        // The rotation here is always ROTATION_180, because the argument is fixed at 2. The fill
        // mode follows cropToFill, not getFillMode.
        Rotation rotation = getRotation(2);
        ImageView.ScaleType fillMode = cropToFill ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER;
        TCICManager.getInstance().getConfig();
        Logger.d(LOG_TAG, "renderInternal", "streamId = " + mStreamKey + ", fileMode = " + fillMode + ", rotation = " + rotation + ", renderType: "
                + renderType);
        // The returned pair holds vertex coordinates first and texture coordinates second, and
        // each replaces the contents of its buffer.
        Pair<float[], float[]> mtx = GlGeometryUtils.calculateScaledCoords(fillMode, rotation, true, videoFrame.width, videoFrame.height, mSurfaceSize.first, mSurfaceSize.second);
        mVerBuffer.clear();
        mVerBuffer.put(mtx.first);
        mTexBuffer.clear();
        mTexBuffer.put(mtx.second);
        mLastInputSize = new IntPair(videoFrame.width, videoFrame.height);
        mLastOutputSize = new IntPair(mSurfaceSize.first, mSurfaceSize.second);
    }

    public final void initGlComponent(Object sharedContext) {
        if (mSurface == null) {
            Logger.d(LOG_TAG, "initGlComponent", "surface == null");
            return;
        }
        Logger.d(LOG_TAG, "initGlComponent", "streamId = " + mStreamKey + ", surface: " + mSurface);
        try {
            Logger.d(LOG_TAG, "initGlComponent", "create EglCore");

            // A null shared context is not an instance of the 1.0-API type, so it takes the second
            // branch. Casting null succeeds, and EglCore receives null.
            if (sharedContext instanceof EGLContext) {
                Logger.d(LOG_TAG, "initGlComponent", "EGLContext = javax.microedition.khronos.egl.EGLContext");
                mEglCore = new EglCore((EGLContext) sharedContext, mSurface);
            } else {
                Logger.i(LOG_TAG, "initGlComponent", "EGLContext = android.opengl.EGLContext");
                mEglCore = new EglCore((android.opengl.EGLContext) sharedContext, mSurface);
            }

        } catch (Exception e) {
            // On failure mEglCore stays null and no filter is built, so renderInternal tries again
            // on later frames.
            Logger.e(LOG_TAG, "initGlComponent", "create EglCore failed.", -1, e.toString());
            return;
        }

        // Made current before the filter's init runs, so any GL calls that init issues go to this
        // context.
        mEglCore.makeCurrent();
        if (renderType == RENDER_TYPE_TEXTURE) {
            mTextureFilter = new OesTextureFilter();
            mTextureFilter.init();
        } else if (renderType == RENDER_TYPE_I420) {
            mi420Filter = new I420Filter();
            mi420Filter.init();
        }
        destroyed = false;
    }

    public void onFrame(String streamKey, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        receivedCount++;
        // Frames for other stream keys are counted but otherwise ignored.
        if (streamKey.equals(mStreamKey)) {
            // the texture must be fully drawn before the render thread samples it
            if (videoFrame.texture != null) {
                GLES20.glFinish();
            }
            // The frame object itself is queued, so it is rendered later on the render thread, in
            // arrival order.
            mHandler.obtainMessage(MSG_RENDER, videoFrame).sendToTarget();
        }
    }

    public void setCropToFill(boolean cropToFill) {
        this.cropToFill = cropToFill;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_START:
                startRenderInternal();
                break;
            case MSG_STOP:
                stopRenderInternal();
                break;
            case MSG_RENDER:
                renderInternal((V2TXLiveDef.V2TXLiveVideoFrame) message.obj);
                break;
            case MSG_DESTROY:
                destroyInternal();
                break;
        }
        // Returning false lets Handler.handleMessage run as well. RenderHandler does not override
        // it, so nothing further happens.
        return false;
    }

    public String getStreamId() {
        return mStreamKey;
    }

    /**
     * 1, 2 and 3 map to 90, 180 and 270 degrees; any other value gives NORMAL.
     */
    public final Rotation getRotation(int degree) {
        switch (degree) {
            case 1:
                return Rotation.ROTATION_90;

            case 2:
                return Rotation.ROTATION_180;

            case 3:
                return Rotation.ROTATION_270;

            default:
                return Rotation.NORMAL;
        }
    }


    public void resetSizes() {
        mLastInputSize.first = 0;
        mLastInputSize.second = 0;
        mLastOutputSize.first = 0;
        mLastOutputSize.second = 0;
        // With lastTextureId at 0, the next texture frame differs from it and calls
        // uninitGlComponent once more. That call then only repeats this reset.
        lastTextureId = 0;
    }

    public Surface getSurface() {
        return mSurface;
    }

    public void start() {
        Logger.i(LOG_TAG, "start", "streamId: " + mStreamKey);
        mHandler.obtainMessage(MSG_START).sendToTarget();
        renderCount = 0;
        receivedCount = 0;
    }

    public void stop() {
        Logger.i(LOG_TAG, "stop: ", "streamId: " + mStreamKey + ", renderCount: " + renderCount + "/" + receivedCount);
        mHandler.obtainMessage(MSG_STOP).sendToTarget();
    }

    public final void destroyInternal() {
        Logger.d(LOG_TAG, "destroyInternal: ", "streamId: " + mStreamKey);
        uninitGlComponent();
        destroyed = true;
        // Quitting the looper ends the thread. Messages sent after this are not delivered, so
        // start cannot bring this instance back.
        mHandlerThread.quit();
    }

    public final void startRenderInternal() {
        Logger.d(LOG_TAG, "startRenderInternal", "streamId: " + mStreamKey);
        // Drops any existing GL state so the next frame rebuilds it, then lets frames through
        // again.
        uninitGlComponent();
        destroyed = false;
    }

    public final void uninitGlComponent() {
        Logger.d(LOG_TAG, "uninitGlComponent", mStreamKey);
        // The filters are released while the EGL core still exists, and every reference is nulled
        // so a later frame rebuilds from nothing.
        if (mTextureFilter != null) {
            mTextureFilter.destroy();
            mTextureFilter = null;
        }
        if (mi420Filter != null) {
            mi420Filter.destroy();
            mi420Filter = null;
        }
        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.release();
            mEglCore = null;
        }
        resetSizes();
    }

    public final void stopRenderInternal() {
        Logger.d(LOG_TAG, "stopRenderInternal", "streamId: " + mStreamKey);
        uninitGlComponent();
        // Unlike destroyInternal, this leaves the thread running, so start can resume rendering.
        destroyed = true;
    }

    @Override
    public String toString() {
        return "InternalVideoRenderView{" +
                "surface=" + mSurface +
                ", surfaceSize=" + mSurfaceSize.toString() +
                ", streamId='" + mStreamKey + '}';
    }
}
