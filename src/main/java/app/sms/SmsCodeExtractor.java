package app.sms;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.brimemex.dls.marble.event.TextEvents;

import org.greenrobot.eventbus.EventBus;

public class SmsCodeExtractor {
    public static volatile SmsCodeExtractor sInstance;

    /**
     * Captures the digits after "验证码" and one colon, space or full-width colon. At least one
     * non-digit must follow, so a code at the very end of the body does not match. "验证码：123456，…"
     * yields "123456".
     */
    public final String codePattern = "验证码[: ：](\\d+)\\D+";

    public SmsCodeExtractor() {
    }

    public static SmsCodeExtractor getInstance() {
        if (sInstance == null) {
            synchronized (SmsCodeExtractor.class) {
                if (sInstance == null) {
                    sInstance = new SmsCodeExtractor();
                }
            }
        }
        return sInstance;
    }

    // 从短信正文中提取验证码并通过 EventBus 发出
    public void extractCode(SmsMessage2 smsMessage) {
        smsMessage.getAddress();
        String body = smsMessage.getBody();
        if (TextUtils.isEmpty(body)) {
            return;
        }

        // Only bodies containing this fixed marker are parsed.
        if (body.contains("ExampleCorp")) {
            Pattern pattern = Pattern.compile(codePattern);
            Matcher matcher = pattern.matcher(body);
            if (matcher.find()) {
                String code = matcher.group(1);
                if (!TextUtils.isEmpty(code)) {
                    // Sends the code to subscribers of the default EventBus as a TextEvent.
                    EventBus.getDefault().post(new TextEvents.TextEvent(code));
                }
            }
        }
    }
}
