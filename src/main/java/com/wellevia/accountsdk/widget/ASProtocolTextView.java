/*
 * Builds one agreement notice as the view's text. It is a prefix phrase, two fixed clickable
 * names, at most one extra clickable name chosen by operatorType, then a closing sentence, all
 * assembled in a SpannableStringBuilder. The constructor first replaces most default strings with
 * resources, then reads protocolType and the link color from styled attributes and builds the text
 * once. setType, setFromType and setOperatorType each store their value and rebuild the whole
 * text, so the result depends only on the current field values and not on call order. A tap on a
 * name goes to the registered ProtocolClickListener with a URL and that name; with no listener,
 * taps do nothing.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.wellevia.accountsdk.utils.LogUtils;

/**
 * 协议文本
 */

public class ASProtocolTextView extends TextView {

    /**
     * Only the value 2 is tested: it selects loginAgreeText as the prefix. Any other value,
     * including the attribute default 0, lets fromType choose between the two read-and-agree
     * hints.
     */
    private int protocolType; // 协议类型, 2 为登录即同意
    /**
     * Shared by every link span. It defaults to opaque blue (0xFF0000FF) when the attribute is
     * absent.
     */
    private int protocolColor; // 协议文字颜色

    /**
     * fromType 默认为0
     * =0 显示已阅读并同意
     * 其他 显示请阅读并同意
     */
    private int fromType = 0;
    /**
     * May be null. The spans read this field at tap time rather than capturing it, so a listener
     * set after the text was built still receives taps.
     */
    private ProtocolClickListener clickListener;

    /**
     * The anonymous span callbacks read the current listener through this accessor.
     */
    public static ProtocolClickListener getProtocolClickListener(ASProtocolTextView ASProtocolTextView) {
        return ASProtocolTextView.clickListener;
    }

    // 协议链接
    private final String accountAgreementUrl = "https://account.example/account/m/agreement-account.html";
    /**
     * Passed to the listener when the second fixed name (privacyTitle) is tapped. The first fixed
     * name uses accountAgreementUrl in the same way.
     */
    private final String privacyPolicyUrl = "https://account.example/account/m/agreement-privacy-policy.html";
    /**
     * Used only when operatorType is 2. The operatorType 1 branch passes an inline literal instead
     * of a field.
     */
    private final String unicomDisclaimerUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
    /**
     * Used only when operatorType is 3.
     */
    private final String telecomAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    /**
     * Values 1, 2 and 3 each append one extra clickable name. Any other value, including the
     * default 0, appends none.
     */
    private   int operatorType = 0; // 运营商类型
    /**
     * The literals for privacyTitle and the next six strings are replaced by loadStrings in the
     * constructor. They are visible only until then.
     */
    private String privacyTitle = "示例账号个人信息保护声明";
    private String loginAgreeText = "登录即同意";
    private String readAgreeHint = "请阅读并同意";
    private String readAgreedHint = "我已阅读并同意";
    private String conjunctionText = "和";
    private String suffixText = "。您授权使用示例账号登录其他服务时同意我们将您的手机号共享给该服务。";
    private String accountAgreementText = "示例账号用户协议";
    /**
     * These three operator names are not reloaded from resources, so their literal values are what
     * is shown and what is passed to the listener.
     */
    private String cmccTermsText = "中国移动认证服务条款";
    private String unicomTermsText = "联通统一认证服务条款 ";
    private String telecomTermsText = "天翼账号服务与隐私协议";

    /**
     * A value of 0 selects readAgreedHint and anything else selects readAgreeHint, but only while
     * protocolType is not 2.
     */
    public void setFromType(int from) {
        this.fromType = from;
        applyProtocolText();
    }
    /**
     * Logs the new value, then rebuilds, so the extra operator name appears or disappears right
     * away.
     */
    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
        LogUtils.logInfo("mOperateType = " + this.operatorType);
        applyProtocolText();
    }

    /**
     * Does not rebuild the text. None is needed, because the spans look the listener up when
     * tapped.
     */
    public void setProtocolClickListener(ProtocolClickListener protocolClickListener) {
        this.clickListener = protocolClickListener;
    }

    public interface ProtocolClickListener {
        // 回调点击事件,协议链接/协议名字
        void onProtocolClick(String protocolUrl, String protocolName);
    }

    /**
     * Overrides the value read from the protocol_type attribute and rebuilds the text.
     */
    public void setType(int type) {
        protocolType = type;
        applyProtocolText();
    }

    /**
     * These static name accessors give each span's onClick the display name it passes to the
     * listener alongside the URL.
     */
    public static String getAccountAgreementText(ASProtocolTextView ASProtocolTextView) {
        return ASProtocolTextView.accountAgreementText;
    }


    public static String getPrivacyTitle(ASProtocolTextView ASProtocolTextView) {
        return ASProtocolTextView.privacyTitle;
    }

    public static String getCmccTermsText(ASProtocolTextView ASProtocolTextView) {
        return ASProtocolTextView.cmccTermsText;
    }

    public static String getUnicomTermsText(ASProtocolTextView ASProtocolTextView) {
        return ASProtocolTextView.unicomTermsText;
    }

    public static String getTelecomTermsText(ASProtocolTextView ASProtocolTextView) {
        return ASProtocolTextView.telecomTermsText;
    }

    public ASProtocolTextView(Context context) {
        this(context, null);
    }
    /**
     * Reads protocol_type (default 0) and protocol_color (default opaque blue), then builds the
     * text for the first time, so the view shows the notice even if no setter is ever called.
     */
    private void initAttributes(Context context, AttributeSet set, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(set, R.styleable.ASProtocolTextView, defStyle, 0);
        protocolType = array.getInt(R.styleable.ASProtocolTextView_protocol_type, 0);
        protocolColor = array.getColor(R.styleable.ASProtocolTextView_protocol_color, 0xFF0000FF);
        // Recycling must come after every read from the array. Reads after recycle are not valid.
        array.recycle();
        applyProtocolText();
    }

    public ASProtocolTextView(Context context, @Nullable AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * loadStrings must run before initAttributes, because initAttributes builds the text. In the
     * reverse order the first build would use the literal defaults, and they would stay visible
     * until a setter triggered a rebuild.
     */
    public ASProtocolTextView(Context context, @Nullable AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        loadStrings();
        initAttributes(context, set, defStyle);
    }

    private void loadStrings() {
        loginAgreeText = getContext().getString(R.string.as_protocol_t10);
        readAgreeHint = getContext().getString(R.string.as_protocol_t11);
        readAgreedHint = getContext().getString(R.string.as_protocol_t12);
        conjunctionText = getContext().getString(R.string.as_protocol_t2);
        suffixText = getContext().getString(R.string.as_protocol_t3);
        accountAgreementText = getContext().getString(R.string.as_protocol_p1);
        privacyTitle = getContext().getString(R.string.as_protocol_p2);
    }

    /**
     * Appends the pieces in a fixed order and records each clickable range from builder.length()
     * before and after the append. For example, with protocolType 0, fromType 0 and operatorType 1
     * the text is readAgreedHint, accountAgreementText (link), conjunctionText, privacyTitle
     * (link), conjunctionText, cmccTermsText (link), suffixText. A new builder is made on every
     * call, so rebuilding never stacks spans.
     */
    private void applyProtocolText() {
        String prefixTxt;
        if (protocolType != 2) {
            prefixTxt = fromType == 0 ? readAgreedHint : readAgreeHint;
        } else {
            prefixTxt = loginAgreeText;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefixTxt);

        // The prefix length becomes the start of the first link. If prefixTxt is "ab", the link
        // range starts at 2 and ends at 2 plus the name's length.
        int start = builder.length();
        builder.append(accountAgreementText);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the conjunction and later
        // pieces that are appended right at its end.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this) != null) {
                    ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this).onProtocolClick(accountAgreementUrl, ASProtocolTextView.getAccountAgreementText(ASProtocolTextView.this));
                }
            }
        }, start,  builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets protocolColor on the link and also clears underlining on the paint. It covers
        // exactly the same range as the clickable span above.
        builder.setSpan(new ForegroundColorSpan(protocolColor) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(conjunctionText);
        builder.append(privacyTitle);
        // start is not updated here. Instead the range is the last privacyTitle.length()
        // characters, which begins right after the conjunction just appended.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this) != null) {
                    ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this).onProtocolClick(privacyPolicyUrl, ASProtocolTextView.getPrivacyTitle(ASProtocolTextView.this));
                }
            }
        }, builder.length() - privacyTitle.length(),  builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(protocolColor) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, builder.length() - privacyTitle.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 处理 不同运营商使用不同的链接
        // 移动运营商
        if (operatorType == 1) {
            // Each operator branch adds its own conjunction, so the joining word appears only when
            // an extra name follows.
            builder.append(conjunctionText);
            start = builder.length();
            builder.append(cmccTermsText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this) != null) {
                        // This branch hands the listener a URL literal rather than a field.
                        ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this).onProtocolClick("https://wap.cmpassport.com/resources/html/contract.html", ASProtocolTextView.getCmccTermsText(ASProtocolTextView.this));
                    }
                }
            }, start,  builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(protocolColor) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 联通运营商
        if (operatorType == 2) {
            builder.append(conjunctionText);
            start = builder.length();
            builder.append(unicomTermsText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this) != null) {
                        ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this).onProtocolClick(unicomDisclaimerUrl, ASProtocolTextView.getUnicomTermsText(ASProtocolTextView.this));
                    }
                }
            }, start,  builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(protocolColor) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 电信运营商
        if (operatorType == 3) {
            builder.append(conjunctionText);
            start = builder.length();
            builder.append(telecomTermsText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this) != null) {
                        ASProtocolTextView.getProtocolClickListener(ASProtocolTextView.this).onProtocolClick(telecomAgreementUrl, ASProtocolTextView.getTelecomTermsText(ASProtocolTextView.this));
                    }
                }
            }, start,  builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(protocolColor) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The closing sentence carries no span and is neither clickable nor colored.
        builder.append(suffixText);

        // A transparent highlight stops a tapped link from showing a highlight background.
        setHighlightColor(Color.TRANSPARENT);
        setText(builder);
        // Without LinkMovementMethod, touches are not routed to ClickableSpan and every link would
        // be inert.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
