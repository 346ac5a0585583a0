/*
 * Callback pair: one reports the chosen MediaBean, the other a cancelled selection.
 */
package app.media.picker;

import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean;

import app.annotation2.NonNull;

public interface MediaSelectListener {
    void onMediaSelected(@NonNull MediaBean LocalMediaBean);
    void onCancel();
}
