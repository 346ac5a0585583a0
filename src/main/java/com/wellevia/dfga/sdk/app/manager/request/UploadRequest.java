package com.wellevia.dfga.sdk.app.manager.request;

import com.wellevia.dfga.sdk.app.service.ServiceAction;

/**
 * One background job waiting in the upload queue, with its status ("waiting", then "finished").
 */
public class UploadRequest {
    private final ServiceAction action;
    private volatile String status = "waiting";

    public UploadRequest(ServiceAction action) {
        this.action = action;
    }

    public ServiceAction getAction() {
        return action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "UploadRequest{action=" + action + ", status=" + status + "}";
    }
}
