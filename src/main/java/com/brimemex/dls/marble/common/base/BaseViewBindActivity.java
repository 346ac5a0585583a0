/*
 * Lets an activity take its layout from the ViewBinding named as its type argument.
 * createContentView, which BaseActivity.init calls before initDatas, inflates that binding by
 * reflection and stores it in bind. getContentViewID is fixed at 0, so init always uses the
 * binding's root.
 */
package com.brimemex.dls.marble.common.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindActivity<T extends ViewBinding> extends BaseActivity {

    public T bind;

    @Nullable
    @Override
    public View createContentView() {
        return (bind = createBind()).getRoot();
    }

    @NonNull
    public T createBind() {
        // Looks up the binding from the runtime class; the cast to T is unchecked.
        return (T) getViewBinding(getClass(), getLayoutInflater());
    }

    public static ViewBinding getViewBinding(Class<?> clazz, LayoutInflater layoutInflater) {
        try {
            // Example: for HomeActivity extends BaseViewBindActivity<ActivityHomeBinding>, the
            // generic superclass is parameterized, its argument ActivityHomeBinding is a
            // ViewBinding class, and ActivityHomeBinding.inflate(inflater) is returned. For a
            // plain subclass of HomeActivity, the first superclass is a bare Class, and the loop
            // moves one level up.
            Type superclass = clazz.getGenericSuperclass();
            Class sClass;
            while (superclass != null) {
                if (superclass instanceof Class) {
                    sClass = (Class) superclass;
                } else {
                    // Arguments that are type variables, such as the T of an intermediate generic
                    // base, are not Classes and are skipped, so the search goes on up the chain.
                    Type[] generic = ((ParameterizedType) superclass).getActualTypeArguments();
                    sClass = (Class) ((ParameterizedType) superclass).getRawType();

                    for (Type type : generic) {
                        if (type instanceof Class && ViewBinding.class.isAssignableFrom((Class) type)) {
                            Method method = ((Class) type).getMethod("inflate", LayoutInflater.class);
                            method.setAccessible(true);
                            // inflate is static, so it is invoked with a null receiver.
                            return (ViewBinding) method.invoke(null, layoutInflater);
                        }
                    }
                }

                superclass = sClass.getGenericSuperclass();
            }
            // Reached when the chain ends without any concrete ViewBinding type argument.
            throw new IllegalArgumentException("找不到对应bind");
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures, including an exception thrown inside inflate, are rethrown
            // unchecked.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final int getContentViewID() {
        return 0;
    }
}
