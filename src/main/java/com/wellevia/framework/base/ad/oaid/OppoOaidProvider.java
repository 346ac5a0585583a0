/*
 * Obtains the advertising id from a vendor open-id service that expects callers to identify
 * themselves by package name and signing-certificate hash. fetchId binds the service through
 * ServiceBinder.connect. On connection, the callback reads this app's signature, computes its
 * SHA-1 as lowercase hex, and passes the package, the hash and the OUID key to getOuid. The result
 * reaches onSuccess through deliverOaid, and bind errors reach onError through deliverError. The
 * three static context accessors return the same inherited context.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.OppoIdContract;

import java.security.MessageDigest;

/**
 * OPPO平台oaid
 */
public class OppoOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Oppo";
    }

    @Override
    public void fetchId() throws Exception {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        ComponentName componentName = new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        intent.setComponent(componentName);

        /**
         * 连接服务
         */
        ServiceBinder.connect(context, intent, new ServiceBinder.ServiceCallback() {

            @Override
            public void onError(String msg) {
                deliverError(OppoOaidProvider.this, msg);
            }

            @Override
            public void onConnected(IBinder iBinder) throws Exception {

                Context signingContext = getSigningContext(OppoOaidProvider.this);
                PackageInfo packageInfo = signingContext
                        .getPackageManager()
                        .getPackageInfo(getContext(OppoOaidProvider.this).getPackageName(), PackageManager.GET_SIGNATURES);

                // Only the first entry of signatures is hashed, so a package with several signers
                // is identified by that entry alone.
                byte[] signatureByte = packageInfo.signatures[0].toByteArray();
                /**
                 * 计算签名
                 */
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                byte[] digest = messageDigest.digest(signatureByte);
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing with 0x100 forces three hex digits, and substring(1, 3) keeps the
                    // last two, preserving a leading zero. Example: byte 0x0A becomes 0x10A, hex
                    // "10a", kept as "0a"; byte -1 masks to 0xFF, becomes 0x1FF, hex "1ff", kept
                    // as "ff".
                    builder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }

                String signature = builder.toString();
                OppoIdContract service = OppoIdContract.OppoIdStub.asInterface(iBinder);
                String oaid = service.getOuid(getIdContext(OppoOaidProvider.this).getPackageName(), signature, "OUID");
                deliverOaid(OppoOaidProvider.this, oaid);
            }
        });
    }

    /**
     * 投递oaid
     */
    public static void deliverOaid(OppoOaidProvider oppoOaidProvider, String oaid) {
        oppoOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(OppoOaidProvider oppoOaidProvider, String msg) {
        oppoOaidProvider.onError(msg);
    }

    public static Context getIdContext(OppoOaidProvider oppoOaidProvider) {
        return oppoOaidProvider.context;
    }

    public static Context getSigningContext(OppoOaidProvider oppoOaidProvider) {
        return oppoOaidProvider.context;
    }

    public static Context getContext(OppoOaidProvider oppoOaidProvider) {
        return oppoOaidProvider.context;
    }
}
