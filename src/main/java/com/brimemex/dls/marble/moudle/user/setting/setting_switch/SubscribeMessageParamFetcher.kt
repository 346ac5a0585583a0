/*
 * Wraps one subscribe-message scene ID and fetches that scene's template parameters from
 * MarbleApi.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

/**
 * 获取订阅消息模板参数的封装。
 *
 * @param scene 订阅消息场景 ID。
 */
class SubscribeMessageParamFetcher(
    private val scene: Int,
) {

    /**
     * 发起网络请求获取订阅参数。
     */
    suspend fun fetch(api: MarbleApi): NetBaseBean<SubscribeMessageParam> {
        // The scene fixed at construction is sent unchanged, and the bean is returned as is.
        return api.getSubscribeMessageParam(scene)
    }
}
