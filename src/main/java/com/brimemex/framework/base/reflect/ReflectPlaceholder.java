package com.brimemex.framework.base.reflect;

/**
 * 占位类
 *
 * @hide
 */
public final class ReflectPlaceholder {
  
}
