// Stand-in for the vivo push SDK, which no registry serves: only the members this app calls. The vivo push
// service is not present here, so the device reports no support.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer code);
}
