/*
 * Streams a Bitmap as an OkHttp request body with content type multipart/form-data. Each call to
 * writeTo encodes the bitmap as PNG straight into the request sink, so no encoded copy is built in
 * memory first.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class BitmapUploadBody extends RequestBody {

  private final CropResultActivity activity;
  private final Bitmap bitmap;

  public BitmapUploadBody(final CropResultActivity activity,
      final Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }


  @Override
  public MediaType contentType() {
    return MediaType.parse("multipart/form-data");
  }

  @Override
  public void writeTo(@NonNull final BufferedSink sink) {
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, sink.outputStream());
  }
}
