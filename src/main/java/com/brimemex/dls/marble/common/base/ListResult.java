package com.brimemex.dls.marble.common.base;

/**
 * A list load's outcome: a result code (negative for an error) and the content loaded.
 */
public class ListResult<T> {
    public int code;
    public T content;

    public ListResult() {
    }

    public ListResult(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public int getResultCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}
