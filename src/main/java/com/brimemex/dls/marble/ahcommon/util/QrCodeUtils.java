/*
 * Builds QR code bitmaps with ZXing and can stamp a smaller bitmap in the middle of another.
 * createQrCode encodes the text into a BitMatrix using only the hints it is given, crops the
 * matrix with trimBitMatrix, then paints each cell in the caller's two colours into an ARGB_8888
 * bitmap. createDefaultQrCode fixes the hints and colours. overlayBitmap stands apart from the
 * encoding path and can be used to place a logo on the result.
 */
package com.brimemex.dls.marble.ahcommon.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * Returns null when there is no base, the base itself when there is no overlay, and otherwise
     * a new bitmap the size of the base.
     */
    public static Bitmap overlayBitmap(Bitmap bigBitmap, Bitmap smallBitmap, float smallProportion) {
        if (bigBitmap == null) {
            return null;
        } else if (smallBitmap == null) {
            return bigBitmap;
        }

        // The proportion is the overlay's share of the base's width and height; values outside
        // 0..1 become 0.2.
        if (smallProportion < 0 || smallProportion > 1f) {
            smallProportion = 0.2f;
        }

        final int bigWidth = bigBitmap.getWidth();
        final int bigHeight = bigBitmap.getHeight();
        final int smallWidth = smallBitmap.getWidth();
        final int smallHeight = smallBitmap.getHeight();

        float scaledBigWidthF = bigWidth;
        float scaledBigHeightF = bigHeight;
        float scaledSmallWidthF = smallWidth;
        float scaledSmallHeightF = smallHeight;

        final Bitmap combined = Bitmap.createBitmap(bigWidth, bigHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(combined);

        // Draw bigBitmap on our canvas and smallBitmap on top of it.
        canvas.drawBitmap(bigBitmap, 0f, 0f, null);
        // Scaling about the centre and then drawing the overlay centred in unscaled coordinates
        // sizes it to the proportion. With a 400x400 base, a 100x100 overlay and 0.2, the scale is
        // 0.8, and an overlay drawn at 150..250 maps to 160..240, an 80 px square, which is 20% of
        // 400.
        canvas.scale(
                scaledBigWidthF * smallProportion / scaledSmallWidthF,
                scaledBigHeightF * smallProportion / scaledSmallHeightF,
                scaledBigWidthF / 2,
                scaledBigHeightF / 2);
        canvas.drawBitmap(smallBitmap,
                scaledBigWidthF / 2 - scaledSmallWidthF / 2,
                scaledBigHeightF / 2 - scaledSmallHeightF / 2,
                null);
        return combined;
    }


    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url        二维码内容
     * @param width      二维码图片的宽，单位为px
     * @param height     二维码图片的高，单位为px
     * @param character  设置字符编码
     * @param errorLevel 设置错误修正级别，4个级别分别为L(7%):smallest,M(15%):small,Q(25%):large,H(30%):largest
     * @param margin     设置边距
     * @param blackColor 替换二维码中的黑色色块
     * @param whiteColor 替换二维码中的白色色块
     * @return 二维码图片(Bitmap格式)
     */
    public static Bitmap createQrCode(String url,
                                      int width,
                                      int height,
                                      String character,
                                      String errorLevel,
                                      String margin,
                                      int blackColor,
                                      int whiteColor) {
        // Empty text or a negative size yields null, as does an encoding failure caught below.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character)) {
                // 编码格式
                hints.put(EncodeHintType.CHARACTER_SET, character);
            }
            if (!TextUtils.isEmpty(errorLevel)) {
                // 错误修正级别
                hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                // 边距，四周空白
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The encoder receives the requested size, but the bitmap takes the size of the
            // trimmed matrix, so its dimensions can differ from width and height.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            //重新计算网格示意
            matrix = trimBitMatrix(matrix);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];

            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    //设置像素数组中为 "1" 的元素为黑色, "0" 为白色,生成二维码
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: in a matrix 3 cells wide, cell (2, 1)
                        // lands at index 1*3+2 = 5.
                        pixels[y * matrixWidth + x] = blackColor;
                    } else {
                        pixels[y * matrixWidth + x] = whiteColor;
                    }
                }
            }
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Copies the region reported by getEnclosingRectangle, starting at its left and top corner,
     * into a new matrix whose origin is that corner; the copy is one column and one row wider than
     * the reported width and height.
     */
    public static BitMatrix trimBitMatrix(BitMatrix matrix) {
        int[] r = matrix.getEnclosingRectangle();
        int resWidth = r[2] + 1;
        int resHeight = r[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            int x = r[0] + i;
            for (int j = 0; j < resHeight; j++) {
                int y = r[1] + j;
                if (matrix.get(x, y)) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * Uses UTF-8 text, error correction level M, a margin of 1, and opaque black on opaque white.
     */
    public static Bitmap createDefaultQrCode(String url,
                                             int width,
                                             int height) { return createQrCode(url, width, height, "UTF-8", "M", "1", 0xFF000000, 0xFFFFFFFF);}
}
