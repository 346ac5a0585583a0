package com.brimemex.dls.marble.common.router;

import com.brimemex.dls.marble.common.base.ActivityContext;

import java.io.Serializable;

import app.annotation2.k_2;

public interface Route extends Serializable {
    @k_2
    String getId();

    @k_2
    String routeName();

    void start(@k_2 ActivityContext activityContext);

    void startInRoot(@k_2 ActivityContext activityContext);

    /**
     * SchemeHandler calls this instead of start when a link does not come from the homepage.
     */
    void popInfo(@k_2 ActivityContext activityContext);
}
