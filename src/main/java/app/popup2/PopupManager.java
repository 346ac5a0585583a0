/*
 * Keeps one process-wide manager holding at most one list popup at a time. showBottomList and
 * showCenterList inflate a layout holding a RecyclerView, attach the caller's adapter, optionally
 * scroll to a position, close any current popup and then build and show a PopupWindowHelper in
 * simple mode; tapping the container outside the list dismisses it.
 */
package app.popup2;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.R;

/**
 *
 * 列表popup管理器
 *
 */

public class PopupManager {

    public volatile static PopupManager instance;
    public PopupWindowHelper popup = null;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock ensures only one is created.
     */
    public static PopupManager getInstance(){
        if(instance == null){
            synchronized (PopupManager.class){
                if(instance == null){
                    instance  = new PopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * The reference is cleared only while the popup is still showing; enableDismissible closes the
     * window, which restores the background through the helper's dismiss handling.
     */
    public void dismiss(){
        if(popup != null && popup.isShowing()) {
            popup.enableDismissible();
            popup = null;
        }
    }


    public final void onBottomContainerClick(View v) {
        dismiss();
    }

    public final void onCenterContainerClick(View v) {
        dismiss();
    }

    // 空实现：消费列表上的点击
    public static void onListClick(View v) {
    }
    // 空实现：消费列表上的点击
    public static void onCenterListClick(View v) {
    }


    /**
     *
     * 从底部弹出列表
     */
    public void showBottomList(Activity activity, int bottomMargin, RecyclerView.Adapter adapter,int position){
        if(activity == null || adapter == null){
            return;
        }

        //设置contentView
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_list_bottom, null, false);

        contentView.setOnClickListener(this::onBottomContainerClick);

        RecyclerView rv = contentView.findViewById(R.id.rv_popupwindow_list);

        rv.setAdapter(adapter);

        rv.setLayoutManager(new LinearLayoutManager(activity));

        // Giving the list its own no-op listener makes it clickable, so taps on it are consumed
        // there rather than reaching the container listener that dismisses.
        rv.setOnClickListener(PopupManager::onListClick);
        // Out-of-range positions, including -1, leave the list at its top; for example 3 scrolls
        // only when the adapter has at least 4 items.
        if(position >= 0 && position < adapter.getItemCount()){
            rv.scrollToPosition(position);
        }


        dismiss();
        // Anchored to the decor view at bottom center, with bottomMargin as the y offset from the
        // bottom edge.
        popup = new PopupWindowHelper.Builder(activity,-1,-2)//设置宽度全屏 高度自适应
                .setContentView(contentView)//设置布局
                .setSimpleMode(true)//设置简单模式
                .setAnimationStyle(R.style.sharePopupwindow)//设置动画
                .setClippingEnabled(false)
                .build()
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER|Gravity.BOTTOM,0,bottomMargin);

    }


    /**
     * 居中显示列表
     */
    public void showCenterList(Activity activity, RecyclerView.Adapter adapter,int position){
        if(activity == null || adapter == null){
            return;
        }

        //设置contentView
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_list_center, null, false);

        contentView.setOnClickListener(this::onCenterContainerClick);

        RecyclerView rv = contentView.findViewById(R.id.rv_popupwindow_list);

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setOnClickListener(PopupManager::onCenterListClick);

        if(position >= 0 && position < adapter.getItemCount()){
            rv.scrollToPosition(position);
        }


        dismiss();
        // A dim alpha of 1 usually equals the window's saved alpha, so animateAlpha does nothing
        // and the backdrop is not dimmed.
        popup = new PopupWindowHelper.Builder(activity,-1,-1)//设置宽度全屏 高度全屏
                .setContentView(contentView)//设置布局
                .setSimpleMode(true)//设置简单模式
                .setAnimationStyle(R.style.linkPopupwindow)//设置动画
                .setClippingEnabled(false)
                .setDimAlpha(1f)
                .build()
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);

    }



}
