package shareitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import share.SharePanel;

/**
 * One entry of the share panel. In the panel's sheet it shows as an icon over a title, in a row by
 * {@link #getItemType()} (0: share platforms, anything else: functions); in the bubble (the
 * three-dots menu) the non-platform entries show as rows with {@link #getBubbleIconRes()} and
 * {@link #getBubbleTitle()}.
 *
 * <p>Items name their members in several ways; each name below falls back to the next one, so an
 * item overrides whichever it uses.
 */
public abstract class ActionItem {

    public int getIconRes() {
        return getIcon();
    }

    public int getIcon() {
        return 0;
    }

    public String getTitle() {
        return getLabel();
    }

    public String getLabel() {
        return getContent();
    }

    public String getContent() {
        return getName();
    }

    public String getName() {
        return "";
    }

    public int getBubbleIconRes() {
        return getIconRes();
    }

    public String getBubbleTitle() {
        return getTitle();
    }

    public int getItemType() {
        return getType();
    }

    public int getType() {
        return getActionType();
    }

    public int getActionType() {
        return 1;
    }

    public int getFuncType() {
        return 0;
    }

    /** A view of the item's own to show instead of the icon and title, or null. */
    public View createView(SharePanel panel) {
        return createView();
    }

    public View createView() {
        return null;
    }

    /** Called when the panel shows with this item. */
    public void onAttach() {
    }

    /** Called when the panel closes. */
    public void onDetach() {
    }

    /** Called after the panel set the item's icon and title. */
    public void bindView(ImageView icon, TextView title, SharePanel panel) {
        onBindView(icon, title, panel);
    }

    public void onBindView(ImageView icon, TextView title, SharePanel panel) {
        bindPreview(icon, title, panel);
    }

    public void bindPreview(ImageView icon, TextView title, SharePanel panel) {
        bindViews(icon, title);
    }

    public void bindViews(ImageView icon, TextView label) {
    }

    /** A click on the item in the sheet. */
    public void onClick(ImageView icon, TextView title, SharePanel panel) {
        onPanelItemClick(icon, title, panel);
    }

    public void onPanelItemClick(ImageView icon, TextView title, SharePanel panel) {
        onBubbleClicked(icon, title, panel);
    }

    public void onBubbleClicked(ImageView icon, TextView title, SharePanel panel) {
        onIconClick(icon, title, panel);
    }

    public void onIconClick(ImageView icon, TextView title, SharePanel panel) {
    }

    /** A click on the item's row in the bubble. */
    public void onClick(View view, SharePanel panel) {
        onBubbleItemClick(view, panel);
    }

    public void onBubbleItemClick(View view, SharePanel panel) {
        onPopupClicked(view, panel);
    }

    public void onPopupClicked(View view, SharePanel panel) {
        onClickView(view, panel);
    }

    public void onClickView(View view, SharePanel panel) {
        onItemClick(view, panel);
    }

    public void onItemClick(View view, SharePanel panel) {
        onClickForBubble(view, panel);
    }

    public void onClickForBubble(View view, SharePanel panel) {
    }
}
