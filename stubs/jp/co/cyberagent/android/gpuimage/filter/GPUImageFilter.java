/*
 * Stand-in for GPUImage's GPUImageFilter (no OpenGL ES here): it never builds a program from its shaders
 * (getProgram is 0, onInit is not called), and uniform values are not sent anywhere. Only what the app calls.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {

    public GPUImageFilter(String vertexShader, String fragmentShader) {
    }

    public void onInit() {
    }

    public int getProgram() {
        return 0;
    }

    protected void setFloat(int location, float floatValue) {
    }

    public final void destroy() {
    }
}
