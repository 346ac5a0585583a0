/*
 * Renders a textured, slowly spinning sphere in a translucent GL surface drawn above other views.
 * initView builds the mesh once as `slices` latitude bands. Each band is stored as one vertex
 * buffer and one texture-coordinate buffer at the same list index. It then decodes the texture
 * bitmap and starts SphereRenderer. The renderer uploads earthBitmap as a texture when the surface
 * is created and sets a narrow perspective on resize. On each frame it rotates the model by
 * rotationAngle about Y and calls drawSphere. The bitmap is recycled on detach and decoded again
 * on attach.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.earthview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.util.AttributeSet;

import com.brimemex.dls.marble.R;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import graphics.BitmapPool;

public class SphereSurfaceView extends GLSurfaceView {

    public Bitmap earthBitmap;

    public int[] textureIds = new int[1];

    /**
     * Used both as the number of latitude bands and as the number of longitude segments per band.
     * drawSphere reads exactly `slices` buffers, so it must not change after initView has built
     * them.
     */
    public int slices = 40;

    /**
     * Scales the unit-sphere coordinates, so every vertex lies 3 units from the origin.
     */
    public int radius = 3;

    /**
     * Degrees about the Y axis; written by the renderer on the GL thread, 0.05 more on each frame.
     */
    public float rotationAngle = 0.0f;

    /**
     * Index i holds band i, from the north pole downward; textureBuffers uses the same indexing.
     */
    public ArrayList<FloatBuffer> vertexBuffers = new ArrayList<>();
    public ArrayList<FloatBuffer> textureBuffers = new ArrayList<>();

    public SphereSurfaceView(Context context) {
        super(context, null);
        initView();
    }

    public SphereSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * For band i, latitude runs from pi/2 - pi*i/slices down to pi/2 - pi*(i+1)/slices. With 40
     * slices, band 0 spans 90 to 85.5 degrees. Each of the slices+1 longitude columns emits a
     * vertex on the upper edge and then one on the lower edge. That alternation is the order a
     * triangle strip needs.
     */
    private void getSphereVertices() {
        //1.画面纵向扫描，确定圆周边上的顶点位置
        for (int i = 0; i < slices; i++) {
            float latitudeBegin = (float) (Math.PI / 2 - Math.PI * i / slices);//起始纬度
            float latitudeEnd = (float) (Math.PI / 2 - Math.PI * (i + 1) / slices);//结束纬度
            // Two vertices of 3 floats per column, over slices+1 columns: 6*40+6 = 246 floats, or
            // 82 vertices. Texture coordinates use 2 floats per vertex, so 164.
            float[] vPosition = new float[6 * slices + 6]; //顶点
            float[] vTextureCoord = new float[4 * slices + 4];//纹理坐标
            //2.画面横向扫描
            for (int j = 0; j <= slices; j++) {
                // j reaches slices, so the last column repeats the first position at 2*pi. It
                // carries u = 1 instead of 0, which lets the texture wrap once around without a
                // seam jumping back.
                float longitude = (float) (2 * Math.PI * j / slices);//当前经度
                float x = (float) (Math.cos(latitudeBegin) * Math.cos(longitude));
                float y = (float) (Math.sin(latitudeBegin));
                // Negating z puts longitude pi/2 at z = -radius, facing away from the camera at z
                // = 70.
                float z = (float) (Math.cos(latitudeBegin) * Math.sin(longitude) * (-1));

                vPosition[j * 6] = x * radius;
                vPosition[j * 6 + 1] = y * radius;
                vPosition[j * 6 + 2] = z * radius;
                vTextureCoord[j * 4] = (float) j / slices;
                // v = i/slices, so the top row of the image maps to the north pole and v grows
                // southward.
                vTextureCoord[j * 4 + 1] = (float) i / slices;

                x = (float) (Math.cos(latitudeEnd) * Math.cos(longitude));
                y = (float) (Math.sin(latitudeEnd));
                z = (float) (Math.cos(latitudeEnd) * Math.sin(longitude) * (-1));

                vPosition[j * 6 + 3] = x * radius;
                vPosition[j * 6 + 4] = y * radius;
                vPosition[j * 6 + 5] = z * radius;
                vTextureCoord[j * 4 + 2] = (float) j / slices;
                vTextureCoord[j * 4 + 3] = (float) (i + 1) / slices;
            }
            // Added in band order so drawSphere's index i matches band i.
            vertexBuffers.add(BitmapPool.toFloatBuffer(vPosition));
            textureBuffers.add(BitmapPool.toFloatBuffer(vTextureCoord));
        }
    }

    /**
     * Draws each band as one triangle strip of 2*(slices+1) vertices (82 with 40 slices), textured
     * with whatever texture is bound; onSurfaceCreated binds the earth texture. The states enabled
     * here are disabled again afterward.
     */
    public final void drawSphere(GL10 gl) {
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        for (int i = 0; i < slices; i++) {
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffers.get(i));
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffers.get(i));
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 2 * (slices + 1));
        }
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    public final void initView() {
        // Together with the 8-bit alpha config and translucent format, this lets the alpha-0 clear
        // color show what lies behind the view.
        setZOrderOnTop(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The mesh must exist before setRenderer starts drawing from these buffers.
        getSphereVertices();
        earthBitmap =
                BitmapFactory.decodeResource(getResources(), R.drawable.pillar_earth1);
        // GLSurfaceView requires the config chooser to be set before this call, hence the order
        // above.
        setRenderer(new SphereRenderer());
    }

    @Override
    public void onAttachedToWindow() {
        // Restores a bitmap recycled by an earlier detach, so the texture upload on the next
        // surface creation has valid pixels.
        if (earthBitmap == null || earthBitmap.isRecycled()) {
            earthBitmap =
                    BitmapFactory.decodeResource(getResources(), R.drawable.pillar_earth1);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the bitmap's pixels on detach; onAttachedToWindow decodes it again.
        if (earthBitmap != null && !earthBitmap.isRecycled()) {
            earthBitmap.recycle();
        }
    }

    public class SphereRenderer implements Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);//背景颜色
            gl.glShadeModel(GL10.GL_SMOOTH);//阴影模式为光滑
            gl.glClearDepthf(1.0f);
            gl.glDepthFunc(GL10.GL_LEQUAL);
            gl.glEnable(GL10.GL_DEPTH_TEST);

            // One texture name is generated per surface creation and stays bound, since it is the
            // only texture used.
            gl.glGenTextures(1, textureIds, 0);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);

            //1.设置纹理过滤参数  过滤类型：指定如果缩放后像素取样和纹理的原始材质不能完全的匹配该使用哪些过滤措施
            //纹理缩小时，使用算法:取离像素中心最近的一个纹理像素
            //纹理放大时，使用算法:线性插值，取最近的4个像素的加权平均值
            //结果是在两个纹理像素之间得到线性混合的值。
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            //2.设置纹理环绕对象 wrap(环绕工具)
            //s:是纹理的x坐标  t:是纹理的y坐标
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
                    GL10.GL_CLAMP_TO_EDGE);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
                    GL10.GL_CLAMP_TO_EDGE);
            //3.通过输入的图片bitmap生成纹理               生成一个texture
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, earthBitmap, 0);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            //设置画面的大小
            gl.glViewport(0, 0, width, height);

            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();

            // With an 8-degree field of view and the camera 70 units away, the visible half-height
            // at the origin is 70*tan(4 degrees), about 4.9. The sphere's radius of 3 therefore
            // fills about 61% of the half-height.
            GLU.gluPerspective(gl, 8.0f, (float) width / height, 0.1f, 100.0f);

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            //清除屏幕和深度缓存
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            //重置当前的模型观察矩阵
            gl.glLoadIdentity();

            // The camera sits at (0, 0, 70) looking at the origin, with +Y as up.
            GLU.gluLookAt(gl, 0f, 0, 70, 0f, 0f, 0f, 0f, 1f, 0f);
            //旋转的角度
            gl.glRotatef(rotationAngle, 0, 1, 0);            //在Y轴上旋转
            drawSphere(gl);

            // At 60 frames per second, for example, this is 3 degrees per second, or one turn in
            // 120 seconds.
            rotationAngle += 0.05f;// 负的表示自转角度，正表示反方向旋转

        }
    }
}
