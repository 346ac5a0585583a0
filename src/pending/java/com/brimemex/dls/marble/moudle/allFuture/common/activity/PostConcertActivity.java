/*
 * Builds the form for posting a concert: title and summary fields, a list of performance times, a
 * rich-text detail section and several optional sections that start hidden. initViews hides the
 * optional sections and sets up the time list with a placeholder row. Tapping show-more reveals
 * those sections. Tapping either detail button opens EditPerformanceDetailActivity for a result,
 * and onActivityResult parses the returned JSON into ConcertContent and shows its blocks in the
 * rich-text list. Time picking goes through TimePickerDialog, and choices come back through
 * listener objects built around this activity.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.rich.view.RichEditText;
import com.brimemex.dls.marble.moudle.allFuture.common.dialog.TimePickerDialog;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText.MyEditorRecyclerView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import shared.app.base.core.common.decoration.SpaceItemDecoration;
import shared.app.base.core.module.future.common.adapter.TimeAdapter;
import com.brimemex.dls.marble.moudle.drareTec.ui.OnTimeClickListener;
import shared.app.base.core.module.future.common.listener.OnTimeItemClickListener;
import shared.app.base.core.module.future.common.listener.TimeSelectListener;
import shared.app.base.core.module.performance.model.ConcertContent;
import shared.app.base.core.module.performance.model.ConcertContentBlock;

import java.util.LinkedList;
import java.util.List;

public class PostConcertActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopbarLayout topbar;
    @BindView(R.id.title)
    public EditText title;
    @BindView(R.id.title_count)
    public TextView titleLength;
    @BindView(R.id.summary)
    public EditText summary;
    @BindView(R.id.summary_count)
    public TextView summaryLength;
    @BindView(R.id.edit_detail)
    public TextView editDetail;
    @BindView(R.id.show_more_detail)
    public TextView showMoreDetail;
    @BindView(R.id.editList)
    public TextView editList;
    @BindView(R.id.edit_rich_text)
    public TextView editRichText;
    @BindView(R.id.editRichText_rv)
    public MyEditorRecyclerView richTextRv;
    @BindView(R.id.editRichText_common_panel)
    public RichEditText listRichTextPanel;
    @BindView(R.id.add_post)
    public ImageView addPost;
    @BindView(R.id.tv_add_post)
    public TextView tvAddPost;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.posts)
    public RecyclerView posts;
    @BindView(R.id.tail_post)
    public TextView importanceTail;
    @BindView(R.id.layout_importance)
    public RelativeLayout layoutImportance;
    @BindView(R.id.tail_media)
    public TextView mediaTail;
    @BindView(R.id.layout_media)
    public RelativeLayout layoutMedia;
    @BindView(R.id.tail_poll)
    public TextView pollTail;
    @BindView(R.id.layout_poll)
    public RelativeLayout layoutPoll;
    @BindView(R.id.rv_staff)
    public RecyclerView rvStaff;
    @BindView(R.id.tail_platform)
    public TextView platformTail;
    @BindView(R.id.layout_sale_platform)
    public RelativeLayout layoutSalePlatform;
    @BindView(R.id.rv_platform)
    public RecyclerView rvPlatform;
    @BindView(R.id.tail_price)
    public TextView priceTail;
    @BindView(R.id.layout_price)
    public RelativeLayout layoutPrice;
    @BindView(R.id.times)
    public RecyclerView times;
    @BindView(R.id.layout_programme_list)
    public RelativeLayout layoutProgrammeList;
    @BindView(R.id.link_tail)
    public TextView linkTail;
    @BindView(R.id.layout_link_concert)
    public RelativeLayout layoutLinkConcert;
    @BindView(R.id.layout_summary)
    public RelativeLayout layoutSummary;
    @BindView(R.id.btn_draft)
    public TextView btnDraft;
    @BindView(R.id.btn_preview)
    public TextView btnPreview;
    @BindView(R.id.btn_release)
    public TextView btnRelease;
    @BindView(R.id.layout_delete)
    public FrameLayout layoutDelete;
    @BindView(R.id.layout_show_more)
    public FrameLayout layoutShowMore;
    @BindView(R.id.btn_delete)
    public TextView btnDelete;

    /**
     * Performance times that are passed to the adapter in initViews and used to preselect entries
     * in the time picker.
     */
    public List<String> timeList;
    public TimeAdapter timeAdapter;

    /**
     * Opens the time picker, reporting the choice through a TimeSelectListener that wraps this
     * activity.
     */
    public void showTimePickerDialog() {
        TimePickerDialog dialog = new TimePickerDialog();
        // Existing times are handed over only when there is at least one, so a null or empty list
        // leaves the dialog's own initial selection untouched.
        if (timeList != null && timeList.size() > 0) {
            dialog.selectedTimes = timeList;
        }
        dialog.onTimeSelectListener = new TimeSelectListener(this);
        // "time_picker" is the fragment tag under which the dialog is added to the support
        // fragment manager.
        dialog.show(getSupportFragmentManager(), "time_picker");
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_all_future_post_concert;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(final Bundle savedInstanceState) {

    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // Each section hidden here is revealed again by the show_more_detail branch of
        // onViewClicked, so the two lists must stay the same when a section is added or removed.
        layoutDelete.setVisibility(View.GONE);
        layoutImportance.setVisibility(View.GONE);
        layoutLinkConcert.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.GONE);
        layoutPoll.setVisibility(View.GONE);
        layoutPrice.setVisibility(View.GONE);
        layoutProgrammeList.setVisibility(View.GONE);
        layoutSalePlatform.setVisibility(View.GONE);
        layoutSummary.setVisibility(View.GONE);

        times.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        times.addItemDecoration(new SpaceItemDecoration(1, 1, 1.0F, 0.0F, 0.0F, Color.parseColor("#fff7f7f7")));
        timeAdapter = new TimeAdapter(timeList);
        // The placeholder row is inflated with times as parent but not attached, so its layout
        // params match the list while the adapter decides when to show it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_all_future_post_concert_time, times, false);
        TextView time = ((TextView) emptyView.findViewById(R.id.time));
        // The placeholder shows a fixed label, and tapping it goes through OnTimeClickListener
        // built around this activity.
        time.setText("演出时间");
        time.setOnClickListener(new OnTimeClickListener(this));
        // Registered as the adapter's empty view, while taps on real time rows go to
        // OnTimeItemClickListener.
        timeAdapter.setEmptyView(emptyView);
        timeAdapter.setOnItemClickListener(new OnTimeItemClickListener(this));
        times.setAdapter(timeAdapter);
    }

    @OnClick({R.id.edit_detail, R.id.edit_rich_text, R.id.show_more_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_detail:
            case R.id.edit_rich_text:
                // Both buttons open the same editor with request code 1, which is the code
                // onActivityResult checks for.
                startActivityForResult(new Intent(this, EditPerformanceDetailActivity.class), 1);
                break;
            case R.id.show_more_detail:
                // Reveals every optional section in one step; there is no matching branch that
                // hides them again.
                layoutDelete.setVisibility(View.VISIBLE);
                layoutImportance.setVisibility(View.VISIBLE);
                layoutLinkConcert.setVisibility(View.VISIBLE);
                layoutMedia.setVisibility(View.VISIBLE);
                layoutPoll.setVisibility(View.VISIBLE);
                layoutPrice.setVisibility(View.VISIBLE);
                layoutProgrammeList.setVisibility(View.VISIBLE);
                layoutSalePlatform.setVisibility(View.VISIBLE);
                layoutSummary.setVisibility(View.VISIBLE);

                // The show-more row is hidden once used, so it cannot be tapped again.
                layoutShowMore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request-1 result returned with RESULT_OK is handled; the edited content arrives
        // as a JSON string in the "intent_param_result" extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("intent_param_result");
            ConcertContent concertContent = JSON.parseObject(result, ConcertContent.class);
            // When parsing yields no object, the screen is left as it was.
            if (concertContent != null) {
                LinkedList<ConcertContentBlock> list = concertContent.getList();
                richTextRv.setVisibility(View.VISIBLE);
                // The parsed blocks replace the rich-text list's contents, and the list is made
                // visible first so they show at once.
                richTextRv.setData(list);
                // After content exists, the initial edit link is swapped for the edit_rich_text
                // entry, which opens the same editor again.
                editDetail.setVisibility(View.GONE);
                editRichText.setVisibility(View.VISIBLE);
            }
        }
    }
}
