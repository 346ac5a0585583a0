/*
 * Stand-in for GPUImage's GPUImage (the served library renders through OpenGL ES on an EGL surface, which only
 * Android devices carry): only its ScaleType, which the app hands to GPUImageRenderer.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImage {

    public enum ScaleType { CENTER_CROP }
}
