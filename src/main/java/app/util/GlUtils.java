package app.util;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

/**
 * Sample sizes for decoding large pictures, and the largest texture the GPU draws (bitmaps beyond
 * it cannot go on a hardware layer).
 */
public final class GlUtils {

    /** Used when no EGL context can be made to ask. */
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 2048;

    private static int maxTextureSize;

    private GlUtils() {
    }

    /** The largest power of two that keeps the decoded picture at least reqWidth x reqHeight. */
    public static int calculateSampleSizeByBounds(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Raises sampleSize until the decoded picture fits within the largest texture. */
    public static int calculateSampleSize(int sampleSize, int width, int height) {
        int size = Math.max(sampleSize, 1);
        int max = getMaxTextureSize();
        while (width / size > max || height / size > max) {
            size *= 2;
        }
        return size;
    }

    /** GL_MAX_TEXTURE_SIZE of a small off-screen context, asked once. */
    public static synchronized int getMaxTextureSize() {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }
        int size = 0;
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display != EGL14.EGL_NO_DISPLAY && EGL14.eglInitialize(display, version, 0, version, 1)) {
            int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) {
                EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                        new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
                EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                        new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
                if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                    int[] value = new int[1];
                    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, value, 0);
                    size = value[0];
                    EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                }
                EGL14.eglDestroySurface(display, surface);
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglTerminate(display);
        }
        maxTextureSize = size > 0 ? size : DEFAULT_MAX_TEXTURE_SIZE;
        return maxTextureSize;
    }
}
