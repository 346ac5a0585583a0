package com.wellevia.framework.base.reflect;

import java.lang.reflect.Method;

public final class Reflect {

    private Reflect() {
    }

    public static Object invokeStaticMethod(Class<?> clazz, String name, Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = clazz.getMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            throw new IllegalStateException("invoke " + clazz.getName() + "." + name + " failed", e);
        }
    }
}
