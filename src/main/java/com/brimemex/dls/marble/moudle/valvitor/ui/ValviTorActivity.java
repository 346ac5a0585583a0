/*
 * Shows a horizontally paged carousel of day entries (DayItem objects in months), each item being
 * an inner card list, with a year, month and day header that follows the card centered in the
 * settled item and a calendar panel for jumping to a date. The presenter fills months through
 * showEvents, then fills each entry's cards through showCards when the adapter asks via
 * loadCardsForMonth. Clicking a card queues that card and the loaded cards after it as articles in
 * a translation H5 fragment. A CardPageTracker maps each queued article back to its entry and
 * card, so the carousel follows the reader. isTrackingArticle decides whether analytics counts the
 * list page or the article page.
 */
package com.brimemex.dls.marble.moudle.valvitor.ui;

import app.binding.ValviTorBinding;

import app.core.ServerUrls;

import app.history2.CalendarContract;

import app.ui.calendar.CardAdapter;

import app.ui.calendar.CarouselAdapter;

import app.ui.calendar.LayoutUtils;

import app.ui.calendar.ScaleHelper;

import app.util.ResUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import calendar.DayItem;

import calendar.today.TodayCalendarPresenter;

import channel.entrance.ChannelEntranceManager;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager.CarouselLayoutManager;
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CalendyBean;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo;
import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationH5Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import status.handler.StatusHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import translation.TranslationListener;

public class ValviTorActivity extends BaseViewBindActivity<ValviTorBinding>
		implements CalendarContract.CalendarView {
	
	/**
	 * Outer horizontal list with one adapter item per DayItem; adapter positions are turned into
	 * months indexes by CarouselAdapter.toItemIndex and back by getPosition.
	 */
	private CustomRecyclerView mRecyclerview;
	private ImageView ivBackground;
	
	private TextView mTvYear, mTvMonth, mTvDay;
	
	private CalendarDialog calendarDialog;
	
	public static void actionStart(Context context) {
		Intent intent = new Intent(context, ValviTorActivity.class);
		ChannelEntranceManager.INSTANCE.recordClick(ChannelEnum.ValviTor);
		context.startActivity(intent);
	}
	
	@Override
	public int getTopbarID() {
		return R.id.topbar_today_history;
	}
	
	private TranslationH5Fragment fgTranslation;
	
	/**
	 * Adapter position of the outer item last seen settled, set by the idle scroll handler and by
	 * showEvents; NO_POSITION until showEvents runs.
	 */
	private int currentPosition = RecyclerView.NO_POSITION;
	
	/**
	 * True from a card click until the article view reports onFinish; while true, onResume does
	 * not start the list page and onShow starts the article page.
	 */
	private boolean isTrackingArticle = false;
	
	private TodayCalendarPresenter presenter = null;
	
	private CarouselAdapter mCardAdapter;
	
	/**
	 * The same instance is handed to CarouselAdapter, so showEvents clears and refills it in place
	 * instead of reassigning it.
	 */
	private ArrayList<DayItem> months = new ArrayList<>();
	
	/**
	 * Created in initViews; positionScrollListener forwards every onScrolled to it.
	 */
	private ScaleHelper snapHelper = null;
	
	/**
	 * Reads the centered card from an inner list's CarouselLayoutManager, skipping a negative
	 * position, then takes the DayItem bound to that inner CardAdapter so the header shows that
	 * card's year with the entry's month and day.
	 */
	private void updateHeaderFromCenter(RecyclerView recyclerView) {
		CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
		int centralItemPosition = layoutManager.getCenterItemPosition();
		if (centralItemPosition < 0) return;
		CardAdapter adapter = (CardAdapter) recyclerView.getAdapter();
		DayItem dayItem = adapter.getCardData();
		CardBean cardBean = dayItem.getCards().get(centralItemPosition);
		updateHeader(dayItem, cardBean);
	}
	
	/**
	 * Nudges the outer list by one pixel and back.
	 */
	private void nudgeScroll() {
		// Each call dispatches onScrolled to positionScrollListener and so to snapHelper, while
		// the net displacement is zero.
		mRecyclerview.smoothScrollBy(1, 0);
		mRecyclerview.smoothScrollBy(-1, 0);
	}
	
	private RecyclerView.OnScrollListener positionScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// The first completely visible page is taken as the central item once scrolling is
				// idle.
				int centralItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
				View centralItem = layoutManager.findViewByPosition(centralItemPosition);
				// If no item is fully visible, no view is found and currentPosition keeps its old
				// value.
				if (centralItem == null) return;
				currentPosition = centralItemPosition;
				// Outer item views are the inner card lists, so the header is recomputed from the
				// list that just settled.
				if (centralItem instanceof RecyclerView) {
					scheduleCenterUpdate((RecyclerView) centralItem);
				}
			}
		}
		
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			snapHelper.onScrolled(recyclerView, dx, dy);
		}
	};
	
	/**
	 * Updates the header once an inner card list has stopped scrolling.
	 */
	private RecyclerView.OnScrollListener idleScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				scheduleCenterUpdate(recyclerView);
			}
		}
	};
	
	/**
	 * Posted with a 100 ms delay, so the center position is read after the current scroll callback
	 * has returned; a null list is ignored.
	 */
	void scheduleCenterUpdate(RecyclerView recyclerView) {
		if (recyclerView == null) return;
		recyclerView.postDelayed(() -> updateHeaderFromCenter(recyclerView), 100);
	}
	
	/**
	 * Also moves the calendar's selection to the same date; getMonth and getDay must hold decimal
	 * integer text, or Integer.valueOf throws NumberFormatException.
	 */
	private void updateHeader(DayItem dayItem, CardBean cardBean) {
		mTvYear.setText(cardBean.getYear() + ResUtils.getString(R.string.year));
		mTvMonth.setText(dayItem.getMonth() + ResUtils.getString(R.string.month));
		mTvDay.setText(dayItem.getDay());
		calendarDialog.selectDate(Integer.valueOf(dayItem.getMonth()), Integer.valueOf(dayItem.getDay()));
	}
	
	@Override
	public void showCalendar(CalendyBean calendyBean) {
		calendarDialog.bindCalendyBean(calendyBean);
	}
	
	private CardAdapter.OnCardClickListener cardClickListener = new CardAdapter.OnCardClickListener() {
		@Override
		public void onCardClick(DayItem dayItem, int idx) {
			AnalysisApi.clickModItem(ValviTorActivity.this, "list", "result",
					"articleID", dayItem.getCards().get(idx).getArticleId());
			startTranslationFrom(dayItem, idx);
		}
	};
	
	@Override
	public void showCards(List<CardBean> cards, int month) {
		// month is a months index, the same one passed to presenter.loadCards by
		// loadCardsForMonth.
		DayItem dayItem = months.get(month);
		dayItem.setCards(cards);
		// The header is refreshed only when the filled entry is the one on screen, and it then
		// uses the first card, so cards must not be empty in that case.
		if (mCardAdapter.toItemIndex(currentPosition) == month) {
			updateHeader(dayItem, cards.get(0));
		}
		
		mCardAdapter.notifyDataSetChanged();
		// The nudge is posted instead of run here, so it happens after the data change has been
		// handed to the list.
		mRecyclerview.postDelayed(() -> nudgeScroll(), 16);
		
		// While an article queue exists, each arrival of cards gives the tracker another chance to
		// append the entry after the last one it queued.
		if (cardTracker != null) {
			cardTracker.loadNextMonth();
		}
	}
	
	@Override
	public StatusHandler createStatusHandler() {
		StatusHandler statusHandler = super.createStatusHandler();
		// The error view's retry reloads both the dates and the article fragment.
		ErrorView errorView = new ErrorViewWithTopBar(this);
		errorView.setLoadingListener(v -> {
			onRetryClick(v);
		});
		statusHandler.setErrorView(errorView);
		
		// empty view
		EmptyView emptyView = new EmptyView(this);
		emptyView.setTopbarVisible(true);
		emptyView.setEmptyTip(ResUtils.getString(R.string.notice_message_empty));
		statusHandler.setEmptyView(emptyView);
		return statusHandler;
	}
	
	private void onRetryClick(View v) {
		// fgTranslation is created in initViews, so retry must not run before views are set up.
		presenter.loadDates();
		fgTranslation.reload();
	}
	
	@Override
	public void initDatas(@Nullable Bundle savedInstanceState) {
		// The presenter is registered with the base activity, and loadDates leads to showEvents,
		// followed by showCards for each entry the adapter asks for.
		presenter = new TodayCalendarPresenter(this);
		addPresenter(presenter);
		presenter.loadDates();
	}
	
	@Override
	public void initViews(@Nullable Bundle savedInstanceState) {
		ValviTorBinding bind = this.bind;
		mRecyclerview = bind.rvTodayHistroy;
		mTvYear = bind.tvCalenyYear;
		mTvMonth = bind.tvCalenyMonth;
		mTvDay = bind.tvCalenyDay;
		calendarDialog = bind.rlCalendyDialog;
		
		ivBackground = bind.ivBackgound;
		calendarDialog.setOnMoveUpListener(this::hideCalendar);
		calendarDialog.setOnDateSelectedListener(dateSelectListener);
		// The calendar panel starts invisible and hidden; onTopbarRightClick makes it visible
		// before showing it.
		calendarDialog.setVisibility(View.INVISIBLE);
		calendarDialog.hide();
		calendarDialog.setBackgroundImageView(ivBackground);
		calendarDialog.setOnDismissListener(this::onCalendarDismiss);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerview.setLayoutManager(layoutManager);
		// The adapter gets idleScrollListener, which drives header updates from the inner lists,
		// and loadCardsForMonth as its space listener, which requests an entry's cards.
		mCardAdapter = new CarouselAdapter(months, idleScrollListener, this);
		mCardAdapter.setCardClickListener(cardClickListener);
		mCardAdapter.setSpaceListener(this::loadCardsForMonth);
		mRecyclerview.setAdapter(mCardAdapter);
		mRecyclerview.setItemAnimator(new DefaultItemAnimator());
		mRecyclerview.addOnScrollListener(positionScrollListener);
		// Kept hidden until showEvents has data and has scrolled to the initial entry.
		mRecyclerview.setVisibility(View.INVISIBLE);
		
		snapHelper = new ScaleHelper();
		snapHelper.attachToRecyclerView(mRecyclerview);
		
		// Measured once here and captured by the layout listener below.
		int dayHeight = LayoutUtils.measureCardHeight(this);
		int textHeight = LayoutUtils.measureTextHeight(mTvDay);
		// On every layout change, the day label's top margin and the card margins are derived from
		// the list's current height.
		mRecyclerview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				int offsetStart = LayoutUtils.computeOffsetStart(dayHeight, textHeight, v.getHeight());
				int step = LayoutUtils.computeStep(dayHeight, textHeight, v.getHeight());
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTvDay.getLayoutParams();
				lp.topMargin = step;
				
				int remaining = LayoutUtils.computeRemaining(dayHeight, offsetStart, v.getHeight());
				// The shared part of both gaps is removed, so the smaller one becomes zero; for
				// example, offsetStart 120 and remaining 80 give commSpace 80 and margins 40 and
				// 0.
				int commSpace = Math.min(offsetStart, remaining);
				offsetStart -= commSpace;
				remaining -= commSpace;
				mCardAdapter.setCardMargins(offsetStart, remaining);
			}
		});
		
		new PagerSnapHelper().attachToRecyclerView(mRecyclerview);
		
		String baseUrl = ServerUrls.getInstance().getMobileCdnBaseUrl();
		
		// Articles are loaded from the CDN base URL followed by the article path, inside
		// fl_container.
		fgTranslation = H5Builder.from(this).prepareTranslationH5(2,
				(ViewGroup) findViewById(R.id.fl_container),
				baseUrl + "/ah/article/", false);
		fgTranslation.setTranslationListener(new TranslationListener() {
			@Override
			public void onPrevUrl(int idx, @NotNull String id) {
				AnalysisApi.trackEvent(fgTranslation, "content", "readProgress", "1.00");
			}
			@Override
			public void onUrlChanged(int idx, @NotNull String id) {
				// Moves the carousel to the entry and card of the article now shown, and lets the
				// tracker append more cards.
				if (cardTracker != null) {
					cardTracker.invoke(idx);
				}
				AnalysisApi.exposeMod(fgTranslation, "content", "articleID",
						fgTranslation.getCurrentWebFragment().getUrlInfo().getId());
			}
			
			@Override
			public void onShow() {
				// Only a reading session started by a card click is counted as the article page.
				if (isTrackingArticle) {
					AnalysisApi.startPage(fgTranslation, "valviTor-article",
							"articleID", fgTranslation.getCurrentWebFragment().getUrlInfo().getId());
					ValviTor.Companion.onArticleShow(fgTranslation);
				}
			}
			@Override
			public void onFinish() {
				// Ends the article session and resumes list-page analytics for this activity.
				if (isTrackingArticle) {
					isTrackingArticle = false;
					AnalysisApi.resumePage(ValviTorActivity.this);
				}
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Skipped while an article is being read, so the list page is not counted at the same
		// time.
		if (!isTrackingArticle) {
			AnalysisApi.startPage(this, "valviTor");
		}
	}
	
	/**
	 * Null until the first card click; each click replaces it with a tracker for the new queue.
	 */
	private CardPageTracker cardTracker;
	
	/**
	 * Builds the article queue in order: the clicked card and the rest of its entry, then the
	 * following entries until one has no cards, wrapping to the start only if the scan reached the
	 * last entry. For example, with 5 entries, clicking card 2 of 4 in entry 1, entry 2 holding 3
	 * cards and entry 3 unloaded: queue indexes 0 and 1 get cards 2 and 3, indexes 2 to 4 get
	 * entry 2, and the tracker starts with nextCardIdx 5 and monthIdx 2.
	 */
	void startTranslationFrom(DayItem startMonth, int i) {
		AnalysisApi.pausePage(this);
		// indexOf relies on equals, and startMonth must be an element of months.
		int monthIdx = months.indexOf(startMonth);
		int nextCardIdx = 0;
		
		List<UrlInfo> infos = new LinkedList<>();
		List<CardBean> cardBeans = startMonth.getCards();
		int total = cardBeans.size();
		// Both arrays are keyed by queue index; one gives the months index and the other the card
		// index within that entry.
		SparseIntArray monthIndexB = new SparseIntArray();
		SparseIntArray cardIndexB = new SparseIntArray();
		for (; i < total; i++, nextCardIdx++) {
			CardBean cardBean = cardBeans.get(i);
			infos.add(new UrlInfo(cardBean.getArticleId(),
					-97,
					"", cardBean.getTitle(), "", true));
			monthIndexB.put(nextCardIdx, monthIdx);
			cardIndexB.put(nextCardIdx, i);
		}
		
		// 再去找这之后的月份，取得已加载的卡片
		for (; monthIdx < months.size() - 1; monthIdx++) {
			DayItem nextDayItem = months.get(monthIdx + 1);
			if (nextDayItem.getCards() == null) break;
			
			int next2Total = nextDayItem.getCards().size();
			for (i = 0; i < next2Total; i++, nextCardIdx++) {
				CardBean cardBean = nextDayItem.getCards().get(i);
				monthIndexB.put(nextCardIdx, monthIdx + 1);
				cardIndexB.put(nextCardIdx, i);
				infos.add(new UrlInfo(cardBean.getArticleId(),
						-97,
						"", cardBean.getTitle(), "", true));
			}
		}
		
		// 上面找不到之后的月份，去找从头开始的月份
		if (monthIdx == months.size() - 1) {
			// Starting from -1 makes months.get(0) the next entry examined.
			monthIdx = -1;
			while (monthIdx < months.size() - 1) {
				DayItem nextDayItem = months.get(monthIdx + 1);
				if (nextDayItem.getCards() == null) break;
				
				int next2Total = nextDayItem.getCards().size();
				for (i = 0; i < next2Total; i++, nextCardIdx++) {
					CardBean cardBean = nextDayItem.getCards().get(i);
					monthIndexB.put(nextCardIdx, monthIdx + 1);
					cardIndexB.put(nextCardIdx, i);
					infos.add(new UrlInfo(cardBean.getArticleId(),
							-97,
							"", cardBean.getTitle(), "", true));
				}
				monthIdx++;
			}
		}
		
		// last month is month id
		cardTracker = new CardPageTracker(nextCardIdx, monthIdx,
				monthIndexB, cardIndexB);
		// This must be set before showTranslation so that onShow starts the article page and onResume
		// skips the list page.
		isTrackingArticle = true;
		fgTranslation.showTranslation(infos);
	}
	
	/**
	 * Called with a queue index each time the article view changes page, and keeps appending
	 * entries as their cards become available.
	 */
	private class CardPageTracker implements Function1<Integer, Unit> {
		private final SparseIntArray cardIndexInMonth;
		/**
		 * index of the last month whose cards have been queued
		 */
		private int monthIndex;
		private final SparseIntArray monthIndexByCard;
		private int nextCardIndex;
		
		public CardPageTracker(int nextCardIndex, int monthIndex, SparseIntArray monthIndexByCard,
				SparseIntArray cardIndexInMonth) {
			this.nextCardIndex = nextCardIndex;
			this.monthIndex = monthIndex;
			this.monthIndexByCard = monthIndexByCard;
			this.cardIndexInMonth = cardIndexInMonth;
		}
		
		/**
		 * Wraps to the first entry after the last one, and returns without advancing if the next
		 * entry has no cards yet, so the same entry is tried again on the next showCards or page
		 * change.
		 */
		void loadNextMonth() {
			List<UrlInfo> infos = new ArrayList<>();
			// 都加载完了就再过了一年吧
			if (monthIndex >= months.size() - 1) {
				monthIndex = -1;
			}
			DayItem nextMonth = months.get(monthIndex + 1);
			if (nextMonth.getCards() == null) return;
			int next2Total = nextMonth.getCards().size();
			for (int i = 0; i < next2Total; i++, nextCardIndex++) {
				CardBean cardBean = nextMonth.getCards().get(i);
				monthIndexByCard.put(nextCardIndex, monthIndex + 1);
				cardIndexInMonth.put(nextCardIndex, i);
				infos.add(new UrlInfo(cardBean.getArticleId(),
						-97,
						"", cardBean.getTitle(), "", true));
			}
			monthIndex++;
			
			if (infos.size() > 0) {
				fgTranslation.appendUrlInfos(infos);
			}
		}
		
		/**
		 * For example, if toItemIndex(1000) is 4, the article belongs to entry 2 and there are 12
		 * entries: newPosition is 998, which is below 1000, so it becomes 1010 and the carousel
		 * moves forward.
		 */
		@Override
		public Unit invoke(Integer integer) {
			// index of target article's month
			int month = monthIndexByCard.get(integer);
			int cardIdx = cardIndexInMonth.get(integer);
			int position = mCardAdapter.toItemIndex(currentPosition);
			int newPosition = currentPosition + month - position;
			if (newPosition < currentPosition) {
				// loop over months
				newPosition += months.size();
			}
			mRecyclerview.smoothScrollToPosition(newPosition);
			// The holder is null when the target item is not laid out yet, and then the inner list
			// is not scrolled to the card.
			CarouselAdapter.CarouselCardHolder holder = (CarouselAdapter.CarouselCardHolder)
					mRecyclerview.findViewHolderForAdapterPosition(newPosition);
			if (holder != null) {
				holder.scrollTo(cardIdx);
			}
			// Each page turn tries to queue one more entry ahead of the reader.
			loadNextMonth();
			return Unit.INSTANCE;
		}
	}
	
	@Override
	public void onTopbarRightClick() {
		AnalysisApi.trackTopbarClick(this,"topBar", "calender");
		if (calendarDialog.isCalendarShown()) {
			calendarDialog.hide();
		} else {
			calendarDialog.setVisibility(View.VISIBLE);
			calendarDialog.show();
			AnalysisApi.exposeMod(this, "calender");
		}
	}
	
	@Override
	public void showEvents(ArrayList<DayItem> list, int initDateIndex) {
		months.clear();
		months.addAll(list);
		mCardAdapter.notifyDataSetChanged();
		int position = mCardAdapter.getPosition(initDateIndex);
		mRecyclerview.scrollToPositionAndNudge(position);
		currentPosition = position;
		mRecyclerview.setVisibility(View.VISIBLE);
		
		showContent();
	}
	
	private void hideCalendar() {
		calendarDialog.hide();
	}
	
	private CalendarDialog.DateSelectedListener dateSelectListener =
			date -> {
				calendarDialog.hide();
				mRecyclerview.scrollToPositionAndNudge(mCardAdapter.getPosition(date));
				AnalysisApi.clickModItem(ValviTorActivity.this,"calender", "date");
			};
	
	private void onCalendarDismiss(){
		AnalysisApi.endModExposure(this,"calender");
	}
	
	/**
	 * monthId is a months index, and the presenter returns it with the cards through showCards.
	 */
	void loadCardsForMonth(int monthId) {
		DayItem clDayItem = months.get(monthId);
		presenter.loadCards(clDayItem.getDate(), monthId);
	}
}
