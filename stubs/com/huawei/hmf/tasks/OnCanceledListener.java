// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
