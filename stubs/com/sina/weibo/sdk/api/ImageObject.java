// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk), which no registry serves (Maven Central has only the
// 11.x SDK, whose API differs): only the members this app calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public byte[] imageData;
    public String imagePath;

    /** Keeps the bitmap as JPEG bytes, the form the share request carries. */
    public void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }

    /** True when the object carries an image to share: its bytes or a file path. */
    public boolean checkArgs() {
        return (imageData != null && imageData.length > 0) || (imagePath != null && !imagePath.isEmpty());
    }
}
