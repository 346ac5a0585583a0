/*
 * A GPUImage filter that redraws a Mercator world image in the Kavrayskiy VII projection and can
 * blend between the two. The vertex shader passes texture coordinates through unchanged; for each
 * output pixel the fragment shader inverts Kavrayskiy VII to get a longitude and latitude, then
 * finds where that spot lies in the Mercator input and samples it there. onInit looks up the
 * uniform locations, and setScale and setOffsetX store a value and push it into its uniform, so
 * they rely on onInit having run first.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class KavrayskiyProjectionFilter extends GPUImageFilter {

    public KavrayskiyProjectionFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /** 投影缩放比例 */ public int scaleLocation;
    /** 背景色 */ public int backgroundColorLocation;
    /** 水平/经度偏移量 */ public int offsetXLocation;
    public int aspectRatioLocation;
    public int centerLocation;

    /**
     * Horizontal shift in texture units; the shader wraps it modulo 1, so 1.25 acts like 0.25.
     */
    public float offsetX;
    public final float getOffsetX() {
        return offsetX;
    }
    /**
     * Calls glUseProgram directly, which needs a current GL context, so this belongs on the GL
     * thread; the stored field lets callers read back the last offset.
     */
    public final void setOffsetX(float x) {
        this.offsetX = x;

        GLES20.glUseProgram(getProgram());
        setFloat(offsetXLocation, x);
    }

    public float scale;
    public final float getScale() {
        return scale;
    }
    /**
     * 0.0 draws the Mercator input unchanged, 1.0 the full Kavrayskiy VII image, and 0.5 an even
     * mix of both, per the blend at the end of the fragment shader.
     */
    public final void setScale(float scale) {
        this.scale = scale;

        GLES20.glUseProgram(getProgram());
        setFloat(scaleLocation, scale);
    }


    /**
     * Uniform locations exist only once super.onInit has compiled and linked the program, which is
     * why they are fetched after that call.
     */
    @Override
    public void onInit() {
        super.onInit();

        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
        scaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        offsetXLocation = GLES20.glGetUniformLocation(getProgram(), "offsetX");
        backgroundColorLocation = GLES20.glGetUniformLocation(getProgram(), "backgroundColor");
    }

    private static final String VERTEX_SHADER =
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    /**
     * Traced for the center pixel, uv (0.5, 0.5) gives X and Y of 0, so lat and lon are 0,
     * Mercator Y is log(tan(45°)) = 0, and the sample comes from (0.5, 0.5) again. offsetX is
     * added to both sample x coordinates and wrapped with mod 1, so an offset of 0.25 moves x 0.9
     * to 0.15. Pixels whose longitude or latitude fall outside ±180 or ±90 lie off the globe and
     * come out fully transparent before blending.
     */
    private static final String FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "    uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "    uniform highp float aspectRatio;\n" +
            "    uniform highp vec2 center;\n" +
            "    uniform highp vec4 backgroundColor;\n" +
            "    uniform highp float scale;\n" +
            "    uniform highp float offsetX;\n" +
            "     \n" +
            "    const highp float PI = 3.14159;\n" +
            "    const highp float E = 20037508.34;\n" +
            "\n" +
            "    void main()\n" +
            "    {\n" +
            "        highp vec2 uv = textureCoordinate;\n" +
            "        \n" +
            "        //  zero -> center, range -> [-1, 1]\n" +
            "        highp float X = uv.x * 2.0 - 1.0;\n" +
            "        highp float Y = 1.0 - uv.y * 2.0;\n" +
            "        \n" +
            "        //  uv -> gps (KavrayskiyVII), x:[-PI, PI], y:[-PI/2, PI/2]\n" +
            "        X *= PI;\n" +
            "        Y *= PI;\n" +
            "        highp float lat = Y;\n" +
            "        highp float lon = 2.0 * X / (3.0 * sqrt(1.0 / 3.0 - (lat / PI) * (lat / PI)));\n" +
            "        \n" +
            "        //  radians -> degree\n" +
            "        lat *= 180.0 / PI;\n" +
            "        lon *= 180.0 / PI;\n" +
            "        \n" +
            "        //  gps -> Mercator's uv\uFF0Cx:[-1, 1], y:[-1, 1]\n" +
            "        X = lon / 180.0;\n" +
            "        Y = log(tan((90.0 + lat) * PI / 360.0)) / (PI / 180.0);\n" +
            "        Y = Y / 180.0;\n" +
            "        \n" +
            "        //  zero -> left top, range -> [0, 1]\n" +
            "        X = X / 2.0 + 0.5;\n" +
            "        Y = 0.5 - Y / 2.0;\n" +
            "        \n" +
            "        //  \u7ecf\u5ea6\u504f\u79fb\n" +
            "        X = mod(X + offsetX, 1.0);\n" +
            "        uv.x = mod(textureCoordinate.x + offsetX, 1.0);\n" +
            "    \n" +
            "        //  Mercator's color\n" +
            "        highp vec4 col_mer = texture2D(inputImageTexture, uv);\n" +
            "        //  Kavrayskly's color\n" +
            "        highp vec4 col_kav;\n" +
            "        if (abs(lon) < 180.0 && abs(lat) < 90.0) {\n" +
            "            col_kav = texture2D(inputImageTexture, vec2(X, Y));\n" +
            "        }\n" +
            "        else {\n" +
            "//            col_kav = backgroundColor;\n" +
            "\n" +
            "            //  \u6682\u672a\u89e3\u51b3\u52a8\u6001\u80cc\u666f\u8272\u7684\u8bbe\u7f6e\uFF0C\u5148\u56fa\u5b9a\u4e3a\u900f\u660E(RGBA)\n" +
            "            col_kav = vec4(0.0, 0.0, 0.0, 0.0);\n" +
            "        }\n" +
            "    \n" +
            "        //  \u6839\u636Escale\u53C2\u6570\uFF0C\u8FDB\u884C\u539F\u56FE\u4E0E\u626D\u66F2\u56FE\u7684\u989C\u8272\u63D2\u503C\n" +
            "        //  scale: 0.0 (\u539F\u56FE) -> 1.0\uFF08\u626D\u66F2\u56FE\uFF09\n" +
            "        gl_FragColor = col_mer * (1.0 - scale) + col_kav * scale;\n" +
            "    }";
}
