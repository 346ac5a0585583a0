package com.brimemex.framework.base.log;

import java.io.PrintStream;

/**
 * Log for environments without android.util.Log: writes "level/tag: message" lines to the
 * standard streams (warnings and errors to System.err), followed by the Throwable's stack trace.
 */
public final class SimpleLog extends Log {

    public SimpleLog(String tag) {
        super(tag);
    }

    private void print(PrintStream out, String level, boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
        if (!pIsValid) {
            return;
        }
        out.println(level + "/" + getTag() + ": " + (pMessage == null ? "" : pMessage));
        if (pThrowable != null) {
            pThrowable.printStackTrace(out);
        }
    }

    @Override
    public void v(boolean pIsValid, CharSequence pMessage) {
        print(System.out, "V", pIsValid, pMessage, null);
    }

    @Override
    public void v(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
        print(System.out, "V", pIsValid, pMessage, pThrowable);
    }

    @Override
    public void d(boolean pIsValid, CharSequence pMessage) {
        print(System.out, "D", pIsValid, pMessage, null);
    }

    @Override
    public void d(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
        print(System.out, "D", pIsValid, pMessage, pThrowable);
    }

    @Override
    public void i(boolean pIsValid, CharSequence pMessage) {
        print(System.out, "I", pIsValid, pMessage, null);
    }

    @Override
    public void i(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
        print(System.out, "I", pIsValid, pMessage, pThrowable);
    }

    @Override
    public void w(boolean pIsValid, CharSequence pMessage) {
        print(System.err, "W", pIsValid, pMessage, null);
    }

    @Override
    public void w(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
        print(System.err, "W", pIsValid, pMessage, pThrowable);
    }

    @Override
    public void e(boolean pIsValid, CharSequence pMessage) {
        print(System.err, "E", pIsValid, pMessage, null);
    }

    @Override
    public void e(boolean pIsValid, CharSequence pMessage, Throwable pThrowable) {
        print(System.err, "E", pIsValid, pMessage, pThrowable);
    }
}
