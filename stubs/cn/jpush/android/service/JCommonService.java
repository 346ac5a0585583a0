// Stand-in for the JPush SDK (cn.jpush), which no registry serves: only the members this app calls. No push
// service runs here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
