/*
 * Chooses the embedded-widget client for a tag. It logs the tag and its attributes, then gives a
 * TCIC-VIDEO tag, matched ignoring case, a new RenderEmbeddedWidgetClient built from that tag, its
 * attributes and its holder.
 */
package app.render;

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory;
import com.tencent.tcic.common.log.Logger;

import java.util.Map;

/**
 * Creates the widget client for embedded TCIC-VIDEO tags.
 *
 */
public class WidgetClientFactory implements IEmbeddedWidgetClientFactory {

    public static final String TAG = "EmbeddedWidgetClientFactory";

    @Override
    public IEmbeddedWidgetClient createWidgetClient(String tag, Map<String, String> params, IEmbeddedWidget holder) {
        // A null attribute map would throw here, before the tag is even checked.
        Logger.i(TAG,"createWidgetClient", "render checkpoint [1]: tagName:" + tag + ", attributes:" + params.toString());
        if (tag.equalsIgnoreCase("TCIC-VIDEO")) {
            return new RenderEmbeddedWidgetClient(tag, params, holder);
        }
        // Any other tag gets null, so no client is built for it.
        return null;
    }

}
