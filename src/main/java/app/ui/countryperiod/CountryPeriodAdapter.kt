/*
 * Binds each country to a card that holds its own vertical list of periods, and keeps all those
 * nested lists scrolled in step. A shared scroll listener records the first visible row and its
 * pixel offset, then replays each scroll delta on every other tracked holder. Newly bound holders
 * start at that recorded position. A per-holder StickyHeaderScrollListener shows or hides the
 * arrow buttons, finishes the two-step scroll that an arrow click starts, and fades a floating
 * header with the label of the period group at the top. All cards share one recycled view pool for
 * their period rows.
 */
package app.ui.countryperiod

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ItemListAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.CountryItem
import kotlin.math.min

class CountryPeriodAdapter(
	context: Context,
) : ItemListAdapter<CountryItem, CountryPeriodViewHolder>(context) {
	override fun getLayoutId(viewType: Int): Int = R.layout.item_country_period_country

	/**
	 * Shared by every card's nested list, so period rows recycle across countries; view type 0
	 * keeps up to 20 spare rows.
	 */
	private val recycledViewPool = RecyclerView.RecycledViewPool()
	private var recyclerView: RecyclerView? = null
	/**
	 * Position of the most recently scrolled nested list, as an adapter position plus the pixel
	 * top of that row; bindItemView applies it so a freshly bound card lines up with the others.
	 */
	private var firstVisiblePosition: Int = 0
	private var offsetTop: Int = 0
	/**
	 * Passed to each nested adapter as mirrored on bind, so a change takes effect only for cards
	 * bound afterwards.
	 */
	private var showHeaders: Boolean = true
	/**
	 * Every holder ever created; the shared listener walks this list to forward scrolls and skips
	 * holders with no layout position.
	 */
	private val items = mutableListOf<CountryPeriodViewHolder>()
	private val firstMarginPx = ResUtils.roundDpToPx(55f)
	private val marginPx = ResUtils.roundDpToPx(5f)
	/**
	 * When true, only the card at position 0 gets the 55dp left margin; every other card gets 5dp.
	 */
	private var firstItemMarginEnabled = true

	init {
		recycledViewPool.setMaxRecycledViews(
			0, 20,
		)
	}

	override fun bindItemView(holder: CountryPeriodViewHolder, item: CountryItem, position: Int) {
		holder.data = item
		// One slot per period, filled with measured row heights by NestedPeriodAdapter after
		// layout; a fresh array on each bind keeps one country's heights from being used for
		// another.
		holder.itemHeightArray = IntArray(item.periods.size)

		// Taken off while this holder is repositioned and rebound, then added back once binding is
		// done.
		holder.recyclerView.removeOnScrollListener(scrollListener)
		(holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
			if (position == 0 && firstItemMarginEnabled) {
				leftMargin = firstMarginPx
			} else {
				leftMargin = marginPx
			}
		}

		val layoutManager = holder.recyclerView.layoutManager as LinearLayoutManager
		// Aligns this list with the others by using the last recorded first row and top offset.
		layoutManager.scrollToPositionWithOffset(firstVisiblePosition, offsetTop)

		holder.nestedAdapter.setData(item.periods)
		holder.nestedAdapter.strokeColor = item.countryContinent.boardUnselectColor
		holder.nestedAdapter.fillColor = item.countryContinent.solidUnselectColor
		holder.nestedAdapter.mirrored = showHeaders

		holder.background.setColor(item.countryContinent.solidUnselectColor)
		holder.background.setStroke(Dimens.dividerPx, item.countryContinent.boardUnselectColor)
		holder.countryNameView.text = item.name

		holder.recyclerView.addOnScrollListener(scrollListener)

		// 下箭头
		val lastPosition = layoutManager.findLastVisibleItemPosition()
		if (holder.data.firstIndex != Int.MAX_VALUE && lastPosition < holder.data.firstIndex) {
			holder.binding.imgBottomArrow.visibility = View.VISIBLE
		} else {
			holder.binding.imgBottomArrow.visibility = View.INVISIBLE
		}
	}

	/**
	 * A single instance is attached to every nested list, so any list that scrolls drives all of
	 * them.
	 */
	private val scrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			val layoutManager = recyclerView.layoutManager as LinearLayoutManager
			firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
			// NO_POSITION means no row is laid out, so there is no offset to record.
			if (firstVisiblePosition == RecyclerView.NO_POSITION) {
				return
			}
			val firstView = layoutManager.findViewByPosition(firstVisiblePosition)!!
			offsetTop = firstView.top

			// Replays the same delta on each other laid-out list; the listener is removed around
			// scrollBy so that list's own onScrolled does not forward the delta again and bounce
			// back.
			for (i in items.indices) {
				val holder = items[i]
				if (holder.layoutPosition != RecyclerView.NO_POSITION && holder.recyclerView != recyclerView) {
					holder.recyclerView.removeOnScrollListener(this)
					holder.recyclerView.scrollBy(dx, dy)
					holder.recyclerView.addOnScrollListener(this)
				}
			}
		}
	}

	/**
	 * Read in bindItemView, so toggling it changes margins only as cards are rebound.
	 */
	fun isFirstItemMarginEnabled(): Boolean = firstItemMarginEnabled

	fun setFirstItemMarginEnabled(enabled: Boolean) {
		firstItemMarginEnabled = enabled
	}

	fun isShowHeaders(): Boolean = showHeaders

	fun setShowHeaders(showHeaders: Boolean) {
		this.showHeaders = showHeaders
	}

	/**
	 * Clearing listeners leaves only the sticky listener here; the shared sync listener is
	 * attached in bindItemView. Each arrow starts a smooth scroll to its target row and sets a
	 * flag, so StickyHeaderScrollListener can finish the alignment once scrolling stops.
	 */
	override fun createItemViewHolder(parent: ViewGroup, view: View, viewType: Int): CountryPeriodViewHolder =
		CountryPeriodViewHolder(view, recycledViewPool).also { holder ->
			items.add(holder)
			holder.recyclerView.clearOnScrollListeners()
			holder.recyclerView.addOnScrollListener(StickyHeaderScrollListener(holder))
			holder.binding.imgTopArrow.setOnClickListener {
				holder.recyclerView.smoothScrollToPosition(holder.data.lastIndex)
				holder.nextScrollPending = true
			}
			holder.binding.imgBottomArrow.setOnClickListener {
				holder.recyclerView.smoothScrollToPosition(holder.data.firstIndex)
				holder.prevScrollPending = true
			}
		}

	/**
	 * One per holder; it owns the fade state of that holder's header, so fades on different cards
	 * run independently.
	 */
	class StickyHeaderScrollListener internal constructor(private val holder: CountryPeriodViewHolder) :
		RecyclerView.OnScrollListener() {

		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			super.onScrollStateChanged(recyclerView, newState)

			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// The top-arrow scroll ends with row lastIndex in view; scrolling by minus (extent
				// − row height) moves that row from the top edge to the bottom edge. For example,
				// with an extent of 1000 and a row of 200, it scrolls by −800.
				if (holder.nextScrollPending) {
					holder.recyclerView.smoothScrollBy(
						0,
						-holder.recyclerView.computeVerticalScrollExtent() + holder.itemHeightArray[holder.data.lastIndex],
					)
					holder.nextScrollPending = false
				} else if (holder.prevScrollPending) {
					// The bottom-arrow scroll then scrolls by the top of row firstIndex, which
					// puts that row at the top edge; a top of 340 scrolls 340px further.
					val layoutManager = recyclerView.layoutManager as LinearLayoutManager
					val firstView = layoutManager.findViewByPosition(holder.data.firstIndex)!!
					holder.recyclerView.smoothScrollBy(
						0,
						firstView.top,
					)
					holder.prevScrollPending = false
				}
			}
		}

		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			// first & last
			val layoutManager = recyclerView.layoutManager as LinearLayoutManager
			val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
			val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

			// 下箭头
			if (holder.data.firstIndex != Int.MAX_VALUE && lastVisibleItemPosition < holder.data.firstIndex) {
				holder.binding.imgBottomArrow.visibility = View.VISIBLE
			} else {
				holder.binding.imgBottomArrow.visibility = View.INVISIBLE
			}

			// 上箭头
			if (holder.data.lastIndex != RecyclerView.NO_POSITION && firstVisibleItemPosition > holder.data.lastIndex) {
				holder.binding.imgTopArrow.visibility = View.VISIBLE
			} else {
				holder.binding.imgTopArrow.visibility = View.INVISIBLE
			}

			// With no visible row, or when the top row is not selected, the header fades out;
			// Float.MIN_VALUE is the hide signal for updateHeaderPosition.
			if (firstVisibleItemPosition < 0 || !holder.data.periods[firstVisibleItemPosition].selected) {
				updateHeaderPosition(holder, Float.MIN_VALUE)
				return
			}

			// Walks back from the top row to the nearest row with periodIds; that row starts the
			// group whose label the header shows.
			var startPos = -1
			for (pos in firstVisibleItemPosition downTo 0) {
				if (holder.data.periods[pos].periodIds != null) {
					startPos = pos
					break
				}
			}

			// No group start above: the header is placed with the default y of 0, which makes it
			// transparent.
			if (startPos == -1) {
				updateHeaderPosition(holder)
				return
			}

			// The next visible group start below the top row; its y decides whether it pushes the
			// current header up.
			val pos =
				((firstVisibleItemPosition + 1)..lastVisibleItemPosition).firstOrNull { pos ->
					holder.data.periods[pos].periodIds != null && layoutManager.findViewByPosition(pos) != null
				} ?: -1

			if (pos == -1) {
				showHeaderText(holder, holder.data.periods[startPos].label)
				return
			}

			holder.headerText.text = holder.data.periods[startPos].label!!

			val firstVisibleItemView = layoutManager.findViewByPosition(pos)!!
			val posY = firstVisibleItemView.y

			// While the next group's row is within the header's measured height of the top, the
			// header tracks it and fades. For example, with a header height of 60 and posY 30,
			// alpha becomes 0.5.
			if (posY <= measureHeaderHeight(holder)) {
				updateHeaderPosition(holder, posY)
			} else {
				showHeaderText(holder, holder.data.periods[startPos].label)
			}
		}

		/**
		 * currentText is the label on show, compared by identity. Each animator checks its flag on
		 * every frame: once the flag is cleared, the next frame jumps straight to the end alpha
		 * and cancels.
		 */
		private var currentText: Spannable? = null
		private var fadingIn = false
		private var fadingOut = false

		private fun updateHeaderPosition(holder: CountryPeriodViewHolder, y: Float = 0f) {
			if (y == Float.MIN_VALUE) { // 隐藏View
				if (fadingOut) {
					return
				}
				// Fades from the current alpha to 0 over 300 ms; reaching 0 clears currentText, so
				// the next showHeaderText sets the text again.
				val animator = ValueAnimator.ofFloat(holder.headerText.alpha, 0f)
				animator.duration = 300
				animator.addUpdateListener {
					val animatedValue = it.animatedValue as Float
					val value = if (fadingOut) animatedValue else 0f
					holder.headerText.alpha = value
					if (value == 0f) {
						currentText = null
						fadingOut = false
						animator.cancel()
					}
				}
				fadingOut = true
				animator.start()
			} else {
				// Places the header's bottom edge y px below the 56dp anchor, with alpha y/height,
				// so a smaller y pushes it up and dims it.
				holder.headerText.y = y - holder.headerText.height + ResUtils.dpToPx(56f)
				currentText = null
				fadingIn = false
				holder.headerText.alpha = y / holder.headerText.height
			}
		}

		/**
		 * Line height times at most 3 lines, plus 20px; for example, 2 lines of 40px give 100.
		 */
		private fun measureHeaderHeight(holder: CountryPeriodViewHolder): Int {
			val lines = min(holder.headerText.lineCount, 3)
			return holder.headerText.lineHeight * lines + 20
		}

		/**
		 * Pins the header at 56dp. It skips rebinding when the same label object is already shown,
		 * and skips the fade when alpha is already 1.
		 */
		private fun showHeaderText(holder: CountryPeriodViewHolder, text: Spannable?) {
			holder.headerText.y = ResUtils.dpToPx(56f)
			fadingOut = false
			if (currentText === text) {
				return
			}
			currentText = text
			holder.headerText.text = text
			// Resizes the view to the measured height right away instead of waiting for a layout
			// pass.
			holder.headerText.bottom = holder.headerText.top + measureHeaderHeight(holder)
			if (holder.headerText.alpha == 1f) {
				return
			}
			holder.headerText.visibility = View.VISIBLE
			val animator = ValueAnimator.ofFloat(holder.headerText.alpha, 1f)
			animator.duration = 300
			animator.addUpdateListener { valueAnimator ->
				val animatedValue = valueAnimator.animatedValue as Float
				val value = if (fadingIn) animatedValue else 1f
				holder.headerText.alpha = value
				if (value == 1f) {
					fadingIn = false
					animator.cancel()
				}
			}
			fadingIn = true
			animator.start()
		}
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		this.recyclerView = null
	}
}
