/*
 * Contract for screens that can reload their list content on request.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

public interface Refreshable {
    /**
     * 刷新列表信息。
     */
    void refresh();
}
