/*
 * Handles taps on links in a LinkTextView. A link's own runnable takes precedence; otherwise the
 * href is turned into a detail id and the internal link preview popup is opened.
 */
package internallink;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;

import linktext.LinkTextUtils;

/**
 * 实现百科内部链接跳转需要匹配的点击时间回调
 */
public class InternalLinkClickHandler implements LinkTextView.OnLinkClickListener {

    @Override
    public void onLinkClick(LinkItem linkItem) {
        openLink(linkItem);
    }

    public final void openLink(LinkItem linkItem) {
        if (linkItem.getCustomRun() != null) {
            linkItem.getCustomRun().run();
        } else {
            // show ignores an empty id, so an href that yields no id opens nothing.
            InternalLinkPopup.show(LinkTextUtils.getDetailId(linkItem.getHref()));
        }
    }
}
