/*
 * Implements a bubble-style filter menu: when collapsed it shows a small round background with
 * only the selected item's icon, and a tap animates it open into a taller panel listing four
 * choices with labels. A tap while collapsed calls expand(). A tap while expanded picks a choice
 * from the touch's y position, tells the registered OnMenuSelectedListener, and calls collapse().
 * Each direction builds ObjectAnimators on each view's translation, alpha, scale and color, plus a
 * pair on this view's backWidth/backHeight properties that resize the background through their
 * setters. currentStatus links the animations to onTouchEvent: it becomes STATUS_ANIMATING when an
 * animation starts, changes to the resting state when the width animator ends, and touches are
 * refused in between.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import static app.util.ResUtils.dpToPx;
import static app.util.ResUtils.getColor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 仿气泡式浮动菜单的筛选控件
 */
public class RecommendMenu extends FrameLayout {

    // 控件状态 收起 展开 进行中
    public static final int STATUS_COLLAPSED = 0x57a70000;
    public static final int STATUS_EXPANDED = 0x57a70001;
    public static final int STATUS_ANIMATING = 0x57a70002;

    // 推荐状态 全部 人物 事件 隐藏
    public static final int RECOMMEND_ALL = 0;
    public static final int RECOMMEND_FIGURE = 2;
    public static final int RECOMMEND_EVENT = 3;
    /**
     * The four RECOMMEND_ values are the only ones setCurrentRecommend accepts, and onTouchEvent
     * reports them to OnMenuSelectedListener unchanged, so compare against these constants rather
     * than assuming they are consecutive.
     */
    public static final int RECOMMEND_HIDE = 0x2ec00003;

    // UI元素
    public FrameLayout menuContainer;
    public View menuBackground;
    public ImageView allIcon;
    public ImageView figureIcon;
    public ImageView eventIcon;
    public ImageView hideIcon;
    public TextView allText;
    public TextView figureText;
    public TextView eventText;
    public TextView hideText;

    // 当前状态
    public int currentStatus = STATUS_COLLAPSED;
    /**
     * Selected filter, read by initViews, both animations and onTouchEvent. Inside this class it
     * is changed only by a tap in the expanded state or by setCurrentRecommend.
     */
    public int currentRecommend = RECOMMEND_ALL;

    // UI元素偏移量
    public final float iconRestX = dpToPx(54.5F);
    /**
     * Icon positions are translations in pixels. Every icon rests stacked at (54.5dp, 13dp) when
     * collapsed and fans out to x 17dp with y 18, 51, 84 and 122dp when expanded.
     */
    public final float iconRestY = dpToPx(13);
    public final float iconOffsetX = dpToPx(17);
    public final float allIconOffsetY = dpToPx(18);
    public final float figureIconOffsetY = dpToPx(51);
    public final float eventIconOffsetY = dpToPx(84);
    public final float hideIconOffsetY = dpToPx(122);
    /**
     * Labels all rest at y 22dp. When expanded, each sits 4dp below its icon (55 vs 51, 88 vs 84,
     * 126 vs 122). allText has no offset field and stays at 22dp, which is likewise 4dp below
     * allIconOffsetY.
     */
    public final float textRestY = dpToPx(22);
    public final float figureTextOffsetY = dpToPx(55);
    public final float eventTextOffsetY = dpToPx(88);
    public final float hideTextOffsetY = dpToPx(126);

    // 动画时长
    public int animatorDuration = 350;

    // 点击后回调函数
    public OnMenuSelectedListener onMenuSelectedListener = null;


    public RecommendMenu(@NonNull Context context) {
        this(context, null);
    }

    public RecommendMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors lead here. Java runs the field initializers, including the dp-to-px offsets
     * and currentRecommend = RECOMMEND_ALL, after super(...) and before initViews, so initViews
     * can rely on them.
     */
    public RecommendMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the menu layout with attachToRoot true so its views become children of this view,
     * binds them, and puts everything into the collapsed pose that animateExpand uses as its start
     * values. It must run before any animation or setCurrentRecommend, because those dereference
     * these view fields.
     */
    public final void initViews(Context context) {
        // 载入布局
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_menu, this, true);

        // 绑定UI元素
        menuContainer = findViewById(R.id.fl_recommend_menu);
        menuBackground = findViewById(R.id.view_recommend_menu_background);
        allIcon = findViewById(R.id.img_recommend_menu_all);
        figureIcon = findViewById(R.id.img_recommend_menu_figure);
        eventIcon = findViewById(R.id.img_recommend_menu_event);
        hideIcon = findViewById(R.id.img_recommend_menu_hide);
        allText = findViewById(R.id.txt_recommend_menu_all);
        figureText = findViewById(R.id.txt_recommend_menu_figure);
        eventText = findViewById(R.id.txt_recommend_menu_event);
        hideText = findViewById(R.id.txt_recommend_menu_hide);

        // 设置初始状态
        FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams((int) dpToPx(92), (int) dpToPx(165));
        menuContainer.setLayoutParams(menuLayoutParams);

        // The collapsed background is a 30dp square at the end edge with 10dp margins. The
        // collapsed hit test in onTouchEvent matches this box: 92 - 10 - 30 = 52dp for its left
        // edge and 10 + 30 = 40dp for its bottom.
        FrameLayout.LayoutParams menuBackLayoutParams = new FrameLayout.LayoutParams((int) dpToPx(30), (int) dpToPx(30));
        menuBackLayoutParams.gravity = Gravity.END;
        menuBackLayoutParams.setMargins((int) dpToPx(10), (int) dpToPx(10), (int) dpToPx(10), (int) dpToPx(10));
        menuBackground.setLayoutParams(menuBackLayoutParams);

        // Hide every icon, then show only the selected one. Since all icons overlap at the rest
        // position, the bubble displays exactly that one.
        allIcon.setAlpha(0F);
        figureIcon.setAlpha(0F);
        eventIcon.setAlpha(0F);
        hideIcon.setAlpha(0F);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allIcon.setAlpha(1F);
                break;
            case RECOMMEND_FIGURE:
                figureIcon.setAlpha(1F);
                break;
            case RECOMMEND_EVENT:
                eventIcon.setAlpha(1F);
                break;
            case RECOMMEND_HIDE:
                hideIcon.setAlpha(1F);
                break;
        }
        // All icons share one rest point; animateCollapse brings them back to the same values.
        allIcon.setTranslationX(iconRestX);
        allIcon.setTranslationY(iconRestY);
        figureIcon.setTranslationX(iconRestX);
        figureIcon.setTranslationY(iconRestY);
        eventIcon.setTranslationX(iconRestX);
        eventIcon.setTranslationY(iconRestY);
        hideIcon.setTranslationX(iconRestX);
        hideIcon.setTranslationY(iconRestY);
        // Labels start invisible at the rest y. Their scale is not touched here; animateExpand
        // starts it from 0.
        allText.setAlpha(0F);
        figureText.setAlpha(0F);
        eventText.setAlpha(0F);
        hideText.setAlpha(0F);
        allText.setTranslationY(textRestY);
        figureText.setTranslationY(textRestY);
        eventText.setTranslationY(textRestY);
        hideText.setTranslationY(textRestY);
    }

    // 收起菜单
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void collapse() {
        animateCollapse();
    }

    // 展开菜单
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void expand() {
        animateExpand();
    }

    // 展开->收起动画
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void animateCollapse() {
        // Each icon moves from its expanded offset back to the shared rest point. Start values are
        // fixed rather than read from the view, so if this runs from another pose, the icons first
        // jump to the expanded offsets.
        ObjectAnimator allIconXAnimation = ObjectAnimator.ofFloat(allIcon, "translationX", iconOffsetX, iconRestX);
        ObjectAnimator figureIconXAnimation = ObjectAnimator.ofFloat(figureIcon, "translationX", iconOffsetX, iconRestX);
        ObjectAnimator eventIconXAnimation = ObjectAnimator.ofFloat(eventIcon, "translationX", iconOffsetX, iconRestX);
        ObjectAnimator hideIconXAnimation = ObjectAnimator.ofFloat(hideIcon, "translationX", iconOffsetX, iconRestX);
        ObjectAnimator allIconYAnimation = ObjectAnimator.ofFloat(allIcon, "translationY", allIconOffsetY, iconRestY);
        ObjectAnimator figureIconYAnimation = ObjectAnimator.ofFloat(figureIcon, "translationY", figureIconOffsetY, iconRestY);
        ObjectAnimator eventIconYAnimation = ObjectAnimator.ofFloat(eventIcon, "translationY", eventIconOffsetY, iconRestY);
        ObjectAnimator hideIconYAnimation = ObjectAnimator.ofFloat(hideIcon, "translationY", hideIconOffsetY, iconRestY);
        // Unselected icons fade out. The switch below changes the selected icon's alpha animation
        // to 1→1 so it stays visible in the collapsed bubble.
        ObjectAnimator allIconAlphaAnimation = ObjectAnimator.ofFloat(allIcon, "alpha", 1F, 0F);
        ObjectAnimator figureIconAlphaAnimation = ObjectAnimator.ofFloat(figureIcon, "alpha", 1F, 0F);
        ObjectAnimator eventIconAlphaAnimation = ObjectAnimator.ofFloat(eventIcon, "alpha", 1F, 0F);
        ObjectAnimator hideIconAlphaAnimation = ObjectAnimator.ofFloat(hideIcon, "alpha", 1F, 0F);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
            case RECOMMEND_FIGURE:
                figureIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
            case RECOMMEND_EVENT:
                eventIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
            case RECOMMEND_HIDE:
                hideIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
        }
        // ofArgb interpolates in ARGB space and calls ImageView.setColorFilter(int) on every
        // frame. Unselected icons animate a constant color, which still applies that tint, while
        // the selected icon fades from the theme color to that same fixed color.
        ObjectAnimator allIconColorAnimation = ObjectAnimator.ofArgb(allIcon, "colorFilter", 0xff666666, 0xff666666);
        ObjectAnimator figureIconColorAnimation = ObjectAnimator.ofArgb(figureIcon, "colorFilter", 0xff666666, 0xff666666);
        ObjectAnimator eventIconColorAnimation = ObjectAnimator.ofArgb(eventIcon, "colorFilter", 0xff666666, 0xff666666);
        ObjectAnimator hideIconColorAnimation = ObjectAnimator.ofArgb(hideIcon, "colorFilter", 0xff666666, 0xff666666);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allIconColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff666666);
                break;
            case RECOMMEND_FIGURE:
                figureIconColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff666666);
                break;
            case RECOMMEND_EVENT:
                eventIconColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff666666);
                break;
            case RECOMMEND_HIDE:
                hideIconColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff666666);
                break;
        }
        // One AnimatorSet per icon, all with the same duration and started back to back, so the
        // four icons move in step.
        AnimatorSet allIconAnimatorSet = new AnimatorSet();
        AnimatorSet figureIconAnimatorSet = new AnimatorSet();
        AnimatorSet eventIconAnimatorSet = new AnimatorSet();
        AnimatorSet hideIconAnimatorSet = new AnimatorSet();
        allIconAnimatorSet.play(allIconXAnimation).with(allIconYAnimation).with(allIconAlphaAnimation).with(allIconColorAnimation);
        allIconAnimatorSet.setDuration(animatorDuration);
        figureIconAnimatorSet.play(figureIconXAnimation).with(figureIconYAnimation).with(figureIconAlphaAnimation).with(figureIconColorAnimation);
        figureIconAnimatorSet.setDuration(animatorDuration);
        eventIconAnimatorSet.play(eventIconXAnimation).with(eventIconYAnimation).with(eventIconAlphaAnimation).with(eventIconColorAnimation);
        eventIconAnimatorSet.setDuration(animatorDuration);
        hideIconAnimatorSet.play(hideIconXAnimation).with(hideIconYAnimation).with(hideIconAlphaAnimation).with(hideIconColorAnimation);
        hideIconAnimatorSet.setDuration(animatorDuration);
        allIconAnimatorSet.start();
        figureIconAnimatorSet.start();
        eventIconAnimatorSet.start();
        hideIconAnimatorSet.start();

        // Labels shrink and fade to nothing while sliding from their expanded y back to textRestY.
        // allText's y animation starts and ends at textRestY because it has no separate offset.
        ObjectAnimator allTextScaleXAnimation = ObjectAnimator.ofFloat(allText, "scaleX", 1F, 0F);
        ObjectAnimator figureTextScaleXAnimation = ObjectAnimator.ofFloat(figureText, "scaleX", 1F, 0F);
        ObjectAnimator eventTextScaleXAnimation = ObjectAnimator.ofFloat(eventText, "scaleX", 1F, 0F);
        ObjectAnimator hideTextScaleXAnimation = ObjectAnimator.ofFloat(hideText, "scaleX", 1F, 0F);
        ObjectAnimator allTextScaleYAnimation = ObjectAnimator.ofFloat(allText, "scaleY", 1F, 0F);
        ObjectAnimator figureTextScaleYAnimation = ObjectAnimator.ofFloat(figureText, "scaleY", 1F, 0F);
        ObjectAnimator eventTextScaleYAnimation = ObjectAnimator.ofFloat(eventText, "scaleY", 1F, 0F);
        ObjectAnimator hideTextScaleYAnimation = ObjectAnimator.ofFloat(hideText, "scaleY", 1F, 0F);
        ObjectAnimator allTextYAnimation = ObjectAnimator.ofFloat(allText, "translationY", textRestY, textRestY);
        ObjectAnimator figureTextYAnimation = ObjectAnimator.ofFloat(figureText, "translationY", figureTextOffsetY, textRestY);
        ObjectAnimator eventTextYAnimation = ObjectAnimator.ofFloat(eventText, "translationY", eventTextOffsetY, textRestY);
        ObjectAnimator hideTextYAnimation = ObjectAnimator.ofFloat(hideText, "translationY", hideTextOffsetY, textRestY);
        ObjectAnimator allTextAlphaAnimation = ObjectAnimator.ofFloat(allText, "alpha", 1F, 0F);
        ObjectAnimator figureTextAlphaAnimation = ObjectAnimator.ofFloat(figureText, "alpha", 1F, 0F);
        ObjectAnimator eventTextAlphaAnimation = ObjectAnimator.ofFloat(eventText, "alpha", 1F, 0F);
        ObjectAnimator hideTextAlphaAnimation = ObjectAnimator.ofFloat(hideText, "alpha", 1F, 0F);
        // textColor resolves to TextView.setTextColor(int). The selected label fades from the
        // theme color, and the others keep the fixed color.
        ObjectAnimator allTextColorAnimation = ObjectAnimator.ofArgb(allText, "textColor", 0xff494949, 0xff494949);
        ObjectAnimator figureTextColorAnimation = ObjectAnimator.ofArgb(figureText, "textColor", 0xff494949, 0xff494949);
        ObjectAnimator eventTextColorAnimation = ObjectAnimator.ofArgb(eventText, "textColor", 0xff494949, 0xff494949);
        ObjectAnimator hideTextColorAnimation = ObjectAnimator.ofArgb(hideText, "textColor", 0xff494949, 0xff494949);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allTextColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff494949);
                break;
            case RECOMMEND_FIGURE:
                figureTextColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff494949);
                break;
            case RECOMMEND_EVENT:
                eventTextColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff494949);
                break;
            case RECOMMEND_HIDE:
                hideTextColorAnimation.setIntValues(getColor(R.color.themecolor), 0xff494949);
                break;
        }
        AnimatorSet allTextAnimatorSet = new AnimatorSet();
        AnimatorSet figureTextAnimatorSet = new AnimatorSet();
        AnimatorSet eventTextAnimatorSet = new AnimatorSet();
        AnimatorSet hideTextAnimatorSet = new AnimatorSet();
        allTextAnimatorSet.play(allTextScaleXAnimation).with(allTextScaleYAnimation).with(allTextYAnimation).with(allTextAlphaAnimation).with(allTextColorAnimation);
        allTextAnimatorSet.setDuration(animatorDuration);
        figureTextAnimatorSet.play(figureTextScaleXAnimation).with(figureTextScaleYAnimation).with(figureTextYAnimation).with(figureTextAlphaAnimation).with(figureTextColorAnimation);
        figureTextAnimatorSet.setDuration(animatorDuration);
        eventTextAnimatorSet.play(eventTextScaleXAnimation).with(eventTextScaleYAnimation).with(eventTextYAnimation).with(eventTextAlphaAnimation).with(eventTextColorAnimation);
        eventTextAnimatorSet.setDuration(animatorDuration);
        hideTextAnimatorSet.play(hideTextScaleXAnimation).with(hideTextScaleYAnimation).with(hideTextYAnimation).with(hideTextAlphaAnimation).with(hideTextColorAnimation);
        hideTextAnimatorSet.setDuration(animatorDuration);
        allTextAnimatorSet.start();
        figureTextAnimatorSet.start();
        eventTextAnimatorSet.start();
        hideTextAnimatorSet.start();

        // ObjectAnimator resolves these string property names by reflection to setBackWidth and
        // setBackHeight, which is why those setters carry @Keep. The background shrinks from the
        // 72x145dp panel to the 30dp bubble.
        ObjectAnimator widthAnimation = ObjectAnimator.ofFloat(this, "backWidth", dpToPx(72), dpToPx(30));
        ObjectAnimator heightAnimation = ObjectAnimator.ofFloat(this, "backHeight", dpToPx(145), dpToPx(30));
        AnimatorSet backAnimatorSet = new AnimatorSet();
        backAnimatorSet.play(widthAnimation).with(heightAnimation);
        backAnimatorSet.setDuration(animatorDuration);
        backAnimatorSet.start();
        // Set after every set has started. onTouchEvent refuses new gestures until the width
        // animator's end callback stores a resting status.
        currentStatus = STATUS_ANIMATING;
        // Only the width animator reports completion. It has the same duration as the height
        // animator and every view set and starts with them, so its end marks the end of the whole
        // transition.
        widthAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Goes through the static setter with the outer instance because this code runs
                // inside the anonymous listener.
                RecommendMenu.setCurrentStatus(RecommendMenu.this, STATUS_COLLAPSED);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    // 收起->展开动画
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void animateExpand() {
        // Mirror of animateCollapse: icons fan out from the stacked rest point to x 17dp and their
        // own y offsets. For example, the hide icon travels from y 13dp to 122dp.
        ObjectAnimator allIconXAnimation = ObjectAnimator.ofFloat(allIcon, "translationX", iconRestX, iconOffsetX);
        ObjectAnimator figureIconXAnimation = ObjectAnimator.ofFloat(figureIcon, "translationX", iconRestX, iconOffsetX);
        ObjectAnimator eventIconXAnimation = ObjectAnimator.ofFloat(eventIcon, "translationX", iconRestX, iconOffsetX);
        ObjectAnimator hideIconXAnimation = ObjectAnimator.ofFloat(hideIcon, "translationX", iconRestX, iconOffsetX);
        ObjectAnimator allIconYAnimation = ObjectAnimator.ofFloat(allIcon, "translationY", iconRestY, allIconOffsetY);
        ObjectAnimator figureIconYAnimation = ObjectAnimator.ofFloat(figureIcon, "translationY", iconRestY, figureIconOffsetY);
        ObjectAnimator eventIconYAnimation = ObjectAnimator.ofFloat(eventIcon, "translationY", iconRestY, eventIconOffsetY);
        ObjectAnimator hideIconYAnimation = ObjectAnimator.ofFloat(hideIcon, "translationY", iconRestY, hideIconOffsetY);
        // Unselected icons fade in from 0. The selected icon is already visible in the bubble, so
        // its alpha is held at 1.
        ObjectAnimator allIconAlphaAnimation = ObjectAnimator.ofFloat(allIcon, "alpha", 0F, 1F);
        ObjectAnimator figureIconAlphaAnimation = ObjectAnimator.ofFloat(figureIcon, "alpha", 0F, 1F);
        ObjectAnimator eventIconAlphaAnimation = ObjectAnimator.ofFloat(eventIcon, "alpha", 0F, 1F);
        ObjectAnimator hideIconAlphaAnimation = ObjectAnimator.ofFloat(hideIcon, "alpha", 0F, 1F);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
            case RECOMMEND_FIGURE:
                figureIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
            case RECOMMEND_EVENT:
                eventIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
            case RECOMMEND_HIDE:
                hideIconAlphaAnimation.setFloatValues(1F, 1F);
                break;
        }
        // Only the selected icon is tinted, from the fixed color to the theme color, marking the
        // current choice in the open panel.
        ObjectAnimator allIconColorAnimation = ObjectAnimator.ofArgb(allIcon, "colorFilter", 0xff666666, 0xff666666);
        ObjectAnimator figureIconColorAnimation = ObjectAnimator.ofArgb(figureIcon, "colorFilter", 0xff666666, 0xff666666);
        ObjectAnimator eventIconColorAnimation = ObjectAnimator.ofArgb(eventIcon, "colorFilter", 0xff666666, 0xff666666);
        ObjectAnimator hideIconColorAnimation = ObjectAnimator.ofArgb(hideIcon, "colorFilter", 0xff666666, 0xff666666);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allIconColorAnimation.setIntValues(0xff666666, getColor(R.color.themecolor));
                break;
            case RECOMMEND_FIGURE:
                figureIconColorAnimation.setIntValues(0xff666666, getColor(R.color.themecolor));
                break;
            case RECOMMEND_EVENT:
                eventIconColorAnimation.setIntValues(0xff666666, getColor(R.color.themecolor));
                break;
            case RECOMMEND_HIDE:
                hideIconColorAnimation.setIntValues(0xff666666, getColor(R.color.themecolor));
                break;
        }
        AnimatorSet allIconAnimatorSet = new AnimatorSet();
        AnimatorSet figureIconAnimatorSet = new AnimatorSet();
        AnimatorSet eventIconAnimatorSet = new AnimatorSet();
        AnimatorSet hideIconAnimatorSet = new AnimatorSet();
        allIconAnimatorSet.play(allIconXAnimation).with(allIconYAnimation).with(allIconAlphaAnimation).with(allIconColorAnimation);
        allIconAnimatorSet.setDuration(animatorDuration);
        figureIconAnimatorSet.play(figureIconXAnimation).with(figureIconYAnimation).with(figureIconAlphaAnimation).with(figureIconColorAnimation);
        figureIconAnimatorSet.setDuration(animatorDuration);
        eventIconAnimatorSet.play(eventIconXAnimation).with(eventIconYAnimation).with(eventIconAlphaAnimation).with(eventIconColorAnimation);
        eventIconAnimatorSet.setDuration(animatorDuration);
        hideIconAnimatorSet.play(hideIconXAnimation).with(hideIconYAnimation).with(hideIconAlphaAnimation).with(hideIconColorAnimation);
        hideIconAnimatorSet.setDuration(animatorDuration);
        allIconAnimatorSet.start();
        figureIconAnimatorSet.start();
        eventIconAnimatorSet.start();
        hideIconAnimatorSet.start();

        // Labels grow from zero scale while fading in and sliding down to sit 4dp below their
        // icons.
        ObjectAnimator allTextScaleXAnimation = ObjectAnimator.ofFloat(allText, "scaleX", 0F, 1F);
        ObjectAnimator figureTextScaleXAnimation = ObjectAnimator.ofFloat(figureText, "scaleX", 0F, 1F);
        ObjectAnimator eventTextScaleXAnimation = ObjectAnimator.ofFloat(eventText, "scaleX", 0F, 1F);
        ObjectAnimator hideTextScaleXAnimation = ObjectAnimator.ofFloat(hideText, "scaleX", 0F, 1F);
        ObjectAnimator allTextScaleYAnimation = ObjectAnimator.ofFloat(allText, "scaleY", 0F, 1F);
        ObjectAnimator figureTextScaleYAnimation = ObjectAnimator.ofFloat(figureText, "scaleY", 0F, 1F);
        ObjectAnimator eventTextScaleYAnimation = ObjectAnimator.ofFloat(eventText, "scaleY", 0F, 1F);
        ObjectAnimator hideTextScaleYAnimation = ObjectAnimator.ofFloat(hideText, "scaleY", 0F, 1F);
        ObjectAnimator allTextYAnimation = ObjectAnimator.ofFloat(allText, "translationY", textRestY, textRestY);
        ObjectAnimator figureTextYAnimation = ObjectAnimator.ofFloat(figureText, "translationY", textRestY, figureTextOffsetY);
        ObjectAnimator eventTextYAnimation = ObjectAnimator.ofFloat(eventText, "translationY", textRestY, eventTextOffsetY);
        ObjectAnimator hideTextYAnimation = ObjectAnimator.ofFloat(hideText, "translationY", textRestY, hideTextOffsetY);
        ObjectAnimator allTextAlphaAnimation = ObjectAnimator.ofFloat(allText, "alpha", 0F, 1F);
        ObjectAnimator figureTextAlphaAnimation = ObjectAnimator.ofFloat(figureText, "alpha", 0F, 1F);
        ObjectAnimator eventTextAlphaAnimation = ObjectAnimator.ofFloat(eventText, "alpha", 0F, 1F);
        ObjectAnimator hideTextAlphaAnimation = ObjectAnimator.ofFloat(hideText, "alpha", 0F, 1F);
        // Same highlight rule as the icons: only the selected label ends in the theme color.
        ObjectAnimator allTextColorAnimation = ObjectAnimator.ofArgb(allText, "textColor", 0xff494949, 0xff494949);
        ObjectAnimator figureTextColorAnimation = ObjectAnimator.ofArgb(figureText, "textColor", 0xff494949, 0xff494949);
        ObjectAnimator eventTextColorAnimation = ObjectAnimator.ofArgb(eventText, "textColor", 0xff494949, 0xff494949);
        ObjectAnimator hideTextColorAnimation = ObjectAnimator.ofArgb(hideText, "textColor", 0xff494949, 0xff494949);
        switch (currentRecommend) {
            case RECOMMEND_ALL:
                allTextColorAnimation.setIntValues(0xff494949, getColor(R.color.themecolor));
                break;
            case RECOMMEND_FIGURE:
                figureTextColorAnimation.setIntValues(0xff494949, getColor(R.color.themecolor));
                break;
            case RECOMMEND_EVENT:
                eventTextColorAnimation.setIntValues(0xff494949, getColor(R.color.themecolor));
                break;
            case RECOMMEND_HIDE:
                hideTextColorAnimation.setIntValues(0xff494949, getColor(R.color.themecolor));
                break;
        }
        AnimatorSet allTextAnimatorSet = new AnimatorSet();
        AnimatorSet figureTextAnimatorSet = new AnimatorSet();
        AnimatorSet eventTextAnimatorSet = new AnimatorSet();
        AnimatorSet hideTextAnimatorSet = new AnimatorSet();
        allTextAnimatorSet.play(allTextScaleXAnimation).with(allTextScaleYAnimation).with(allTextYAnimation).with(allTextAlphaAnimation).with(allTextColorAnimation);
        allTextAnimatorSet.setDuration(animatorDuration);
        figureTextAnimatorSet.play(figureTextScaleXAnimation).with(figureTextScaleYAnimation).with(figureTextYAnimation).with(figureTextAlphaAnimation).with(figureTextColorAnimation);
        figureTextAnimatorSet.setDuration(animatorDuration);
        eventTextAnimatorSet.play(eventTextScaleXAnimation).with(eventTextScaleYAnimation).with(eventTextYAnimation).with(eventTextAlphaAnimation).with(eventTextColorAnimation);
        eventTextAnimatorSet.setDuration(animatorDuration);
        hideTextAnimatorSet.play(hideTextScaleXAnimation).with(hideTextScaleYAnimation).with(hideTextYAnimation).with(hideTextAlphaAnimation).with(hideTextColorAnimation);
        hideTextAnimatorSet.setDuration(animatorDuration);
        allTextAnimatorSet.start();
        figureTextAnimatorSet.start();
        eventTextAnimatorSet.start();
        hideTextAnimatorSet.start();

        // Grows the background from the 30dp bubble to 72x145dp. With the unchanged 10dp margins
        // the panel covers x 10–82dp (92 - 10 - 72 = 10) and y 10–155dp, the box onTouchEvent
        // accepts while expanded.
        ObjectAnimator widthAnimation = ObjectAnimator.ofFloat(this, "backWidth", dpToPx(30), dpToPx(72));
        ObjectAnimator heightAnimation = ObjectAnimator.ofFloat(this, "backHeight", dpToPx(30), dpToPx(145));
        AnimatorSet backAnimatorSet = new AnimatorSet();
        backAnimatorSet.play(widthAnimation).with(heightAnimation);
        backAnimatorSet.setDuration(animatorDuration);
        backAnimatorSet.start();
        currentStatus = STATUS_ANIMATING;
        widthAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only after this callback will a tap be read as a selection.
                RecommendMenu.setCurrentStatus(RecommendMenu.this, STATUS_EXPANDED);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    // get
    public int getAnimatorDuration() {
        return animatorDuration;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    // 点击
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN decides whether this view takes the gesture. Returning true inside the
        // bubble or panel makes Android deliver the following ACTION_UP here. During an animation
        // the DOWN is refused with false, so the matching UP is not delivered to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (currentStatus) {
                case STATUS_COLLAPSED:
                    // Bubble box from initViews: x beyond 52dp and y above 40dp. For example, a
                    // DOWN at (60dp, 20dp) is claimed, while one at (30dp, 20dp) falls through to
                    // super.
                    if ((event.getX() > dpToPx(52)) && (event.getY() < dpToPx(40))) {
                        return true;
                    }
                    break;
                case STATUS_EXPANDED:
                    // Open-panel box of x 10–82dp and y 10–155dp, matching the expanded background
                    // size.
                    if ((event.getX() > dpToPx(10)) && (event.getX() < dpToPx(82)) && (event.getY() > dpToPx(10)) && (event.getY() < dpToPx(155))) {
                        return true;
                    }
                    break;
                case STATUS_ANIMATING:
                    return false;
            }
        }
        // ACTION_UP acts on the status at release time. There is no case for STATUS_ANIMATING, so
        // a release then only reaches super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (currentStatus) {
                case STATUS_COLLAPSED:
                    // The bubble box is checked again, so a release that drifted outside it does
                    // not open the menu.
                    if ((event.getX() > dpToPx(52)) && (event.getY() < dpToPx(40))) {
                        expand();
                    }
                    break;
                case STATUS_EXPANDED:
                    // The choice is picked from y alone, with each boundary 4dp above the next
                    // icon's offset: y < 47dp gives ALL, < 80dp FIGURE, < 118dp EVENT, and
                    // anything lower HIDE. For example, a release at y = 90dp fails the first two
                    // tests and passes 90 < 118, so it selects EVENT.
                    if (event.getY() < figureIconOffsetY - dpToPx(4)) {
                        currentRecommend = RECOMMEND_ALL;
                    } else if (event.getY() < eventIconOffsetY - dpToPx(4)) {
                        currentRecommend = RECOMMEND_FIGURE;
                    } else if (event.getY() < hideIconOffsetY - dpToPx(4)) {
                        currentRecommend = RECOMMEND_EVENT;
                    } else {
                        currentRecommend = RECOMMEND_HIDE;
                    }
                    // The listener is told before collapse starts, and it is called even when the
                    // choice equals the previous one.
                    if (onMenuSelectedListener != null) {
                        onMenuSelectedListener.onMenuSelected(currentRecommend);
                    }
                    // collapse reads currentRecommend, so assigning it first makes the newly
                    // chosen icon the one that stays visible in the bubble.
                    collapse();
                    break;
            }
        }
        // Any DOWN not claimed above, and every UP after its handling, returns FrameLayout's
        // default result.
        return super.onTouchEvent(event);
    }

    // set
    public void setAnimatorDuration(int animatorDuration) {
        // Applies to the next expand or collapse. Running animations keep the duration they were
        // built with.
        this.animatorDuration = animatorDuration;
    }

    /**
     * Target of the "backHeight" animator. It truncates the float to whole pixels, writes it into
     * the background's layout params and reassigns them, so the view gets a new layout pass.
     */
    @Keep
    public void setBackHeight(float value) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuBackground.getLayoutParams();
        params.height = (int) value;
        menuBackground.setLayoutParams(params);
    }

    /**
     * Width counterpart of setBackHeight, driven by the "backWidth" animator.
     */
    @Keep
    public void setBackWidth(float value) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuBackground.getLayoutParams();
        params.width = (int) value;
        menuBackground.setLayoutParams(params);
    }

    /**
     * Static so the anonymous animator listeners can set the status on the outer instance. It
     * writes the field without any check.
     */
    public static void setCurrentStatus(RecommendMenu recommendMenu, int currentStatus) {
        recommendMenu.currentStatus = currentStatus;
    }

    /**
     * Values other than the four RECOMMEND_ constants fall back to RECOMMEND_ALL. Only icon alpha
     * is updated here; tints and labels are left as they are, and the next animation uses the new
     * value.
     */
    public void setCurrentRecommend(int currentRecommend) {
        this.currentRecommend = currentRecommend;
        if ((currentRecommend != RECOMMEND_ALL) && (currentRecommend != RECOMMEND_FIGURE) && (currentRecommend != RECOMMEND_EVENT) && (currentRecommend != RECOMMEND_HIDE)) {
            this.currentRecommend = RECOMMEND_ALL;
        }
        // Shows only the chosen icon, as initViews does, and leaves positions untouched.
        allIcon.setAlpha(0F);
        figureIcon.setAlpha(0F);
        eventIcon.setAlpha(0F);
        hideIcon.setAlpha(0F);
        switch (this.currentRecommend) {
            case RECOMMEND_ALL:
                allIcon.setAlpha(1F);
                break;
            case RECOMMEND_FIGURE:
                figureIcon.setAlpha(1F);
                break;
            case RECOMMEND_EVENT:
                eventIcon.setAlpha(1F);
                break;
            case RECOMMEND_HIDE:
                hideIcon.setAlpha(1F);
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, since onTouchEvent checks
     * for null before calling.
     */
    public void setOnMenuSelectedListener(OnMenuSelectedListener onMenuSelectedListener) {
        this.onMenuSelectedListener = onMenuSelectedListener;
    }

    // 筛选变更后的回调函数接口
    public interface OnMenuSelectedListener {
        /**
         * Called from onTouchEvent with one of the four RECOMMEND_ constants each time an item is
         * tapped in the expanded panel.
         */
        void onMenuSelected(int currentRecommend);
    }

}
