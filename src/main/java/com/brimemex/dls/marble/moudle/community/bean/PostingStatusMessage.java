package com.brimemex.dls.marble.moudle.community.bean;

/** Posted on the event bus when publishing a post ends, telling whether it succeeded. */
public class PostingStatusMessage {
    private final boolean succeeded;

    public PostingStatusMessage(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public boolean isSucceeded() {
        return succeeded;
    }
}
