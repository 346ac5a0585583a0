/*
 * Full-screen channel picker that slides in from the bottom. It shows the user's own channels in
 * one flow layout and, below that, a titled flow layout for each group of further channels. It
 * observes the shared ChannelManager, builds all of these views once from the first non-null
 * ChannelData, and then edits the channel objects in place. Tapping one of the user's channels
 * selects only that channel and closes the screen. Tapping a further channel asks the view model
 * to add it and marks it as chosen. On finish the manager's data is written back to the manager
 * before the screen closes.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseActivity;
import util2.ResourceUtils;
import com.brimemex.dls.marble.common.util.ToastUtils;
import com.brimemex.dls.marble.common.view.transpositionFlowLayout.TranspositionFlowLayout;
import com.brimemex.dls.marble.moudle.homepage.homepage.data.bean.ChannelData;
import com.brimemex.dls.marble.moudle.homepage.homepage.data.manager.ChannelManager;
import com.brimemex.dls.marble.moudle.homepage.homepage.viewmodel.ChannelViewModel;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.adapter.ChannelAdapter;

import java.util.List;

public class ChannelActivity extends BaseActivity {

    // 定义变量
    ChannelViewModel channelViewModel = null;
    ChannelAdapter channelAdapter = null;
    /**
     * Set after the first full build, so that later ChannelData emissions do not recreate the
     * adapters or add the group views a second time.
     */
    boolean channelsLoaded = false;

    // 绑定视图
    @BindView(R.id.img_homepage_channel_close)
    ImageView img_homepage_channel_close;
    @BindView(R.id.tfl_homepage_channel_myChannels)
    TranspositionFlowLayout tfl_homepage_channel_myChannels;
    @BindView(R.id.ll_homepage_channel_more)
    LinearLayout ll_homepage_channel_more;

    // 入口
    public static void actionStart(Context context) {
        // The pending-transition call only works when the context is an Activity; with any other
        // context the screen opens with the default animation.
        Intent intent = new Intent(context, ChannelActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_in, 0);
        }
    }

    @Override
    public final void onPageShow() {
        Analytics.trackPageView("homePage-moreCountry");
    }

    @Override
    public final int getToolbarId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_homepage_channel;
    }

    @Override
    public final void initData() {
        // 创建ViewModel
        channelViewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);

        // 加载我的频道
        ChannelManager.getInstance().observe(this, new Observer<ChannelData>() {
            @Override
            public void onChanged(ChannelData channelData) {
                // Skips null data and every emission after the first build.
                if (null != channelData && !channelsLoaded) {
                    // 加载我的频道
                    channelAdapter = new ChannelAdapter(ChannelActivity.this, channelData.getChannelList());
                    channelAdapter.channelClickListener = new ChannelAdapter.ChannelClickListener() {
                        @Override
                        public void onItemClick(View view, ChannelData.Channel channel) {
                            // Clears the selected flag on every channel of the manager's current
                            // data, so only the tapped channel remains selected when the screen
                            // closes.
                            resetChannelSelectedStatus();
                            channel.setSelected(true);
                            finish();
                        }

                    };

                    tfl_homepage_channel_myChannels.setAdapter(channelAdapter);

                    // 重置更多频道列表
                    ll_homepage_channel_more.removeAllViews();

                    // 加载更多频道
                    List<ChannelData.MoreChannelGroup> moreChannelGroups = channelData.getMoreChannels();
                    if (null != moreChannelGroups) {
                        for (ChannelData.MoreChannelGroup moreChannelGroup : moreChannelGroups) {
                            // 1.获取视图，1.1 标题，1.2 流式布局
                            View view = LayoutInflater.from(ChannelActivity.this).inflate(R.layout.layout_homepage_channel_more, ll_homepage_channel_more, false);
                            TextView txt_homepage_channel_more_title = view.findViewById(R.id.txt_homepage_channel_more_title);
                            TranspositionFlowLayout tfl_homepage_channel_more = view.findViewById(R.id.tfl_homepage_channel_more);

                            // 2.设置值
                            txt_homepage_channel_more_title.setText(moreChannelGroup.getName());
                            ChannelAdapter more_channel_adapter = new ChannelAdapter(ChannelActivity.this, moreChannelGroup.getCountryList());
                            more_channel_adapter.channelClickListener = new ChannelAdapter.ChannelClickListener() {
                                @Override
                                public void onItemClick(View v, ChannelData.Channel channel) {
                                    TextView txt_item_homepage_channel = v.findViewById(R.id.txt_item_homepage_channel);
                                    // The selected state of the tapped item view is used as the
                                    // already-added marker. A second tap on the same item sends
                                    // nothing, sets nothing and shows no toast.
                                    if (!txt_item_homepage_channel.isSelected()) {
                                        // 提交后台
                                        channelViewModel.addChannel(channel);

                                        // 选中我的频道
                                        txt_item_homepage_channel.setSelected(true);
                                        txt_item_homepage_channel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                        // 弹出提示
                                        ToastUtils.show(ToastUtils.LogLevel.NORMAL, ToastUtils.LogTag.DEFAULT, ResourceUtils.getString(R.string.homepage_channel_more_feedback));
                                    }
                                }
                            };
                            tfl_homepage_channel_more.setAdapter(more_channel_adapter);

                            // 3.集成到列表里面
                            ll_homepage_channel_more.addView(view);
                        }
                    }

                    // Set only after the whole build has finished, including when there are no
                    // further groups.
                    channelsLoaded = true;
                }
            }
        });
    }

    @Override
    public final void initListener() {
        // 点击关闭按钮，退出
        img_homepage_channel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    // 重置我的频道的选中状态
    private static void resetChannelSelectedStatus() {
        // 重置前面选中状态
        ChannelData channelData = ChannelManager.getInstance().getChannelData();
        if (null != channelData) {
            List<ChannelData.Channel> channels = channelData.getChannelList();
            if (null != channels) {
                for (ChannelData.Channel c : channels) {
                    c.setSelected(false);
                }
            }
        }

    }

    @Override
    public void finish() {
        // Hands the manager its own current data back, so the in-place selection changes pass
        // through its setter before the screen closes.
        ChannelManager.getInstance().setChannelData(ChannelManager.getInstance().getChannelData());
        super.finish();
        // Has to come after super.finish so that the slide-down exit animation is used instead of
        // the default.
        overridePendingTransition(0, R.anim.bottom_out);
    }

}
