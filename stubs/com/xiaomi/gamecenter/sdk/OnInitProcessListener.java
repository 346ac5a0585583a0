// Stand-in for the Xiaomi game center SDK, which no registry serves: only the members this app calls. The game
// center app is not present here, so sign-in fails.
package com.xiaomi.gamecenter.sdk;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String message);
}
