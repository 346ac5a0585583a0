package com.brimemex.dls.marble.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * @ClassName: PushService
 * @Description: JPush Service服务。
 */
public class PushService extends JCommonService {
}
