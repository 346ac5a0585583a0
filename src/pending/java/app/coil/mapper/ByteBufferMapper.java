package app.coil.mapper;

import coil.request.Options;

import java.nio.ByteBuffer;

import app.annotation2.NonNull;

/** Converts instances of [ByteArray] to [ByteBuffer]s. */
public final class ByteBufferMapper implements Mapper<byte[], ByteBuffer> {
  @Override @NonNull
  public ByteBuffer map(@NonNull byte[] data, @NonNull Options options) {
    // wrap shares the array, so later writes to data show through the buffer.
    return ByteBuffer.wrap(data);
  }
}
