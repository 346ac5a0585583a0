/*
 * Wraps an Android PopupWindow with builder-style settings and dims the host Activity window while
 * the popup shows. Builder setters write straight into the helper's fields, and build calls
 * createPopupWindow, which creates the window from those fields, so settings must be made before
 * build. Each show method refuses when the window is missing or already showing, saves the
 * Activity window alpha and animates it toward dimAlpha; dismissal goes through onDismiss to
 * handleDismiss, which calls the user listener and animates the alpha back. The context must be an
 * Activity for the alpha casts.
 */
package app.popup2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

/**
 *
 * 弹窗帮助类：封装PopupWindow。
 *
 */
public class PopupWindowHelper implements PopupWindow.OnDismissListener{

    public View contentView;
    /**
     * Created by createPopupWindow during build; null before then, which every show method checks.
     */
    public PopupWindow popupWindow;
    /**
     * Defaults to true: focus and outside taps follow the configured flags unless the builder
     * turns this off.
     */
    public boolean simpleMode = true;
    public Context context;

    public static class Builder {
        public final PopupWindowHelper helper;

        public Builder(Context context,int width,int height) {

            helper = new PopupWindowHelper(context,width,height);

        }

        //设置布局
        public Builder setContentLayout(int contetnLayoutId) {
            // Clears contentView so createPopupWindow inflates this id instead of any view set
            // earlier; whichever of the two content setters is called last wins.
            helper.contentLayoutId = contetnLayoutId;
            helper.contentView = null;
            return this;
        }

        //或者设置自己布局
        public Builder setContentView(View contentView) {
            helper.contentView = contentView;
            helper.contentLayoutId = -1;
            return this;
        }


        /** 设置弹出动画 **/
        public Builder setAnimationStyle(int animationStyle) {
            helper.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackground(Drawable background) {
            helper.background = background;
            return this;
        }

        public Builder setClippingEnabled(boolean clippingEnabled) {
            helper.clippingEnabled = clippingEnabled;
            return this;
        }

        /**  设置显示动画时间（毫秒） **/
        public Builder setShowDuration(int ms) {
            helper.showDuration = ms;
            return this;
        }

        /**  设置dismiss动画时间（毫秒） **/
        public Builder setDismissDuration(int ms) {
            helper.dismissDuration = ms;
            return this;
        }

        public Builder setFocusable3(boolean focusable) {
            helper.focusable = focusable;
            return this;
        }

        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            helper.ignoreCheekPress = ignoreCheekPress;
            return this;
        }


        public Builder setInputMethodMode(int mode) {
            helper.inputMethodMode = mode;
            return this;
        }

        public Builder setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            helper.dismissListener = dismissListener;
            return this;
        }



        public Builder setSimpleMode(boolean simpleMode) {
            helper.simpleMode = simpleMode;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            helper.outsideTouchable = touchable;
            return this;
        }

        public Builder setSoftInputMode(int mode) {
            helper.softInputMode = mode;
            return this;
        }

        public Builder setTouchInterceptor(View.OnTouchListener l) {
            helper.touchInterceptor = l;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            helper.touchable = touchable;
            return this;
        }

        /** 设置窗口背景透明度 **/
        public Builder setDimAlpha(float dim) {
            // Clamped into 0..1: -0.5 becomes 0, 1.5 becomes 1 and 0.7 stays.
            if (dim < 0) {
                helper.dimAlpha = 0;
            } else {
                helper.dimAlpha = Math.min(dim, 1f);
            }
            return this;
        }

        //生成popupWindowHelper
        public PopupWindowHelper build() {
            // Creates the PopupWindow immediately, so setter calls after build no longer change
            // it.
            helper.createPopupWindow();
            return this.helper;
        }

    }

    //按照建造者初始化
    public PopupWindowHelper(Context context,int width,int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }



    ///////配置参数//////

    public int contentLayoutId;//布局

    /**
     * focusable and outsideTouchable apply only in simple mode; otherwise createPopupWindow forces
     * focus on and outside touches off.
     */
    public boolean focusable = true;//focus控制

    public boolean outsideTouchable = true;//外部点击控制
    public boolean touchable = true;
    public boolean clippingEnabled = true;//位于屏幕内

    /** 是否忽略脸颊触发pressed事件*/
    public boolean ignoreCheekPress = false;
    /** 软键盘模式,-1表示不设置*/
    public int softInputMode = -1;
    /** 输入法模式,-1表示不设置*/
    public int inputMethodMode = -1;
    public int animationStyle = -1;

    public PopupWindow.OnDismissListener dismissListener;

    public View.OnTouchListener touchInterceptor;

    public Drawable background;

    /** 窗口大小 */
    public final int width, height;

    /** 窗口背景透明度（0~1） */
    public float dimAlpha = 0.7f;

    /**
     * A negative duration skips the fade entirely, while 0 applies the end alpha at once.
     */
    public int showDuration = 300;// 显示动画时间

    /** 消失动画时长 */
    public int dismissDuration = 300;



    //////配置参数结束////


    //显示前窗口的透明度
    public float originalAlpha = 1;
    //是否可以自消毁
    public boolean dismissible = true;


    //设置可消失标记，并关闭正在显示的弹窗
    public void setDismissible(boolean dismissible) {
        // Any showing window is closed regardless of the value passed, which runs onDismiss and
        // restores the background.
        this.dismissible = dismissible;
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    //保存窗口原始透明度
    public final void saveOriginalAlpha() {
        // Reads the current window alpha so dismissal can animate back to it rather than to a
        // fixed 1.
        originalAlpha =  ((Activity)context).getWindow().getAttributes().alpha;
    }


    //判断是否展示
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    //按下返回键注销popup
    public final boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the back key closes the popup and is reported consumed; other keys pass on.
        // Installed only when simple mode is off.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    //设置是否可获取焦点
    public void updateFocusable(boolean focusable) {
        // Has no effect before build, since the window does not yet exist.
        if(popupWindow!=null){

            popupWindow.setFocusable(focusable);
        }
    }

    /**
     * 初始化PopupWindow.
     */
    public final void createPopupWindow() {
        // A view set through the builder is used as is; otherwise the layout id is inflated
        // without a parent.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // applyConfig may install dismissListener, but the next call replaces it with this helper,
        // which forwards to that listener from handleDismiss.
        applyConfig(popupWindow);
        // 监听消失事件
        popupWindow.setOnDismissListener(this);


        // Non-simple mode makes the popup modal: it takes focus, ignores outside taps and swallows
        // touches outside the content, so only the back key or code can close it.
        if (!simpleMode) {
            // 设置popupWindow可获取焦点
            popupWindow.setFocusable(true);
            //点击外部不消失
            popupWindow.setOutsideTouchable(false);
            //监听back键
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(this::onBackKey);
            //拦截外部点击
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View popupView, MotionEvent ev) {
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    // Coordinates are content-local: a press at x = -5, or at x equal to the
                    // content width, lies outside and is consumed, so it cannot dismiss the popup.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= getContentView(PopupWindowHelper.this).getWidth()
                            || y < 0 || y >= getContentView(PopupWindowHelper.this).getHeight()) ) {
                        return true;    //拦截内容区域外的按下事件
                    }
                    // ACTION_OUTSIDE arrives for touches beyond the window; consuming it keeps the
                    // popup open.
                    if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // 按配置设置焦点和外部点击
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
        }


        popupWindow.update();
    }


    //获取contentview
    public static View getContentView(PopupWindowHelper helper) {
        return helper.contentView;
    }

    //消失时回调并恢复背景透明度
    @Override
    public void onDismiss() {
        handleDismiss();
    }


    //真实显示
    @RequiresApi(api = 19)
    public PopupWindowHelper showAsDropDown(final View anchor, final int x, final int y, final int gravity) {
        // Showing twice is ignored, so the saved alpha is not overwritten by an already dimmed
        // value.
        if(popupWindow == null || popupWindow.isShowing()) {
            return this;
        }
        saveOriginalAlpha();
        popupWindow.showAsDropDown(anchor,x,y,gravity);

        // Example: a saved alpha of 1 and dimAlpha 0.7 fade the Activity window from 1 to 0.7 over
        // 300 ms by default.
        animateAlpha(originalAlpha, dimAlpha, showDuration);
        return this;
    }

    public PopupWindowHelper showAsDropDown(final View anchor, final int x, final int y) {
        if(popupWindow == null || popupWindow.isShowing()) {
            return this;
        }
        saveOriginalAlpha();
        popupWindow.showAsDropDown(anchor, x, y);

        animateAlpha(originalAlpha, dimAlpha, showDuration);
        return this;
    }
    public PopupWindowHelper showAsDropDown(final View anchor) {
        if(popupWindow == null || popupWindow.isShowing()) {
            return this;
        }
        saveOriginalAlpha();
        popupWindow.showAsDropDown(anchor);

        animateAlpha(originalAlpha, dimAlpha, showDuration);
        return this;
    }

    public PopupWindowHelper showAtLocation(final View parent,final int gravity,final int x,final  int y) {
        return this.showAtLocation(parent,gravity,x,y,true);
    }

    public PopupWindowHelper showAtLocation(final View parent,final int gravity,final int x,final  int y,final boolean animation) {
        if(popupWindow == null || popupWindow.isShowing()) {
            return this;
        }
        saveOriginalAlpha();
        popupWindow.showAtLocation(parent,gravity,x,y);

        animateAlpha(originalAlpha, dimAlpha, showDuration);
        return this;
    }



    /**
     * 设置一些config
     */
    public final void applyConfig(PopupWindow popup) {
        // Options left at -1 or false keep PopupWindow defaults; clipping and touchable are always
        // applied.
        if (popup == null) {
            return;
        }
        popup.setClippingEnabled(clippingEnabled);
        popup.setTouchable(touchable);
        if (ignoreCheekPress) {
            popup.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popup.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popup.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popup.setOnDismissListener(dismissListener);
        }
        if (touchInterceptor != null) {
            popup.setTouchInterceptor(touchInterceptor);
        }
    }

    /**
     * 渐变背景透明度
     */
    public final void animateAlpha(final float from, final float to, final int duration) {
        // 相同不变或者参数有问题，则不执行任何操作
        if (from == to || duration < 0) return;
        Activity context = (Activity) this.context;
        Window window = context.getWindow();
        // The layout params are read once and that same object is reused on every frame, with only
        // its alpha written back through setAttributes.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
        alphaAnimator.setDuration(duration);
        alphaAnimator.addUpdateListener(animator -> applyAlpha(attributes, window, animator));
        alphaAnimator.start();
    }

    public static void applyAlpha(WindowManager.LayoutParams attributes, Window window, ValueAnimator animator) {
        // The animated value is a Float because the animator was built with ofFloat.
        attributes.alpha = (float) animator.getAnimatedValue();
        window.setAttributes(attributes);
    }


    public final void handleDismiss(){
        // The user listener runs first, before the background fade starts.
        if(dismissListener != null){
            dismissListener.onDismiss();
        }

        // 恢复背景
        animateAlpha(dimAlpha, originalAlpha, dismissDuration);

        // When reached through onDismiss the window is no longer showing, so this only closes it
        // when handleDismiss is called directly.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // Dropping the context ends the helper's use of the Activity; PopupManager builds a fresh
        // helper for every show.
        context = null;
    }

    //自消失
    public void enableDismissible() {
        // Closes the window through setDismissible; PopupManager.dismiss uses this to close its
        // popup.
        setDismissible(true);
    }

}
