/*
 * Clickable span that forwards clicks to onLinkClick with the URL stored in url, which
 * setHtmlLinks sets before each click; subclasses supply onLinkClick and may restyle the link.
 */
package notice;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 消息链接
 */
public abstract class LinkClickSpan extends ClickableSpan {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        onLinkClick(widget, getUrl());
    }

    public abstract void onLinkClick(@NonNull View widget, String url);

}
