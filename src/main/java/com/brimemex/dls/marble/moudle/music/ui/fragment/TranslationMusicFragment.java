/*
 * Hosts a scroll view that moves between music items page by page, with a footer join view and a
 * header pullback view whose hint text and arrow change as a pull starts and ends. loadData copies
 * the item list, start position and page type from the arguments. initViews then builds the scroll
 * view, those hint views, a pager adapter over the items and the top bar. Each page change sets
 * the menu icon from the current page's share items and logs an exposure for that item's id. The
 * page type chooses the Chinese-music layouts, icons and colors. The menu click turns the current
 * page's items into a share dialog.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import app.share.ShareRequest;

import app.share.menu.ReportItem;

import app.share2.ShareDialogBuilder;

import app.ui.click.PartClickListener;

import app.util.ResUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.adapter.MusicPagerAdapter;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase;
import com.brimemex.dls.marble.moudle.translationScroll.TranslationScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslationMusicFragment extends MusicBaseFragment {
    public TopbarLayout topbar;
    public TranslationScrollView scrollView;
    public MusicPagerAdapter adapter;

    /**
     * Index of the item shown first, taken from the arguments; it is also used to look up
     * musicItems for the first exposure.
     */
    public int position = 0;
    /**
     * Filled from the arguments in loadData and handed to the pager adapter; the page-change
     * callbacks look items up in it by page position.
     */
    public ArrayList<MusicItem> musicItems = new ArrayList<>();
    public PageType pageType;
    /**
     * Optional listener set by the host; within this class only onDetached is called.
     */
    public TranslationCallback callback;

    /**
     * The list goes in as parcelables and the page type as a serializable enum; loadData reads
     * both back under the same keys.
     */
    public static TranslationMusicFragment newInstance(ArrayList<MusicItem> musicItems, int position, PageType pageType) {
        TranslationMusicFragment fragment = new TranslationMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("musicItemArrayList", musicItems);
        bundle.putInt("position", position);
        bundle.putSerializable("pageType", pageType);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(@Nullable Bundle bundle) {
        // Without arguments the defaults remain: position 0, a null page type and an empty list.
        Bundle data = getArguments();
        if (data != null) {
            position = data.getInt("position", 0);
            pageType = (PageType) data.getSerializable("pageType");
            // Cleared first, so a repeated loadData does not add the items twice.
            musicItems.clear();

            // Each element is cast to MusicItem, so the list must hold only MusicItem parcelables.
            ArrayList<Parcelable> list = data.getParcelableArrayList("musicItemArrayList");
            if (list != null) {
                for (Parcelable item : list) {
                    musicItems.add((MusicItem) item);
                }
            }
        }
    }

    /**
     * On the Chinese-music page the top bar takes the themed color when the title is null and
     * white when a title is set; other page types keep their background. Page changes call this
     * with null.
     */
    public void setTitle(String title) {
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            if (title == null) {
                topbar.setBackgroundColor(ResUtils.getColor(R.color.color_chinese_music_topbar));
            } else {
                topbar.setBackgroundColor(ResUtils.getColor(R.color.white));
            }
        }
        topbar.setMainTitle(title);

    }

    public void setCallback(TranslationCallback callback) {
        this.callback = callback;
    }

    public TranslationCallback getTranslationCallback() {
        return callback;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tells the host, if it set a callback, that this fragment has left its activity.
        if (callback != null) {
            callback.onDetached();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is logged under a name chosen by the page type; other types log nothing.
        if (pageType == PageType.PAGE_WEST_MUSIC) {
            AnalysisApi.showPage(this, "musicworksLanding");
        } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            AnalysisApi.showPage(this, "Chinamusicdetail");
        }
    }

    @Override
    public void initViews(View mainView, @Nullable Bundle savedInstanceState) {
        super.initViews(mainView, savedInstanceState);
        topbar = mainView.findViewById(R.id.topbar);

        // The scroll view is built in code with the child fragment manager and added to fill the
        // root (-1 is MATCH_PARENT); the cast requires the layout root to be a LinearLayout.
        scrollView = new TranslationScrollView(requireContext(), null,
                0, getChildFragmentManager());
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ((LinearLayout) mainView).addView(scrollView);
        scrollView.setOnJoinListener(new TranslationScrollView.OnJoinListener() {
            @Override
            public void onPullStart() {
                // When a pull on the footer starts, the hint changes to the release text with the
                // up arrow; onPullEnd restores the pull-up text with the down arrow. Both do
                // nothing if no join view is set.
                View footerView = scrollView.getJoinView();
                if (footerView != null) {
                    TextView textView = footerView.findViewById(R.id.tv_text);
                    textView.setText(ResUtils.getString(R.string.loadMore_release_continueRead));
                    Drawable drawableUp = ResUtils.getDrawable(getUpIconRes());
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawableUp, null);
                }
            }

            @Override
            public void onPageChanged(int position) {
                // A new page clears the title, shows the menu only if that page supplies share
                // items, and logs the item at that position with a forced exposure.
                setTitle(null);
                if (scrollView.getMainScrollable().getItems() == null) {
                    hideMenuIcon();
                } else {
                    showMenuIcon();
                }
                AnalysisApi.exposeModForced(TranslationMusicFragment.this, "content", "musicID", musicItems.get(position).getId());
            }

            @Override
            public void onPullEnd() {
                View footerView = scrollView.getJoinView();
                if (footerView != null) {
                    TextView textView = footerView.findViewById(R.id.tv_text);
                    textView.setText(ResUtils.getString(R.string.loadMore_pullUp_continueRead));
                    Drawable drawableUp = ResUtils.getDrawable(getDownIconRes());
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawableUp, null);
                }
            }
        });
        // Inflated against scrollView only for its layout params, then handed over as the join
        // view the listener above looks up.
        View footerView = LayoutInflater.from(getContext()).inflate(getFooterLayoutRes(), scrollView, false);
        scrollView.setJoinView(footerView);
        scrollView.setOnPullbackListener(new TranslationScrollView.OnPullbackListener() {
            @Override
            public void onPullbackStart() {
                // When a pull on the header starts, it shows the pull-down text with the up arrow;
                // onPullbackEnd switches it to the release text with the down arrow.
                View headerView = scrollView.getHeaderView();
                if (headerView != null) {
                    TextView textView = headerView.findViewById(R.id.tv_text);
                    textView.setText(ResUtils.getString(R.string.loadPre_pullDown));
                    Drawable drawableUp = ResUtils.getDrawable(getUpIconRes());
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawableUp, null);
                }
            }

            @Override
            public void onPullbackPageChanged(int position) {
                // Going back a page updates the menu and logs the exposure as a forward page
                // change does, but leaves the title as it is.
                if (scrollView.getMainScrollable().getItems() == null) {
                    hideMenuIcon();
                } else {
                    showMenuIcon();
                }
                AnalysisApi.exposeModForced(TranslationMusicFragment.this, "content", "musicID", musicItems.get(position).getId());

            }

            @Override
            public void onPullbackEnd() {
                View headerView = scrollView.getHeaderView();
                if (headerView != null) {
                    TextView textView = headerView.findViewById(R.id.tv_text);
                    textView.setText(ResUtils.getString(R.string.loadPre_release));
                    Drawable drawableUp = ResUtils.getDrawable(getDownIconRes());
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawableUp, null);
                }
            }
        });

        // Header layout and arrow icons follow the page type in the same way as the footer.
        View headerView = LayoutInflater.from(getContext()).inflate(getHeaderLayoutRes(), scrollView, false);
        scrollView.setHeaderView(headerView);

        // The adapter starts at position; the menu state and a normal, non-forced exposure are
        // then set for that first item.
        adapter = new MusicPagerAdapter(musicItems, position, this, pageType);
        scrollView.setAdapter(adapter);

        if (scrollView.getMainScrollable().getItems() == null) {
            hideMenuIcon();
        } else {
            showMenuIcon();
        }
        AnalysisApi.exposeMod(this, "content", "musicID", musicItems.get(position).getId());

        // On the Chinese-music page the top bar loses its elevation and takes the themed color,
        // matching what setTitle(null) sets.
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                topbar.setElevation(0.0f);
                topbar.setBackgroundColor(ResUtils.getColor(R.color.color_chinese_music_topbar));
        }


        topbar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onItemRefresh() {
            }

            @Override
            public void onRight2PartClick() {
            }

            @Override
            public void onLeftPartClick() {
                TranslationMusicFragment.this.requireActivity().onBackPressed();
            }

            @Override
            public void onRightPartClick() {
                // build a share dialog
                List<TransScrollBase.ListItem> itemList = scrollView.getMainScrollable().getItems();
                ShareDialogBuilder builder = ShareDialogBuilder.forFragment(
                        (BaseActivity) getActivity(),
                        TranslationMusicFragment.this
                );
                // Type 0 data is a ShareRequest added as share channels, type 2 a ReportItem added
                // as a content entry, and type 1 a JSON object whose "type" and "socialId" become
                // a link. If either key is missing, the JSONException is printed and that link is
                // left out; other types are ignored.
                for (TransScrollBase.ListItem item : itemList) {
                    switch (item.getType()) {
                        case 0:
                            ShareRequest data = (ShareRequest) item.getData();
                            builder.addShareChannels(data);
                            break;
                        case 2:
                            ReportItem report = (ReportItem) item.getData();
                            builder.addContentItem(report);
                            break;
                        case 1:
                            JSONObject object = (JSONObject) item.getData();
                            String type = null;
                            String socialId = null;
                            try {
                                type = object.getString("type");
                                socialId = object.getString("socialId");
                                builder.addLink(type, socialId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
                builder.show();
            }
        });
    }

    /**
     * Adds items to the adapter's pages; before initViews creates the adapter the call does
     * nothing.
     */
    public void appendMusicItems(List<MusicItem> data) {
        if (adapter != null) {
            adapter.pages.addAll(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_translation_music;
    }

    /**
     * Returns the default header layout, or the Chinese-music variant; the footer layout and both
     * arrow icons follow the same rule.
     */
    public final int getHeaderLayoutRes() {
        int layout = R.layout.layout_translation_scroll_header;
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            layout = R.layout.history_layout_transcroll_lanmevex_header;
        }
        return layout;
    }

    public final int getFooterLayoutRes() {
        int layout = R.layout.layout_translation_webview_joiner;
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            layout = R.layout.history_layout_transcroll_lanmevex_footer;
        }
        return layout;
    }

    public final int getDownIconRes() {
        int res = R.drawable.icon_loadmore_continueread_down;
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            res = R.drawable.history_icon_music_continueread_down_gold;
        }


        return res;
    }

    public final int getUpIconRes() {
        int res = R.drawable.icon_loadmore_continueread_up;
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            res = R.drawable.history_icon_music_continueread_up_gold;
        }
        return res;
    }

    /**
     * Called when the current page supplies share items; hideMenuIcon removes the image when it
     * supplies none.
     */
    public void showMenuIcon() {
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot));
    }

    public void hideMenuIcon() {
        topbar.setRightImage(null);
    }

    /**
     * Listener for the host; onDetach calls onDetached on it.
     */
    public interface TranslationCallback {
        void onPositionChanged(int position);

        void onDetached();
    }

}
