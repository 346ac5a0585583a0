/*
 * Gathers typed references to forty child views of one layout and its ConstraintLayout root into
 * final fields. The layout_address entry is not a plain view: its subtree is wrapped in its own
 * ItemStarCoinSettlementAddressBinding, so the result nests a second binding. Both inflate methods
 * build the tree detached, add it to the parent only on request, and pass it to bind, which a
 * caller can also use on a tree inflated elsewhere. bind checks the ids one at a time, in the
 * order the fields are declared, and throws on the first one missing, so a partly filled binding
 * is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class OrderDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a virtual helper. It draws nothing and sits at the outermost
     * edge of the views it references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierBottomTop;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout flDetailStatusHandler;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies that
     * visibility to every view it references.
     */
    @NonNull
    public final Group groupContactTeacher;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * Holds a nested binding rather than a view. The included subtree's root is reached through
     * its getRoot, and its children through its own fields.
     */
    @NonNull
    public final ItemStarCoinSettlementAddressBinding layoutAddress;

    /**
     * Typed only as View, so no subclass-specific calls are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final LinearLayout llOrderSumValue;

    @NonNull
    public final LinearLayout llProductDiscount;

    @NonNull
    public final LinearLayout llProductSum;

    @NonNull
    public final ConstraintLayout orderInfo;

    @NonNull
    public final RoundImageView rivCover;

    @NonNull
    public final View span;

    @NonNull
    public final TopbarLayout topBar;

    /**
     * Also a Barrier helper, found by the id top_line.
     */
    @NonNull
    public final Barrier topLine;

    @NonNull
    public final TextView tvAddressConfirm;

    @NonNull
    public final TextView tvByNow;

    @NonNull
    public final TextView tvCancelOrder;

    @NonNull
    public final TextView tvContactTeacher;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvExpressCompany;

    @NonNull
    public final TextView tvExpressCompanyNumber;

    @NonNull
    public final TextView tvOrderCountDown;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderSum;

    @NonNull
    public final TextView tvOrderSumValue;

    @NonNull
    public final TextView tvPayChannel;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvProductDiscount;

    @NonNull
    public final TextView tvProductSum;

    @NonNull
    public final TextView tvQrMessage;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtOrderTip;

    @NonNull
    public final TextView txtTips2;

    /**
     * Assigns each argument to its field unchanged and checks none of them. A caller using this
     * constructor directly must pass views from one tree; bind does that by taking all of them
     * from the same root.
     */
    public OrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull Barrier barrierBottomTop, @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout flDetailStatusHandler, @NonNull Group groupContactTeacher,
            @NonNull ImageView ivQrCode, @NonNull ItemStarCoinSettlementAddressBinding layoutAddress,
            @NonNull View line, @NonNull LinearLayout llGift, @NonNull LinearLayout llOrderSumValue,
            @NonNull LinearLayout llProductDiscount, @NonNull LinearLayout llProductSum,
            @NonNull ConstraintLayout orderInfo, @NonNull RoundImageView rivCover,
            @NonNull View span, @NonNull TopbarLayout topBar, @NonNull Barrier topLine,
            @NonNull TextView tvAddressConfirm, @NonNull TextView tvByNow,
            @NonNull TextView tvCancelOrder, @NonNull TextView tvContactTeacher,
            @NonNull TextView tvCopy, @NonNull TextView tvCreateTime,
            @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressCompanyNumber,
            @NonNull TextView tvOrderCountDown, @NonNull TextView tvOrderNumber,
            @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderSum,
            @NonNull TextView tvOrderSumValue, @NonNull TextView tvPayChannel,
            @NonNull TextView tvPayTime, @NonNull TextView tvProductDiscount,
            @NonNull TextView tvProductSum, @NonNull TextView tvQrMessage,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTips,
            @NonNull TextView tvTitle, @NonNull TextView txtOrderTip, @NonNull TextView txtTips2) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierBottomTop = barrierBottomTop;
        this.clTop = clTop;
        this.flDetailStatusHandler = flDetailStatusHandler;
        this.groupContactTeacher = groupContactTeacher;
        this.ivQrCode = ivQrCode;
        this.layoutAddress = layoutAddress;
        this.line = line;
        this.llGift = llGift;
        this.llOrderSumValue = llOrderSumValue;
        this.llProductDiscount = llProductDiscount;
        this.llProductSum = llProductSum;
        this.orderInfo = orderInfo;
        this.rivCover = rivCover;
        this.span = span;
        this.topBar = topBar;
        this.topLine = topLine;
        this.tvAddressConfirm = tvAddressConfirm;
        this.tvByNow = tvByNow;
        this.tvCancelOrder = tvCancelOrder;
        this.tvContactTeacher = tvContactTeacher;
        this.tvCopy = tvCopy;
        this.tvCreateTime = tvCreateTime;
        this.tvExpressCompany = tvExpressCompany;
        this.tvExpressCompanyNumber = tvExpressCompanyNumber;
        this.tvOrderCountDown = tvOrderCountDown;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderSum = tvOrderSum;
        this.tvOrderSumValue = tvOrderSumValue;
        this.tvPayChannel = tvPayChannel;
        this.tvPayTime = tvPayTime;
        this.tvProductDiscount = tvProductDiscount;
        this.tvProductSum = tvProductSum;
        this.tvQrMessage = tvQrMessage;
        this.tvSubTitle = tvSubTitle;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.txtOrderTip = txtOrderTip;
        this.txtTips2 = txtTips2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns only when all 41 lookups succeed, and reports only one missing id per call. For
     * example, with tv_copy absent, the 21 lookups before it succeed, the 19 after it are skipped,
     * and the message ends in the full resource name of tv_copy. If two children share an id, the
     * one kept is the first reached by findChildViewById's walk of the root's children.
     */
    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // This lookup runs first, so a root that is not a ViewGroup fails here:
            // findChildViewById finds nothing under a plain View, and the message names barrier.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier_bottomTop;
            // The result is assigned through findChildViewById's generic return type. A view under
            // this id that is not a Barrier therefore throws ClassCastException here, not the
            // missing-view exception.
            Barrier barrierBottomTop = ViewBindings.findChildViewById(rootView, R.id.barrier_bottomTop);
            if (barrierBottomTop == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, R.id.cl_top);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.fl_detail_status_handler;
            ConstraintLayout flDetailStatusHandler = ViewBindings.findChildViewById(rootView, R.id.fl_detail_status_handler);
            if (flDetailStatusHandler == null) {
                break missingId;
            }

            id = R.id.group_contact_teacher;
            // Group is itself a View subclass, which is why it can be found by id like the other
            // entries even though it draws nothing.
            Group groupContactTeacher = ViewBindings.findChildViewById(rootView, R.id.group_contact_teacher);
            if (groupContactTeacher == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.iv_qr_code);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.layout_address;
            // Only the included layout's root is located here, as a plain View; its own children
            // are checked afterwards by the nested bind.
            View layoutAddress = ViewBindings.findChildViewById(rootView, R.id.layout_address);
            if (layoutAddress == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates from here, before the ids further down
            // this list are checked.
            ItemStarCoinSettlementAddressBinding binding_layoutAddress = ItemStarCoinSettlementAddressBinding.bind(layoutAddress);

            // This id and the one for tv_title come from a different R class than the others, and
            // both the lookup and the error message use that class's constant.
            id = com.folioreader.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.line);
            if (line == null) {
                break missingId;
            }

            // The four LinearLayout lookups that follow are independent. Each searches the whole
            // root, not inside the view found before it.
            id = R.id.ll_gift;
            LinearLayout llGift = ViewBindings.findChildViewById(rootView, R.id.ll_gift);
            if (llGift == null) {
                break missingId;
            }

            // ll_order_sum_value and tv_order_sum_value are separate ids with separate lookups, so
            // each must be present in the layout on its own.
            id = R.id.ll_order_sum_value;
            LinearLayout llOrderSumValue = ViewBindings.findChildViewById(rootView, R.id.ll_order_sum_value);
            if (llOrderSumValue == null) {
                break missingId;
            }

            id = R.id.ll_product_discount;
            LinearLayout llProductDiscount = ViewBindings.findChildViewById(rootView, R.id.ll_product_discount);
            if (llProductDiscount == null) {
                break missingId;
            }

            id = R.id.ll_product_sum;
            LinearLayout llProductSum = ViewBindings.findChildViewById(rootView, R.id.ll_product_sum);
            if (llProductSum == null) {
                break missingId;
            }

            id = R.id.order_info;
            ConstraintLayout orderInfo = ViewBindings.findChildViewById(rootView, R.id.order_info);
            if (orderInfo == null) {
                break missingId;
            }

            // The view under this id must be a RoundImageView, or a subclass of it, for the
            // assignment to succeed.
            id = R.id.riv_cover;
            RoundImageView rivCover = ViewBindings.findChildViewById(rootView, R.id.riv_cover);
            if (rivCover == null) {
                break missingId;
            }

            // span is held only as a View, so any view class under this id is accepted.
            id = R.id.span;
            View span = ViewBindings.findChildViewById(rootView, R.id.span);
            if (span == null) {
                break missingId;
            }

            // This binding uses the id top_bar, while QuestionFeedbackBinding fills its topBar
            // field from a different id, topbar.
            id = R.id.top_bar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            // The third Barrier lookup; barrier, barrier_bottomTop and top_line are three distinct
            // ids.
            id = R.id.top_line;
            Barrier topLine = ViewBindings.findChildViewById(rootView, R.id.top_line);
            if (topLine == null) {
                break missingId;
            }

            // From here on every entry is a TextView: twenty-four lookups in all, ending with
            // txt_tips2.
            id = R.id.tv_address_confirm;
            TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_address_confirm);
            if (tvAddressConfirm == null) {
                break missingId;
            }

            id = R.id.tv_by_now;
            TextView tvByNow = ViewBindings.findChildViewById(rootView, R.id.tv_by_now);
            if (tvByNow == null) {
                break missingId;
            }

            id = R.id.tv_cancel_order;
            TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, R.id.tv_cancel_order);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tv_contact_teacher;
            TextView tvContactTeacher = ViewBindings.findChildViewById(rootView, R.id.tv_contact_teacher);
            if (tvContactTeacher == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, R.id.tv_create_time);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_express_company;
            TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, R.id.tv_express_company);
            if (tvExpressCompany == null) {
                break missingId;
            }

            id = R.id.tv_express_company_number;
            TextView tvExpressCompanyNumber = ViewBindings.findChildViewById(rootView, R.id.tv_express_company_number);
            if (tvExpressCompanyNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_count_down;
            TextView tvOrderCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_order_count_down);
            if (tvOrderCountDown == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tv_order_number);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, R.id.tv_order_status);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_sum;
            TextView tvOrderSum = ViewBindings.findChildViewById(rootView, R.id.tv_order_sum);
            if (tvOrderSum == null) {
                break missingId;
            }

            id = R.id.tv_order_sum_value;
            TextView tvOrderSumValue = ViewBindings.findChildViewById(rootView, R.id.tv_order_sum_value);
            if (tvOrderSumValue == null) {
                break missingId;
            }

            id = R.id.tv_pay_channel;
            TextView tvPayChannel = ViewBindings.findChildViewById(rootView, R.id.tv_pay_channel);
            if (tvPayChannel == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, R.id.tv_pay_time);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_product_discount;
            TextView tvProductDiscount = ViewBindings.findChildViewById(rootView, R.id.tv_product_discount);
            if (tvProductDiscount == null) {
                break missingId;
            }

            id = R.id.tv_product_sum;
            TextView tvProductSum = ViewBindings.findChildViewById(rootView, R.id.tv_product_sum);
            if (tvProductSum == null) {
                break missingId;
            }

            id = R.id.tv_qr_message;
            TextView tvQrMessage = ViewBindings.findChildViewById(rootView, R.id.tv_qr_message);
            if (tvQrMessage == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            // Like line, this id is read from the other R class, so it is that class's constant
            // that must match the view in this layout.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txt_order_tip;
            TextView txtOrderTip = ViewBindings.findChildViewById(rootView, R.id.txt_order_tip);
            if (txtOrderTip == null) {
                break missingId;
            }

            // Last lookup; reaching the return means every field has a non-null value.
            id = R.id.txt_tips2;
            TextView txtTips2 = ViewBindings.findChildViewById(rootView, R.id.txt_tips2);
            if (txtTips2 == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root class throws
            // ClassCastException here, after all lookups have already succeeded.
            return new OrderDetailBinding((ConstraintLayout) rootView, barrier, barrierBottomTop,
                    clTop, flDetailStatusHandler, groupContactTeacher, ivQrCode,
                    binding_layoutAddress, line, llGift, llOrderSumValue, llProductDiscount,
                    llProductSum, orderInfo, rivCover, span, topBar, topLine, tvAddressConfirm,
                    tvByNow, tvCancelOrder, tvContactTeacher, tvCopy, tvCreateTime, tvExpressCompany,
                    tvExpressCompanyNumber, tvOrderCountDown, tvOrderNumber, tvOrderStatus,
                    tvOrderSum, tvOrderSumValue, tvPayChannel, tvPayTime, tvProductDiscount,
                    tvProductSum, tvQrMessage, tvSubTitle, tvTime, tvTips, tvTitle, txtOrderTip,
                    txtTips2);
        }
        // Reached only through a break, so id still holds the value recorded just before the
        // failed lookup. getResourceName throws Resources.NotFoundException if the root's
        // resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes in the XML are not turned into layout
        // params, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the tree detached while a non-null parent still supplies
        // matching layout params. When attachToParent is true, parent must be non-null, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so an exception there leaves the root already added to the
        // parent.
        return bind(root);
    }
}
