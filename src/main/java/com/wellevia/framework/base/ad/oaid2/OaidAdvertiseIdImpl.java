/*
 * Gets the advertising IDs (OAID, VAID, AAID) from an optional helper SDK that is reached only
 * through reflection. findListenerClass looks for an InitSdk overload on MdidSdkHelper that takes
 * one of the known listener interfaces, and it calls JLibrary.InitEntry for the first two
 * variants. fetchId wraps that interface in a dynamic proxy backed by IdentifierListenerHandler,
 * calls InitSdk and caches the returned code. The IDs come later, when the SDK calls OnSupport on
 * the proxy, which caches them and reports the OAID through onSuccess. Failures at either stage go
 * to onError, and both stages share the inherited context.
 */
package com.wellevia.framework.base.ad.oaid2;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.AdConstants;
import com.wellevia.framework.base.log.BaseLogUtil;
import com.wellevia.framework.base.reflect.Reflect;
import com.wellevia.framework.base.utils.CacheUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class OaidAdvertiseIdImpl extends AbstractAdvertiseIdImpl {
    private static final String TAG = "---OdidImpl---";

    /*
     * Miit SDK Info
     */
    private static final String MDID_SDK_HELPER_CLASS_NAME = "com.bun.miitmdid.core.MdidSdkHelper";
    /**
     * The same listener interface under the names used by different helper SDK variants; the order
     * matters because findListenerClass skips InitEntry only for the entry at index 2.
     */
    private static final String[] LISTENER_CLASS_NAMES = {
        "com.bun.miitmdid.core.IIdentifierListener",
        "com.bun.supplier.IIdentifierListener",
        "com.bun.miitmdid.interfaces.IIdentifierListener",
    };

    /**
     * Ensures JLibrary.InitEntry is called only once
     */
    private AtomicBoolean initEntryCalled = new AtomicBoolean(false);


    /**
     * Return avaliable IIdentifierListener class
     *
     * @return Listener class or null if not found
     */
    private Class<?> findListenerClass() {
        // Stays null when no InitSdk overload takes a known listener type; when several overloads
        // match, the last one scanned wins.
        Class<?> listenerClass = null;
        try {
            Class<?> clazz = Class.forName(MDID_SDK_HELPER_CLASS_NAME);
            Method[] methods = clazz.getMethods();
            for (Method method : methods) {
                if (!method.getName().equals("InitSdk")) {
                    continue;
                }
                for (Class<?> classType : method.getParameterTypes()) {
                    // Only parameters whose fully qualified name is in LISTENER_CLASS_NAMES are
                    // accepted; Context and boolean parameters fall through here.
                    if (!Arrays.asList(LISTENER_CLASS_NAMES).contains(classType.getName())) {
                        continue;
                    }
                    BaseLogUtil.d(TAG + "IIdentifierListener Type: " + classType.getName());
                    // Assign to return
                    listenerClass = Class.forName(classType.getName());
                    if (!classType.getName().equals(LISTENER_CLASS_NAMES[2])) {
                        // compareAndSet makes InitEntry run at most once per instance, even across
                        // repeated fetchId calls or several matching overloads.
                        if (initEntryCalled.compareAndSet(false, true)) {
                            BaseLogUtil.d(TAG + "JLibrary.InitEntry()");
                            Reflect.invokeStaticMethod(Class.forName("com.bun.miitmdid.core.JLibrary"),
                                "InitEntry", new Class[]{Context.class}, new Object[]{context});
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // A missing helper or JLibrary class returns null, which drops any listener class
            // already found in the loop.
            BaseLogUtil.d(TAG + e.getMessage());
            return null;
        }
        return listenerClass;
    }

    /**
     * If MDID_SDK_HELPER_CLASS_NAME does not exist, return false
     */
    public static boolean isMdidSdkAvailable() {
        // Checks only that the helper class loads; findListenerClass may still return null if no
        // listener variant matches.
        try {
            Class.forName(MDID_SDK_HELPER_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }



    @Override
    public String getName() {
        return "MiitSDK";
    }

    @Override
    public void fetchId() throws Exception {
        try {
            // A null listener class reports an error without calling the SDK; the IDs cannot
            // arrive in that case because nothing is registered.
            Class<?> listenerClass = findListenerClass();
            if (listenerClass == null) {
                onError("IIdentifierListener ClassNotFound");
            }
            else {
                // IdentifierListenerHandler is an inner class so that its callbacks can reach this
                // instance's context, onSuccess and onError.
                InvocationHandler handler = new IdentifierListenerHandler();
                // The proxy uses this class's loader, so the listener interface must be visible to
                // it.
                Object proxy = Proxy.newProxyInstance(
                    OaidAdvertiseIdImpl.class.getClassLoader(), new Class[] {listenerClass}, handler);

                // InitSdk(arg1 Context, arg2 boolean, arg3 IIdentifierListener)
                final Integer ret = (Integer) Reflect.invokeStaticMethod(Class.forName(MDID_SDK_HELPER_CLASS_NAME),
                        "InitSdk", new Class<?>[] {Context.class, boolean.class, listenerClass},
                        new Object[] {context, Boolean.TRUE, proxy});
                BaseLogUtil.d(TAG + "Miit response: " + ret);
                // The raw code is cached before it is checked, so codes reported as errors are
                // still stored; for example, a return of 1008613 stores "1008613" and then waits
                // for OnSupport.
                CacheUtils.setCoreMiitErrorCode(context, String.valueOf(ret));
                // These codes are not treated as errors; the result arrives through the listener
                switch (ret) {
                    case 1008613:
                    case 1008614:
                        break;
                    default:
                        onError("Miit Response Error: " + ret);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure in reflection, the cast or the call records "-1" as the cached code.
            CacheUtils.setCoreMiitErrorCode(context, "-1");
            onError("Miit Exception: " + e.getMessage());
        }
    }


    /**
     * Internal listener InvocationHandler
     */
    public class IdentifierListenerHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            // OnSupport is the only listener method that is handled; its result reaches the base
            // class through onSuccess or onError, not through the return value.
            if ("OnSupport".equals(method.getName())) {
                try {
                    // OnSupport(Boolean isSupport, IdSuplyInfo idSupplyInfo)
                    if ((args[0] instanceof Boolean) && (Boolean) args[0]) {
                        // The getters are looked up on the runtime class of the supplied object,
                        // because its declared type is not known at compile time.
                        Object idSupplyInfo = args[1];
                        Class<?> idSupplyInfoClazz = idSupplyInfo.getClass();

                        // Replaces the code cached from InitSdk once a supported result arrives.
                        CacheUtils.setCoreMiitErrorCode(context, AdConstants.DEFAULT_VALUE);
                        // getOAID(), get OAID
                        String oaid = (String) idSupplyInfoClazz.getMethod("getOAID").invoke(idSupplyInfo);
                        String vaid = (String) idSupplyInfoClazz.getMethod("getVAID").invoke(idSupplyInfo);
                        String aaid = (String) idSupplyInfoClazz.getMethod("getAAID").invoke(idSupplyInfo);
                        // Empty values are not written, so IDs cached earlier survive a callback
                        // that lacks them.
                        if (!TextUtils.isEmpty(oaid)) {
                            CacheUtils.setMiitOAID(context, oaid);
                        }
                        if (!TextUtils.isEmpty(vaid)) {
                            CacheUtils.setMiitVAID(context, vaid);
                        }
                        if (!TextUtils.isEmpty(aaid)) {
                            CacheUtils.setMiitAAID(context, aaid);
                        }

                        onSuccess(oaid);
                    } else {
                        onError("OnSupport return false");
                    }
                } catch (Exception e) {
                    onError("Miit Exception: " + e.getMessage());
                }

                return null;

            } else if ("equals".equals(method.getName()) && args != null && args.length == 1) {
                // Identity comparison lets the proxy behave correctly in collections and in
                // listener bookkeeping.
                return proxy == args[0];
            } else {
                // Other calls, such as hashCode and toString, run on the handler itself;
                // Method.invoke accepts the null args passed for methods that take no arguments.
                return method.invoke(this, args);
            }
        }
    }
}
