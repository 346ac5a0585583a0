/*
 * Contract for a view that a SmoothRefreshLayout drives during refresh. The implementation
 * supplies its View, style, type and custom height, and receives callbacks when a refresh begins,
 * is prepared, moves, completes or resets. Movement actions and state changes arrive as bytes
 * together with typed data T.
 */
package ui.refresh;

import android.view.View;

import androidx.annotation.NonNull;

import refreshdata.RefreshViewData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public interface IRefreshView<T extends RefreshViewData> {
    /**
     * The status and action codes are bytes, matching the byte action and state parameters of the
     * callbacks below.
     */
    byte STATUS_NONE = 0;
    byte STATUS_REFRESHING = 1;
    byte ACTION_NONE = 0;
    byte ACTION_PULL = 1;
    byte ACTION_RELEASE = 2;
    byte ACTION_HOLD = 3;
    byte ACTION_FLING = 4;
    byte ACTION_FINISH = 5;

    @NonNull
    View getView();

    int getStyle();

    int getType();

    int getCustomHeight();

    void onRefreshBegin(SmoothRefreshLayout layout);

    void onRefreshComplete(SmoothRefreshLayout layout);

    void onRefreshReset(SmoothRefreshLayout layout, T data);

    void onRefreshPrepared(SmoothRefreshLayout layout, T data);

    void onRefreshMoved(SmoothRefreshLayout layout, boolean isInHeader);

    void onMovementChanged(SmoothRefreshLayout layout, byte action, T data);

    void onRefreshStateChanged(SmoothRefreshLayout layout, byte state, T data);

    /**
     * Both annotations have source retention and declare no members, so they carry no values and
     * are dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RefreshStyle {}

    @Retention(RetentionPolicy.SOURCE)
    @interface RefreshType {}
}
