/*
 * Declares callbacks for per-stream events: a header block, final headers with an end flag, a
 * counted run of data from an e_2 source, and a stream reset with an ErrorCode. EMPTY returns true
 * from every boolean callback and ignores resets.
 */
package app.http2;

import com.brimemex.android.common.okhttp3.internal.http2.ErrorCode;
import com.brimemex.android.common.okio.e_2;

import java.io.IOException;
import java.util.List;

public interface StreamHandler {

  boolean onHeaders(int streamId, List<BaseUserNavigationPage> headerBlock);

  boolean onHeadersEnd(int streamId, List<BaseUserNavigationPage> headerBlock, boolean inFinished);

  boolean onData(int streamId, e_2 source, int byteCount, boolean inFinished) throws IOException;

  void onRstStream(int streamId, ErrorCode errorCode);

  /**
   * Simple empty {@link StreamHandler} implement; accepts everything and skips received data.
   */
  StreamHandler EMPTY = new StreamHandler() {
    @Override
    public boolean onHeaders(int streamId, List<BaseUserNavigationPage> headerBlock) {
      return true;
    }

    @Override
    public boolean onHeadersEnd(int streamId, List<BaseUserNavigationPage> headerBlock,
        boolean inFinished) {
      return true;
    }

    @Override
    public boolean onData(int streamId, e_2 source, int byteCount, boolean inFinished)
        throws IOException {
      // Consumes exactly byteCount bytes so that the data is not left unread in source.
      source.skip(byteCount);
      return true;
    }

    @Override
    public void onRstStream(int streamId, ErrorCode errorCode) {
    }
  };

}
