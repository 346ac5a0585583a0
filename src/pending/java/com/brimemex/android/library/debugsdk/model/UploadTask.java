/*
 * Pairs an Operation with the LogRecord or Sender it acts on; isReady tells whether the target
 * that operation needs exists and reports ready.
 */
package com.brimemex.android.library.debugsdk.model;

import worker.LogRecord;
import worker.Sender;

/**
 * 定时句柄，写入或发送的执行体。
 *
 */
public class UploadTask {

  public enum Operation {
    WRITE, SEND, FLUSH //刷盘
  }

  public Operation mode;
  public LogRecord stream;
  public Sender sender;

  /**
   * FLUSH needs neither target; SEND ignores stream and WRITE ignores sender.
   */
  public boolean isReady() {
    return (mode != null)
        && (((mode == Operation.SEND)
        && (sender != null)
        && sender.isReady())
        || ((mode == Operation.WRITE)
        && (stream != null)
        && stream.isReady())
        || (mode == Operation.FLUSH));
  }
}
