/*
 * Shows a three-column grid of relationship members passed in through fragment arguments, and
 * opens bottom popups with details when a cell is tapped. onCreate sets noArguments, and
 * readArguments, initView and renderContent each check it: with arguments they read the name and
 * member list, build the adapter, then fill it; without arguments only the blank-edit panel
 * appears. A tap on a single-relation member opens a detail popup, and a tap on a multi-relation
 * member opens a list popup. The popupWindow field always holds the popup shown last, and the
 * dismiss handlers close that popup.
 */
package com.brimemex.dls.marble.moudle.drareTecNative;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.ObservableScrollView;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipMember;

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import lib.core.base.app.common.adapter.BaseViewHolder;
import lib.core.base.app.common.adapter.SimpleRecyclerAdapter;
import lib.core.base.app.common.adapter.SpaceItemDecoration;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import lib.core.base.app.common.popup.CustomPopupWindow;
import app.util.ResUtils;
import lib.core.base.app.common.util.RelationArrowRes;
import lib.core.base.app.feature.relation.RelationAdapter;
import lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Overrides the base class hooks renderContent, initView, readArguments and getLayoutId, and uses
 * its stateView for the loading, empty and content states.
 */
public class RelationTypeFragment extends FavoriteCategory {

    @BindView(R.id.rv_draretec_member)
    public RecyclerView rv;
    @BindView(R.id.tv_blank_edit)
    public TextView tvBlankEdit;
    @BindView(R.id.ll_blank_edit)
    public LinearLayout llBlankEdit;
    /**
     * Read from the "relationMembers" argument; it stays null when noArguments is true.
     */
    public List<RelationShipMember> memberList;
    /**
     * Read from the "name" argument and shown as the left-hand name in the detail popup.
     */
    public String name;
    //没有传入参数时为true
    public boolean noArguments = false;
    /**
     * Index 0 is the "<-" arrow, 1 is "->" and 2 is "<->", matching getDirectionDrawable.
     */
    public Drawable[] arrowDrawables = new Drawable[3];
    public MemberAdapter adapter;

    /**
     * downY and moveY are shared by both touch listeners in showRelationDetail; the drag distance
     * is moveY minus downY when the finger lifts.
     */
    public float downY;
    public float moveY;
    /**
     * Set by both onItemClick and showRelationDetail, so a swipe or blank-space tap dismisses
     * whichever popup opened last.
     */
    public CustomPopupWindow popupWindow;

    public static void openRelationDetail(RelationTypeFragment fragment, RelationShipMember member) {
        fragment.showRelationDetail(member);
    }

    @Override
    public void renderContent() {
        if (noArguments) {
            return;
        } else {
            // replaceData uses the adapter built in initView's argument branch, so initView must
            // run before this.
            if (ScreenUtils.isEmpty(memberList)) {
                stateView.showEmpty();
            } else {
                adapter.replaceData(memberList);
                stateView.showContent();
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //设置关系设置界面对应的图片
        Rect bound = new Rect(0, 0, (int) ResUtils.roundDpToPx(20), (int) ResUtils.roundDpToPx(14));
        // Bounds are required because setCompoundDrawables draws each drawable at its own bounds,
        // so without them the arrows would have no size; one Rect gives all three the same 20 by
        // 14 dp box.
        arrowDrawables[0] = ResUtils.getDrawable(R.drawable.relation_arrow_start);
        arrowDrawables[0].setBounds(bound);
        arrowDrawables[1] = ResUtils.getDrawable(R.drawable.relation_arrow_end);
        arrowDrawables[1].setBounds(bound);
        arrowDrawables[2] = ResUtils.getDrawable(R.drawable.relation_arrow_start_end);
        arrowDrawables[2].setBounds(bound);
        tvBlankEdit.setOnClickListener(v -> ScreenUtils.openEditor());
        // No adapter is created in this branch, so adapter stays null and renderContent returns
        // early instead of using it.
        if (noArguments) {
            rv.setVisibility(View.GONE);
            llBlankEdit.setVisibility(View.VISIBLE);
        } else {
            llBlankEdit.setVisibility(View.GONE);
            adapter = new MemberAdapter();
            rv.setAdapter(adapter);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Loading stays on screen until renderContent switches to the empty or content state.
            stateView.showLoading();
        }
    }

    /**
     * Binds each RelationShipMember to an item_draretec_person cell, with click handling passed on
     * to onItemClick.
     */
    public class MemberAdapter extends SimpleRecyclerAdapter {
        /**
         * Side padding given only to single-relation labels.
         */
        public int horizontalPadding = (int) ResUtils.roundDpToPx(9);

        public MemberAdapter() {
            super(R.layout.item_draretec_person);
        }

        @Override
        public void bindItem(BaseViewHolder holder, Object item, int position) {
            RelationShipMember member = (RelationShipMember) item;
            // The disambiguation is added in parentheses, so name "Name" with disambiguation "x"
            // shows "Name(x)"; an empty name clears the text even when a disambiguation exists.
            if (!TextUtils.isEmpty(member.getName())) {
                holder.setText(R.id.tv_draretec_member_name,
                        member.getName() + (TextUtils.isEmpty(member.getDisambiguation()) ?
                        "" : "(" + member.getDisambiguation() + ")"));
            } else {
                holder.setText(R.id.tv_draretec_member_name, "");
            }
            holder.setImage(R.id.img_draretec_member_icon, member.getImageUrl(), ResUtils.getTypePlaceholder(member.getLevelOneType()));
            TextView tv = holder.itemView.findViewById(R.id.tv_draretec_member_relationName);
            // An unrecognised direction gives null, so the label then has no left arrow.
            tv.setCompoundDrawables(getDirectionDrawable(member.getDirection()), null, null, null);
            tv.setText(member.getRelation());
            // An empty multiShip means the member has only one relation, which gets padding and
            // the round background; otherwise the multi background marks that a list will open.
            if (member.multiShip.size() == 0) {
                tv.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                tv.setBackgroundResource(R.drawable.relation_round);
            } else {
                tv.setBackgroundResource(R.drawable.relation_round_multi);
            }
            holder.itemView.setOnClickListener(v -> onItemClick(member, v));
        }
    }

    private void onItemClick(RelationShipMember member, View view) {
        // Members without a relation id do nothing on tap.
        if (!TextUtils.isEmpty(member.getRelationId())) {
            if (member.multiShip.size() == 0) {
                /**
                 * 单一关系显示详情
                 */
                showRelationDetail(member);
            } else {
                /**
                 * 显示多级关系列表
                 */
                RecyclerView rv = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_relation_list, null);
                rv.addItemDecoration(new SpaceItemDecoration(1, 1, 1.0F, 0.0F, 0.0F, ResUtils.getColor(R.color.gray_translucent)));
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                /**
                 * 将自己加入到multiShip中
                 */
                if (member.multiShip.get(0) != member) {
                    member.multiShip.add(0, member);
                }
                BaseRecyclerAdapter<RelationShipMember> adapter = new RelationAdapter(this, member.multiShip);
                adapter.setData(member.multiShip);
                rv.setAdapter(adapter);
                int height;
                // Lists over six entries are capped at 400 dp and scroll inside the popup: seven
                // entries give 400 dp, and six wrap their content.
                if (member.multiShip.size() > 6) {
                    height = (int) ResUtils.roundDpToPx((400));
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width.
                CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(getContext(), -1, height);
                CustomPopupWindow config = builder.popup;
                config.contentView = rv;
                config.backgroundColor = -1;
                config.focusable = true;
                config.animationStyle = R.style.sharePopupwindow;
                CustomPopupWindow popup = builder.create();
                // Anchored to the activity's decor view at bottom center, so it slides up from the
                // screen's bottom edge.
                popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popupWindow = popup;
            }
        }

    }

    /**
     * A null direction would throw NullPointerException, because a switch on a String calls its
     * hashCode.
     */
    private Drawable getDirectionDrawable(String direction) {
        switch (direction) {
            case "<-":
                return arrowDrawables[0];
            case "->":
                return arrowDrawables[1];
            case "<->":
                return arrowDrawables[2];
            default:
                return null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showRelationDetail(RelationShipMember member) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_relationdetail, null);
        GifImageView gifImageView = (GifImageView) view.findViewById(R.id.gifImageView_draretec_detail);
        TextView tv_relation_detail_left = (TextView) view.findViewById(R.id.tv_relation_detail_left);
        TextView tv_relation_detail_right = (TextView) view.findViewById(R.id.tv_relation_detail_right);
        ImageView tv_relation_detail_arrow = (ImageView) view.findViewById(R.id.tv_relation_detail_arrow);
        TextView tv_relation = (TextView) view.findViewById(R.id.tv_relation);
        LinkTextView tv_relationDetail = (LinkTextView) view.findViewById(R.id.tv_relationDetail);
        ObservableScrollView observableScrollView = (ObservableScrollView) view.findViewById(R.id.obsv_content);
        // Tapping the right-hand touch area opens DrareTecNativeActivity for this member's id.
        view.findViewById(R.id.v_touch_of_right).setOnClickListener(v -> {
            DrareTecNativeActivity.actionStart(v.getContext(), member.getId());
        });
        RelativeLayout flRelationPopWindow = (RelativeLayout) view.findViewById(R.id.fl_relation_pop_window);
        tv_relation_detail_left.getPaint().setFakeBoldText(true);
        tv_relation_detail_right.getPaint().setFakeBoldText(true);
        /**
         * 添加手势
         */
        flRelationPopWindow.setOnTouchListener((v, event) -> {
            // Returning true consumes every event on the container, so a drag anywhere on it can
            // close the popup.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //此点为手指点下屏幕时的坐标
                    downY = event.getY();
                    moveY = downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: with 100 dp at density 3, which is 300 px, a press at y=200 and a
                    // last move at y=520 give 320 > 300, so the popup closes.
                    if (moveY - downY > ResUtils.roundDpToPx(100)) {
                        popupWindow.dismiss();
                    }
                    break;
            }
            return true;
        });

        // Returning false lets the scroll view keep scrolling; a long downward drag closes the
        // popup only when atTop is true, so a drag made while scrolled down just scrolls back up.
        observableScrollView.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //此点为手指点下屏幕时的坐标
                    downY = event.getY();
                    moveY = downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (moveY - downY > ResUtils.roundDpToPx(100)) {
                        if (observableScrollView.atTop) {
                            // Stops parent views from taking over the gesture while the popup is
                            // closing.
                            observableScrollView.requestDisallowInterceptTouchEvent(true);
                            popupWindow.dismiss();
                        } else {
                            observableScrollView.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
            }
            return false;
        });
        gifImageView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        tv_relation_detail_left.setText(name);
        tv_relation_detail_right.setText(member.getName());
        // resourceId stays 0 for an unknown direction, so the arrow image shows nothing; ICONS
        // uses a different order from arrowDrawables: "<->" is 0, "<-" is 1 and "->" is 2.
        int resourceId = 0;
        switch (member.getDirection()) {
            case "<->":
                resourceId = RelationArrowRes.ICONS[0];
                break;
            case "->":
                resourceId = RelationArrowRes.ICONS[2];
                break;
            case "<-":
                resourceId = RelationArrowRes.ICONS[1];
                break;
        }
        tv_relation_detail_arrow.setImageResource(resourceId);
        tv_relation.setText(member.getRelation());
        tv_relationDetail.setLinkText(member.getDescription());

        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(getContext(), -1, -2);
        CustomPopupWindow config = builder.popup;
        config.contentView = view;
        config.backgroundColor = -1;
        config.focusable = true;
        config.animationStyle = R.style.sharePopupwindow;
        CustomPopupWindow popup = builder.create();
        popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The swipe listeners and the spacer's click read popupWindow, so it is set as soon as the
        // popup is shown.
        popupWindow = popup;
        TextView tvBlankSpace = (TextView) view.findViewById(R.id.tv_blank_space);
        tvBlankSpace.setOnClickListener(v -> popupWindow.dismiss());
        // If the window fills the whole display, the spacer is hidden; otherwise it is 49 dp tall.
        boolean isFullScreen = isNotAdjustResize(getContext(), getActivity().getWindow());
        if (isFullScreen) {
            tvBlankSpace.setVisibility(View.GONE);
        } else {
            tvBlankSpace.setHeight(ResUtils.roundDpToPx(49));
        }
    }

    /**
     * Compares the display's real size with the area the window actually gets. In landscape it
     * compares the content view's width with the display width. In portrait it compares the bottom
     * of the visible frame with the display height: a 2400 px screen with frame bottom 2400
     * returns true, and frame bottom 2274 returns false.
     */
    private static boolean isNotAdjustResize(Context context, Window window) {
        WindowManager windowManager = window.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        Point realDisplaySize = new Point();
        d.getRealSize(realDisplaySize);
        View decorView = window.getDecorView();
        int displayHeight = realDisplaySize.y;
        int displayWidth = realDisplaySize.x;
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        if (2 == context.getResources().getConfiguration().orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            return displayWidth == contentView.getWidth();
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            return displayHeight == rect.bottom;
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        // With no arguments getArguments() would be null, so nothing is read.
        if (noArguments) {
            return;
        } else {
            name = getArguments().getString("name");
            // The list must be stored as a Serializable ArrayList under "relationMembers" for this
            // cast to succeed.
            memberList = (ArrayList<RelationShipMember>) getArguments().getSerializable("relationMembers");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is later read by readArguments, initView and renderContent.
        if (getArguments() == null) {
            noArguments = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newrelationnet_relationtype;
    }
}
