package com.brimemex.dls.marble.common.router;

import com.brimemex.dls.marble.common.base.ActivityContext;

import java.io.Serializable;

import androidx.annotation.NonNull;

public interface Route extends Serializable {
    @NonNull
    String getId();

    @NonNull
    String routeName();

    void start(@NonNull ActivityContext activityContext);

    void startInRoot(@NonNull ActivityContext activityContext);

    /**
     * SchemeHandler calls this instead of start when a link does not come from the homepage.
     */
    void popInfo(@NonNull ActivityContext activityContext);
}
