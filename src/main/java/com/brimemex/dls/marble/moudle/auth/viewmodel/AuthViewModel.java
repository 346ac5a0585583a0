/*
 * Builds the authentication requests as Observables, all from the AuthApi created by the inherited
 * mRepositoryManager: SMS code send and check, password login, token refresh and a code-based
 * third-party authorization. Each public helper either fills a parameter bean and calls one
 * endpoint, or passes a fixed module string ("LOGIN", "BIND", "VERIFY" or "UNBIND") to a shared
 * method. Every chain composes ErrorResumeTransformer, DataUnwrapTransformer and
 * SchedulersTransformer in that order, except sendSmsCode, which leaves out the unwrap step.
 */
package com.brimemex.dls.marble.moudle.auth.viewmodel;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.util.StringUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.auth.bean.AuthResult;
import com.brimemex.dls.marble.moudle.auth.bean.CheckSmsParam;
import com.brimemex.dls.marble.moudle.auth.bean.SendSmsParam;
import com.brimemex.dls.marble.moudle.auth.bean.WechatAuthParam;

import io.reactivex.Observable;

import app.login.LoginRequest;

public class AuthViewModel extends RepositoryPresenter {

    /**
     * Shared by loginWithSms, bindPhone and verifySms. The typed code travels in the message
     * field, module names the flow, and the language is always "cn".
     */
    public final Observable<AuthResult> checkSmsCode(String nationCode,String number,String code,String module) {
        final CheckSmsParam checkSmsParam = new CheckSmsParam();
        checkSmsParam.setNationCode(nationCode);
        checkSmsParam.setPhone(number);
        checkSmsParam.setModule(module);
        checkSmsParam.setMessage(code);
        checkSmsParam.setLanguage("cn");
        return mRepositoryManager.create(MarbleApiService.AuthApi.class)
                .smsCheck(checkSmsParam)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * The module must match the one used when the code was sent, so each helper pairs with a send
     * helper: LOGIN with sendLoginSms, BIND with sendBindSms, VERIFY with sendVerifySms.
     */
    public Observable<AuthResult> loginWithSms(String nationCode, String number, String code){
        return checkSmsCode(nationCode,number,code,"LOGIN");
    }
    public Observable<AuthResult> bindPhone(String nationCode, String number, String code){
        return checkSmsCode(nationCode,number,code,"BIND");
    }
    public Observable<AuthResult> verifySms(String nationCode, String number, String code){
        return checkSmsCode(nationCode,number,code,"VERIFY");
    }


    public Observable<String> loginWithPassword(String username,String password){
        LoginRequest loginParam = new LoginRequest();
        // Only the result of StringUtils.encrypt goes into LoginRequest; the plain password is
        // never set on it.
        String psw = StringUtils.encrypt(password);
        loginParam.setUsername(username);
        loginParam.setPassword(psw);
        return mRepositoryManager.create(MarbleApiService.AuthApi.class)
                .login(loginParam)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Sends no parameters of its own and emits the unwrapped payload as a String, the same type
     * loginWithPassword emits.
     */
    public Observable<String> refreshToken(){
        return mRepositoryManager.create(MarbleApiService.AuthApi.class)
                .refresh()
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Without DataUnwrapTransformer the caller receives the whole NetBaseBean<Void> wrapper rather
     * than a payload; type is sent as the module, just as checkSmsCode sends its module.
     */
    public final Observable<NetBaseBean< Void>> sendSmsCode(String nationCode,String number, String type) {
        SendSmsParam param = new SendSmsParam();
        param.setNationCode(nationCode);
        param.setPhone(number);
        param.setModule(type);
        param.setLanguage("cn");
        return mRepositoryManager.create(MarbleApiService.AuthApi.class)
                .sendSms(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    public Observable<NetBaseBean<Void>> sendLoginSms(String nationCode,String number){
        return sendSmsCode(nationCode,number,"LOGIN");
    }
    public Observable<NetBaseBean< Void>> sendBindSms(String nationCode,String number){
        return sendSmsCode(nationCode,number,"BIND");
    }
    public Observable<NetBaseBean< Void>> sendVerifySms(String nationCode,String number){
        return sendSmsCode(nationCode,number,"VERIFY");
    }

    /**
     * wechatLogin, wechatBind and wechatUnbind differ only in passing LOGIN, BIND or UNBIND here,
     * and they get the same AuthResult chain as checkSmsCode.
     */
    public final Observable<AuthResult> wechatAuth(String code, String module) {
        final WechatAuthParam param = new WechatAuthParam();
        param.setCode(code);
        param.setModule(module);
        param.setLanguage("cn");
        return mRepositoryManager
                .create(MarbleApiService.AuthApi.class)
                .wechatLogin(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    public Observable<AuthResult> wechatLogin(String code){
        return wechatAuth(code,"LOGIN");
    }
    public Observable<AuthResult> wechatBind(String code){
        return wechatAuth(code,"BIND");
    }
    public Observable<AuthResult> wechatUnbind(String code){
        return wechatAuth(code,"UNBIND");
    }
}
