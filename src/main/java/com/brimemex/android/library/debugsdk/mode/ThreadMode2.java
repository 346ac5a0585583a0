package com.brimemex.android.library.debugsdk.mode;

/**
 * 日志写入文件的模式（同步、异步）
 */
public enum ThreadMode2 {
  /**
   * Reordering these constants changes their ordinal values.
   */
  NORMAL, // or Synchronous
  THREAD // or Asynchronous
}
