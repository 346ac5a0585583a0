/*
 * Click handler for the detail label: each click passes the URL of the timeline item it was built
 * with to the shared SchemeHandler, along with true and 23.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui;

import android.view.View;

import com.brimemex.dls.marble.moudle.timeaxis.model.bean.TimeAxis;
import com.brimemex.dls.marble.moudle.webview.model.SchemeHandler;

final class DetailClickListener implements View.OnClickListener {
    final TimeAxis timeAxis;

    DetailClickListener(TimeAxis timeAxis) {
        this.timeAxis = timeAxis;
    }

    @Override
    public final void onClick(View view) {
        SchemeHandler.getInstance().handleInboundLinks(this.timeAxis.getUrl(), true, 23);
    }
}
