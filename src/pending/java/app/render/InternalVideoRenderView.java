/*
 * Draws one user's video stream onto an Android Surface with OpenGL ES, on a HandlerThread owned
 * by each instance. Callers on other threads post start, render and destroy messages through
 * RenderHandler, or run stop synchronously. handleMessage dispatches these messages so that EGL
 * and filter work runs on the render thread. Each accepted frame is either an OES texture or an
 * I420 byte array. The frame sets renderType, and once a Surface exists an EglCore and the
 * matching filter are built lazily. Coordinates are recomputed when the frame size, surface size
 * or scale type changes, and then the frame is cleared, drawn and swapped. Replacing the surface
 * or switching the frame kind tears the GL parts down, and the next frame rebuilds them.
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

import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.Config;
import com.tencent.tcic.core.model.params.trtc.LocalPreviewParams;
import com.tencent.tcic.core.model.params.trtc.RemotePreviewParams;
import com.tencent.trtc.TRTCCloudDef;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import app.pair.IntPair;

import status.handler.GlGeometryUtils;
import status.handler.I420Filter;
import status.handler.OesTextureFilter;

import egl.EglCore;

import sdk.internal.render.gl.image.util.RenderRotation;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class InternalVideoRenderView implements Handler.Callback {
    public static final String TAG = "InternalVideoRenderView";
    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_RENDER = 3;
    public static final int MSG_DESTROY = 4;
    /**
     * Fill-mode codes from preview params: getFillMode turns FILL_MODE_CENTER into CENTER and any
     * other value into CENTER_CROP.
     */
    public static final int FILL_MODE_CROP = 0;
    public static final int FILL_MODE_CENTER = 1;
    public final String userId;
    public final int streamType;
    /**
     * Direct buffers holding the quad's vertex and texture coordinates. updateGeometry overwrites
     * their contents in place, and the filters read them on every draw.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    /**
     * One looper thread per view, named from the user id and stream type. It is started in the
     * constructor and quit in destroyRender.
     */
    public final HandlerThread renderThread;
    public final RenderHandler renderHandler;
    /**
     * EGL 环境封装
     */
    public EglCore eglCore;
    public OesTextureFilter oesFilter;
    public I420Filter yuvFilter;
    /**
     * 0 selects texture frames drawn by oesFilter, and 1 selects I420 byte frames drawn by
     * yuvFilter. initGlComponent builds only the filter that matches the current value.
     */
    public int renderType = 0;
    public Surface surface;
    /**
     * Frame and surface sizes seen by the last geometry update. resetSizes zeroes them, so the
     * next frame of nonzero size recomputes coordinates.
     */
    public IntPair lastInputSize = new IntPair();
    public IntPair lastOutputSize = new IntPair();
    /**
     * Written by setSurfaceSize on the caller's thread and read on the render thread for the
     * viewport and the geometry.
     */
    public final IntPair surfaceSize = new IntPair();
    /**
     * While true, renderFrame drops every frame. stop and destroyRender set it, and startRender
     * and a successful initGlComponent clear it.
     */
    public boolean released = false;
    /**
     * renderCount counts frames actually drawn. receiveCount counts every onVideoFrame call,
     * including frames for other users or streams. start resets both, and stop logs them as
     * drawn/received.
     */
    public int renderCount = 0;
    public int receiveCount = 0;
    /**
     * Scale type used by the last geometry update; updateGeometry rewrites it from the preview
     * params.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public InternalVideoRenderView(String userId, int streamType) {
        this.userId = userId;
        this.streamType = streamType;
        FloatBuffer vertexFloatBuffer, textureFloatBuffer;
        // Each array is copied into a direct buffer of length × 4 bytes, one float per 4 bytes, in
        // native byte order as GL client arrays need. The buffer is then rewound to position 0 so
        // drawing reads from the start.
        vertexFloatBuffer = ByteBuffer.allocateDirect(GlGeometryUtils.VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexFloatBuffer.put(GlGeometryUtils.VERTEX_COORDS)
                .position(0);
        textureFloatBuffer = ByteBuffer.allocateDirect(GlGeometryUtils.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureFloatBuffer.put(GlGeometryUtils.TEXTURE_COORDS)
                .position(0);
        vertexBuffer = vertexFloatBuffer;
        textureBuffer = textureFloatBuffer;

        // The thread starts here, so messages can be queued as soon as the constructor returns.
        renderThread = new HandlerThread(TAG + "_" + userId + "_" + streamType);
        renderThread.start();
        renderHandler = new RenderHandler(renderThread.getLooper(), this);
        Logger.d(TAG, "InternalVideoRenderView: userId = " + userId + ", streamType = " + streamType);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                startRender();
                break;
            case MSG_STOP:
                pauseRender();
                break;
            case MSG_RENDER:
                TRTCCloudDef.TRTCVideoFrame frame = (TRTCCloudDef.TRTCVideoFrame) msg.obj;
                renderFrame(frame);
                break;
            case MSG_DESTROY:
                destroyRender();
                break;
            default:
                break;
        }
        // Returning false lets Handler fall through to its own handleMessage, which RenderHandler
        // does not override.
        return false;
    }

    public String getUserId() {
        return userId;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Same format as VideoRenderManager.makeKey: user u1 with stream type 2 gives "u1_2".
     */
    public String getStreamKey() {
        return userId + "_" + streamType;
    }

    public void start() {
        Logger.i(TAG, "start", "userId: " + userId);
        // The start message is queued, but the counters are reset at once on the caller's thread.
        renderHandler.obtainMessage(MSG_START).sendToTarget();
        renderCount = 0;
        receiveCount = 0;
    }

    /**
     * 在渲染线程上同步释放 GL 资源并停止渲染
     */
    public void stop() {
        Logger.i("InternalVideoRenderView", "stop: ", "userId: " + userId + ", renderCount: " + renderCount + "/" + receiveCount);
        // The caller blocks until the render thread has run every message queued before this task
        // and then the teardown. It must not be called from the render thread or after destroy,
        // because then the posted task never runs and the wait never ends.
        renderHandler.runAndWait(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "stopRenderInternal", "userId: " + userId);
                uninitGlComponent();
                released = true;
            }
        });
    }

    public void destroy() {
        Logger.i(TAG, "destroy", "userId: " + userId);
        // Queued behind any pending frames, which are drawn first. Once destroyRender quits the
        // looper, later messages are not handled.
        renderHandler.obtainMessage(MSG_DESTROY).sendToTarget();
    }

    @Override
    public String toString() {
        return "InternalVideoRenderView{" +
                "surface=" + surface +
                ", surfaceSize=" + surfaceSize.toString() +
                ", userId='" + userId + '\'' +
                ", streamType=" + streamType +
                '}';
    }

    public void setSurfaceSize(int width, int height) {
        surfaceSize.first = width;
        surfaceSize.second = height;
        Logger.d(TAG, "surfaceSize", "(" + surfaceSize.first + ", " + surfaceSize.second + ")");
    }

    public void setSurface(Surface surface) {
        // The field changes at once, while the old EGL surface is torn down on the render thread.
        // The next frame builds a new EglCore against this surface; with null, frames are dropped
        // until a surface is set.
        this.surface = surface;
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                uninitGlComponent();
            }
        });
        Logger.d(TAG, "setSurface", "userId = " + userId + ", surface: " + surface);
    }

    /**
     * 接收视频帧，用户和流类型匹配时交给渲染线程处理
     */
    public void onVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        receiveCount++;
        if (userId.equals(this.userId) && this.streamType == streamType) {
            // For texture frames, glFinish on the calling thread's current context waits until its
            // GL work is complete before the render thread samples the texture. The frame object
            // itself is queued, not copied.
            if (frame.texture != null) {
                GLES20.glFinish();
            }
            renderHandler.obtainMessage(MSG_RENDER, frame).sendToTarget();
        }
    }

    public final void destroyRender() {
        Logger.d(TAG, "destroyInternal: ", "userId: " + userId);
        uninitGlComponent();
        released = true;
        // quit discards any messages still queued, so no frame is drawn after this.
        renderThread.quit();
    }

    public final void startRender() {
        Logger.d(TAG, "startRenderInternal", "userId: " + userId);
        /* 不能在 start 方法中，初始化 opengl，因为 surface 可能现在还为 null */
        uninitGlComponent();
        // GL is built later, by the first frame that arrives once a surface exists.
        released = false;
    }

    public final void pauseRender() {
    }

    /**
     * Each part is released in the order filters, then the EGL context, and each is nulled.
     * Calling this again therefore only resets sizes again.
     */
    public final void uninitGlComponent() {
        Logger.d(TAG, "uninitGlComponent", userId);
        if (oesFilter != null) {
            oesFilter.release();
            oesFilter = null;
        }
        if (yuvFilter != null) {
            yuvFilter.release();
            yuvFilter = null;
        }
        if (null != eglCore) {
            eglCore.unmakeCurrent();
            eglCore.release();
            eglCore = null;
        }
        resetSizes();
    }

    public void resetSizes() {
        lastInputSize.first = 0;
        lastInputSize.second = 0;
        lastOutputSize.first = 0;
        lastOutputSize.second = 0;
    }

    public final void renderFrame(TRTCCloudDef.TRTCVideoFrame frame) {
        // Frames that arrive after stop or destroy are logged and dropped.
        if (released) {
            Logger.i(TAG, "renderInternal", "userId = " + userId);
            return;
        }
        // Any texture-buffer frame selects type 0, whatever its pixel format. Only I420 byte
        // arrays select type 1, and every other frame is dropped. A change of type tears down GL,
        // so the matching filter is built below.
        if (frame.bufferType == TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE) {
            if (renderType != 0) {
                uninitGlComponent();
            }
            renderType = 0;
        } else if (frame.pixelFormat == TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420
                && frame.bufferType == TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY) {
            if (renderType != 1) {
                uninitGlComponent();
            }
            renderType = 1;
        } else {
            Logger.w(TAG, "renderInternal", "error video frame type");
            return;
        }

        if (null == eglCore) {
            if (surface != null) {
                Logger.d(TAG, "renderInternal", "mEglCore == null && surface ！= null");
                Object eglContext = null;
                if (frame.texture != null) {
                    Logger.d(TAG, "renderInternal: frame.texture != null");
                    // The producer's EGL context, with the EGL10 one preferred, is handed to
                    // initGlComponent for the new EglCore. Byte frames hand null.
                    eglContext = frame.texture.eglContext10 != null ? frame.texture.eglContext10 : frame.texture.eglContext14;
                } else {
                    Logger.d(TAG, "renderInternal", "frame.texture == null");
                }
                initGlComponent(eglContext);
            }
        }

        // Still null if there is no surface, the surface is invalid, or building EglCore failed;
        // the frame is dropped and the next frame tries again.
        if (eglCore == null) {
            Logger.d(TAG, "renderInternal", "mEglCore == null, (surface == null) is " + (surface == null));
            return;
        }
        // For a remote user the preview params decide the scale type now, and a change from the
        // stored one forces new coordinates. For the local user both values are the same, so only
        // size changes trigger an update.
        ImageView.ScaleType scaleType = this.scaleType;
        if (!userId.equals(TCICManager.getInstance().getConfig().getUserId())) {
            scaleType = getScaleTypeForUser();
        }
        if (lastInputSize.first != frame.width || lastInputSize.second != frame.height
                || lastOutputSize.first != surfaceSize.first || lastOutputSize.second != surfaceSize.second
                || this.scaleType != scaleType) {
            updateGeometry(frame);
        }

        if (eglCore != null) {
            eglCore.makeCurrent();
        }
        // The viewport covers the whole surface; the computed vertex coordinates place the frame
        // inside it for crop or center.
        GLES20.glViewport(0, 0, surfaceSize.first, surfaceSize.second);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (renderType == 0) {
            if (oesFilter != null) {
                oesFilter.draw(frame.texture.textureId, vertexBuffer, textureBuffer);
            }
        } else {
            if (yuvFilter != null) {
                // I420 frames first give the filter the byte data and the frame size, then draw
                // with -1 where texture frames pass a texture id.
                yuvFilter.setFrameData(frame.data, frame.width, frame.height);
                yuvFilter.draw(-1, vertexBuffer, textureBuffer);
            }
        }
        if (eglCore != null) {
            eglCore.swapBuffers();
        }
        renderCount++;
    }

    public final void updateGeometry(TRTCCloudDef.TRTCVideoFrame frame) {
        Logger.d(TAG, "renderInternal: lastInputSize.width != frame.width || lastInputSize.height != frame.height\n" +
                "                || lastOutputSize.width != surfaceSize.width\n" +
                "                || lastOutputSize.height != surfaceSize.height");
        // Both branches end with a 180° rotation. For the local user the fill mode comes from the
        // local preview params when they exist.
        RenderRotation rotation = RenderRotation.NORMAL;
        Config config = TCICManager.getInstance().getConfig();
        if (userId.equals(config.getUserId())) {
            LocalPreviewParams params =
                    TCICManager.getInstance().getVideoManager().getLocalPreviewParams();
            if (params != null) {
                this.scaleType = getFillMode(params.getFillMode());
            }
            TCICManager.getInstance().getVideoManager().getTrtcCloud().getDeviceManager();
            rotation = RenderRotation.ROTATION_180;
        } else {
            rotation = RenderRotation.ROTATION_180;
            // Remote user: the params' fill mode wins. Without params, stream type 2 uses CENTER,
            // and other streams keep the current scale type.
            RemotePreviewParams params =
                    TCICManager.getInstance().getVideoManager().getRemotePreviewParams(userId, streamType);
            if (params != null) {
                this.scaleType = getFillMode(params.getFillMode());
            } else if (streamType == 2) {
                this.scaleType = ImageView.ScaleType.CENTER;
            }
        }

        Logger.i(TAG, "renderInternal", "userId = " + userId + ", fileMode = " + this.scaleType + ", rotation = " + rotation + ", renderType: " + renderType);
        // Returns the vertex array in first and the texture array in second; both are written into
        // the existing buffers.
        Pair<float[], float[]> pair = GlGeometryUtils.calculateCoordinates(
                this.scaleType, rotation, true,
                frame.width, frame.height,
                surfaceSize.first, surfaceSize.second
        );
        vertexBuffer.clear();
        vertexBuffer.put(pair.first);
        textureBuffer.clear();
        textureBuffer.put(pair.second);
        // Example: 640×360 frames on a 1080×1920 surface are recorded once, and later frames of
        // the same size skip this method. If the surface becomes 1920×1080, the next frame
        // recomputes.
        lastInputSize = new IntPair(frame.width, frame.height);
        lastOutputSize = new IntPair(surfaceSize.first, surfaceSize.second);
    }

    public final void initGlComponent(Object eglContext) {
        // Both guards log and return, so eglCore stays null and renderFrame drops the frame.
        if (surface == null) {
            Logger.d(TAG, "initGlComponent", "surface == null");
            return;
        }
        if (!surface.isValid()) {
            Logger.i(TAG, "initGlComponent", "surface is not valid");
            return;
        }
        Logger.d(TAG, "initGlComponent", "userId = " + userId + ", surface: " + surface);
        try {
            Logger.d(TAG, "initGlComponent", "create EglCore");
            // Any other value, null included, takes the EGL14 constructor; casting null succeeds
            // in Java.
            if (eglContext instanceof javax.microedition.khronos.egl.EGLContext) {
                Logger.i(TAG, "initGlComponent", "EGLContext = javax.microedition.khronos.egl.EGLContext userId = " + userId);
                eglCore = new EglCore((javax.microedition.khronos.egl.EGLContext) eglContext, surface);
            } else {
                Logger.i(TAG, "initGlComponent", "EGLContext = android.opengl.EGLContext userId = " + userId);
                eglCore = new EglCore((android.opengl.EGLContext) eglContext, surface);
            }
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String sStackTrace = sw.toString();
            Logger.e(TAG, "initGlComponent", "create EglCore failed. userId = " + userId + sStackTrace + ". surface isValid result = " + surface.isValid(), -1, e.toString());
            return;
        }
        // The context is made current before the filter is built, and renderFrame sets renderType
        // before calling here.
        eglCore.makeCurrent();
        if (renderType == 0) {
            oesFilter = new OesTextureFilter();
            oesFilter.init();
        } else if (renderType == 1) {
            yuvFilter = new I420Filter();
            yuvFilter.init();
        }
        released = false;
    }

    public final ImageView.ScaleType getFillMode(int fillMode) {
        Logger.i(TAG, "getFillMode", "fillMode = " + fillMode);
        // Example: 1 gives CENTER, while 0 or any unknown code gives CENTER_CROP.
        return (fillMode == FILL_MODE_CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 根据镜像类型判断是否按前置摄像头处理：1 表示是，2 表示否，其余取设备当前状态
     */
    public final boolean resolveFrontCamera(int previewCameraMirrorType) {
        // The device is queried even when type 1 or 2 then overrides its answer.
        boolean result = TCICManager.getInstance().getVideoManager()
                .getTrtcCloud().getDeviceManager().isFrontCamera();
        switch (previewCameraMirrorType) {
            case 0:
                break;
            case 1:
                result = true;
                break;
            case 2:
                result = false;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Applies the same rule as the remote branch of updateGeometry. Without params it falls back
     * to CENTER_CROP instead of keeping the current type.
     */
    public final ImageView.ScaleType getScaleTypeForUser() {
        RemotePreviewParams params =
                TCICManager.getInstance().getVideoManager()
                        .getRemotePreviewParams(userId, streamType);
        if (params != null) {
            return getFillMode(params.getFillMode());
        } else if (streamType == 2) {
            return ImageView.ScaleType.CENTER;
        }
        return ImageView.ScaleType.CENTER_CROP;
    }

    public final RenderRotation rotationFor(int rotationDegree) {
        // Codes 1 to 3 count quarter turns, so 2 gives 180°. Any other code, including negatives,
        // gives NORMAL.
        switch (rotationDegree) {
            case 1:
                return RenderRotation.ROTATION_90;
            case 2:
                return RenderRotation.ROTATION_180;
            case 3:
                return RenderRotation.ROTATION_270;
            default:
                return RenderRotation.NORMAL;
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public static class RenderHandler extends Handler {

        public RenderHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }

        /**
         * Posts the task to this handler's looper and waits on a one-count latch that the task
         * releases after running.
         */
        public void runAndWait(Runnable runnable) {
            CountDownLatch latch = new CountDownLatch(1);
            post(() -> {
                runnable.run();
                latch.countDown();
            });
            try {
                latch.await();
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }
}
