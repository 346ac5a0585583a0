/*
 * Forwards each log level to the static methods of android.util.Log through reflection, so this
 * module builds without the Android classes on its classpath. A static initializer resolves that
 * class once and fills a five-by-two table of Method objects: one row per level and one column for
 * the forms without and with a Throwable. Each override checks pIsValid first, then replaces a
 * null message with an empty string and invokes its table cell with the tag from getTag(). Any
 * reflective failure is rethrown as a RuntimeException. Log.getLog creates this class when
 * android.util.Log can be loaded.
 */
package com.brimemex.framework.base.log;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Android 端的日志实现
 * <p><strong>注意此对象不可进行引用</strong>
 *
 * @hide
 */
public final class AndroidLog extends Log {

  /**
   * Set once by the static initializer and read only there; it stays null if android.util.Log
   * cannot be loaded.
   */
  private static Class mAndroidLogClass;

  /**
   * 调用 Android 原生的日志系统的的方法<br/>
   * 内部结构说明：<br/>
   * [][0] - 不带 Throwable 的参数<br/>
   * [][1] - 带 Throwable 的参数<br/>
   * [0] - v <br/>
   * [1] - d <br/>
   * [2] - i <br/>
   * [3] - w <br/>
   * [4] - e <br/>
   */
  private static Method mMethods[][];

  static {
    try {
      // Class.forName also initializes android.util.Log, so the lookups below run against a ready
      // class.
      mAndroidLogClass = Class.forName("android.util.Log");

      mMethods = new Method[5][2];

      // v
      mMethods[0][0] = mAndroidLogClass.getDeclaredMethod("v", String.class, String.class);
      // The lookups use exact parameter types, so an overload taking a CharSequence would not be
      // matched; if one lookup throws, every cell after it in this block keeps its null default.
      mMethods[0][1] = mAndroidLogClass.getDeclaredMethod("v", String.class, String.class, Throwable.class);
      // d
      mMethods[1][0] = mAndroidLogClass.getDeclaredMethod("d", String.class, String.class);
      mMethods[1][1] = mAndroidLogClass.getDeclaredMethod("d", String.class, String.class, Throwable.class);
      // i
      mMethods[2][0] = mAndroidLogClass.getDeclaredMethod("i", String.class, String.class);
      mMethods[2][1] = mAndroidLogClass.getDeclaredMethod("i", String.class, String.class, Throwable.class);
      // w
      mMethods[3][0] = mAndroidLogClass.getDeclaredMethod("w", String.class, String.class);
      mMethods[3][1] = mAndroidLogClass.getDeclaredMethod("w", String.class, String.class, Throwable.class);
      // e
      mMethods[4][0] = mAndroidLogClass.getDeclaredMethod("e", String.class, String.class);
      mMethods[4][1] = mAndroidLogClass.getDeclaredMethod("e", String.class, String.class, Throwable.class);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      // The failure is only printed, so loading this class still succeeds and the error shows up
      // later, when a log call reaches the table.
      e.printStackTrace();
    }
  }

  /**
   * Instantiates a new log.
   *
   * @param tag the tag
   */
  public AndroidLog(String tag) {
    super(tag);
  }

  @Override
  public void v(boolean pIsValid, CharSequence pMessage) {
    if (pIsValid == false) {
      return;
    }

    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      // The receiver is null because the android.util.Log methods are static; their int return
      // value is discarded.
      mMethods[0][0].invoke(null, getTag(), pMessage.toString());
    } catch (IllegalArgumentException e) {
      // Callers get a single unchecked type; for InvocationTargetException the exception thrown
      // inside android.util.Log is the cause of the wrapped exception.
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void v(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
    if (pIsValid == false) {
      return;
    }

    // Without a Throwable this falls back to the form without a stack trace, keeping pIsValid.
    if (pThrowable == null) {
      this.v(pIsValid, pMessage);
      return;
    }
    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      // Column 1 passes the Throwable as the third argument, so Android appends its stack trace to
      // the entry.
      mMethods[0][1].invoke(null, getTag(), pMessage.toString(), pThrowable);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void d(boolean pIsValid, CharSequence pMessage) {
    if (pIsValid == false) {
      return;
    }
    try {
      // toString() is needed because the Android signature takes a String, while callers may pass
      // any CharSequence, such as a StringBuilder.
      pMessage = (pMessage == null) ? "" : pMessage;
      mMethods[1][0].invoke(null, getTag(), pMessage.toString());
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void d(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
    if (pIsValid == false) {
      return;
    }

    // A null Throwable is routed to the two-argument form, because the Throwable slot of the
    // reflective call would otherwise receive null.
    if (pThrowable == null) {
      this.d(pIsValid, pMessage);
      return;
    }
    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      // Row 1 holds d; the row numbers must stay in step with the table built in the static block,
      // or calls reach the wrong level.
      mMethods[1][1].invoke(null, getTag(), pMessage.toString(), pThrowable);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void i(boolean pIsValid, CharSequence pMessage) {
    if (pIsValid == false) {
      return;
    }
    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      mMethods[2][0].invoke(null, getTag(), pMessage.toString());
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void i(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
    if (pIsValid == false) {
      return;
    }

    // Same fallback as in the other levels: without a Throwable the call goes to the plain i
    // overload, which repeats the pIsValid check.
    if (pThrowable == null) {
      this.i(pIsValid, pMessage);
      return;
    }
    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      mMethods[2][1].invoke(null, getTag(), pMessage.toString(), pThrowable);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void w(boolean pIsValid, CharSequence pMessage) {
    if (pIsValid == false) {
      return;
    }

    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      mMethods[3][0].invoke(null, getTag(), pMessage.toString());
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void w(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
    if (pIsValid == false) {
      return;
    }

    if (pThrowable == null) {
      this.w(pIsValid, pMessage);
      return;
    }
    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      // Row 3 is w with a Throwable; pMessage has already been made non-null above, so toString()
      // cannot fail on it.
      mMethods[3][1].invoke(null, getTag(), pMessage.toString(), pThrowable);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void e(boolean pIsValid, CharSequence pMessage) {
    if (pIsValid == false) {
      return;
    }

    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      mMethods[4][0].invoke(null, getTag(), pMessage.toString());
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void e(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
    if (pIsValid == false) {
      return;
    }

    // A null Throwable sends the call to e(pIsValid, pMessage), which uses row 4, column 0.
    if (pThrowable == null) {
      this.e(pIsValid, pMessage);
      return;
    }
    try {
      pMessage = (pMessage == null) ? "" : pMessage;
      // Row 4, column 1: the error level with a stack trace; this is the last row of the table.
      mMethods[4][1].invoke(null, getTag(), pMessage.toString(), pThrowable);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

}
