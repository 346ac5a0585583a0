/*
 * Closeable interface: s2 takes a c_2 sink and a byte count and may throw IOException, and timeout
 * returns an a0_2.
 */
package com.brimemex.android.common.okio;

import java.io.Closeable;
import java.io.IOException;

public interface z_2 extends Closeable {

  long s2(c_2 sink, long byteCount) throws IOException;

  a0_2 timeout();

  @Override
  void close() throws IOException;
}
