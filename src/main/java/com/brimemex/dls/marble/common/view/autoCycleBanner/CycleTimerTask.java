package com.brimemex.dls.marble.common.view.autoCycleBanner;

import java.util.TimerTask;

/**
 * Each tick of the pager's timer posts one page message to its handler, which moves to the next page.
 */
final class CycleTimerTask extends TimerTask {
	private final AutoCycleViewPager pager;

	CycleTimerTask(AutoCycleViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		pager.cycleHandler.sendEmptyMessage(pager.pageMessage);
	}
}
