/*
 * Shows the user's channels in a flow layout, with grouped extra channels listed below. Both
 * sections are built from the shared ChannelGroups held in SingletonLiveData. initDatas obtains
 * the view model and starts observing. The first non-null value builds both sections once, and the
 * initialized flag stops later values from rebuilding them. Tapping one of the user's channels
 * clears every selection, marks the tapped one and closes the page. On finish the current value is
 * published again, and the page slides out downward.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.base.BaseActivity;

import androidx.annotation.Nullable;

import app.channel2.ChannelGroups;
import state2.SingletonLiveData;
import app.timeline.ChannelAdapter;
import app.timeline2.TimelineSubmitViewModel;

import java.util.List;

public class ChannelActivity extends BaseActivity {

    //流式标签栏
    public TranspositionFlowLayout channelLayout;

    //所有国家类目
    public LinearLayout moreContainer;

    /**
     * Adapter for the user's own channels, created only on the first non-null emission.
     */
    public ChannelAdapter adapter = null;

    /**
     * Set after the first build so later emissions don't recreate the adapters or add the
     * more-channel rows a second time.
     */
    public boolean initialized = false;

    public ImageView closeButton;

    /**
     * Created in initDatas; the more-channel click handlers use it to submit a channel.
     */
    public TimelineSubmitViewModel viewModel = null;

    @Override
    public int getContentViewID() {
        return R.layout.activity_homepage_channel;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        // A ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        viewModel=new ViewModelProvider(this).get(TimelineSubmitViewModel.class);
        //视图观察数据
        observeChannelData();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        //关闭频道按钮
        closeButton =  findViewById(R.id.img_homepage_channel_close);
        channelLayout = findViewById(R.id.tfl_homepage_channel_myChannels);
        moreContainer = findViewById(R.id.ll_homepage_channel_more);
        // 将 lambda 表达式赋值给 OnClickListener 对象
        closeButton.setOnClickListener(view -> finish());
    }

    @Override
    public void onFinish() {
        // Selections were changed on the shared objects in place, which notifies no one. Setting
        // the same value again makes LiveData dispatch it to every active observer, so other
        // screens see the new selection.
        SingletonLiveData.getInstance().setValue(SingletonLiveData.getInstance().getValue());
        super.onFinish();
        // No enter animation; the page slides out to the bottom.
        overridePendingTransition(0,R.anim.bottom_out);
    }

    private void observeChannelData() {
        SingletonLiveData.getInstance().observe(this, new Observer<ChannelGroups>() {
            @Override
            public void onChanged(ChannelGroups channelGroups) {
                // A null value is ignored and initialized stays false, so a later non-null value
                // still builds the page.
                if(channelGroups == null) {
                    return;
                }
                if (!initialized) {
                    // onChanged uses channelLayout and moreContainer, so the views from initViews
                    // must exist before the first value arrives.
                    adapter = new ChannelAdapter(ChannelActivity.this, channelGroups.getChannelList());
                    adapter.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
                        // The selection lives on the shared Channel2 objects. Clearing first keeps
                        // at most one channel selected, and finish then republishes the value
                        // through onFinish.
                        @Override
                        public void onItemClick(View view, int position, ChannelGroups.Channel2 channel) {
                            // 选中新频道前，先清空之前选中的频道
                            clearSelectedChannels();

                            // 选中当前频道
                            channel.setSelected(true);

                            // 关闭页面
                            finish();
                        }
                    });
                    channelLayout.setAdapter(adapter);
                    //初始化更多频道的流式布局
                    addMoreChannels(channelGroups);
                    initialized = true;//后续不再进行频道的添加
                }

            }

        });
    }

    /**
     * 添加更多频道
     */
    public final void addMoreChannels(ChannelGroups channelGroups) {
        // 清空容器，防止重复添加
        moreContainer.removeAllViews();

        // 遍历所有的频道及其所有国家
        List<ChannelGroups.MoreChannel> moreChannels = channelGroups.getMoreChannels();
        // A null group list leaves the container empty.
        if (moreChannels != null) {
            // 对每个分组创建一个条目视图
            for (ChannelGroups.MoreChannel moreChannel : moreChannels) {
                // With attachToRoot false, the row takes the container's layout params and is
                // added explicitly at the end of the loop.
                View itemView = LayoutInflater.from(this).inflate(R.layout.layout_homepage_channel_more, moreContainer, false);
                TextView titleTextView = itemView.findViewById(R.id.txt_homepage_channel_more_title);
                TranspositionFlowLayout transpositionFlowLayout = itemView.findViewById(R.id.tfl_homepage_channel_more);
                titleTextView.setText(moreChannel.getName()); // 设置标题为分组名称

                // 配置 FlowLayout，并设置适配器
                ChannelAdapter adapter = new ChannelAdapter(this, moreChannel.getCountryList());

                // Each group row gets its own adapter and listener; the local adapter shadows the
                // field, which keeps only the user's-channel adapter.
                adapter.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ChannelGroups.Channel2 channel) {
                        TextView tv = view.findViewById(R.id.txt_item_homepage_channel);
                        // The text view's selected state marks a channel that was already
                        // submitted, so repeated taps submit only once per row; this state is kept
                        // only in the view, not on the channel.
                        if (!tv.isSelected()) {
                            viewModel.submit(channel);
                            tv.setSelected(true);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            AHToastUtils.showFormattedResToast(R.string.homepage_channel_more_feedback);
                        }
                    }
                });
                transpositionFlowLayout.setAdapter(adapter);

                // 将条目视图添加到容器中
                moreContainer.addView(itemView);
            }
        }
    }

    public final void clearSelectedChannels() {
        // Reads the shared value directly; a null value or a null channel list means there is
        // nothing to clear.
        ChannelGroups value = SingletonLiveData.getInstance().getValue();
        if (value == null) return;
        List<ChannelGroups.Channel2> channelList = value.getChannelList();
        if (channelList == null) return;
        // 更新数据源对应位置的isSelected属性
        for (ChannelGroups.Channel2 chl: channelList) {
            // Only the user's channel list is reset; the more-channel groups keep their state.
            chl.setSelected(false);
        }
    }

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, ChannelActivity.class);
        context.startActivity(starter);
        // overridePendingTransition exists only on Activity, so the bottom-in animation is applied
        // only when the caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_in, 0);
        }
    }
}
