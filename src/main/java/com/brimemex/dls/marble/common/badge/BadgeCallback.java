/*
 * Single-method callback through which badge queries hand back their typed result.
 */
package com.brimemex.dls.marble.common.badge;

/**
 * 角标查询返回回调
 */
public interface BadgeCallback<ResultType>  {
    void onResult(ResultType entity);
}
