/*
 * Holds the mutable paging state for one search result: the current page's items, the search id,
 * the total page count and the page to show, which starts at 1. Values are only stored; nothing
 * checks that pageNumToShow stays within totalPage.
 */
package paging;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import app.search.overall.PagedItem;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class PageState {
   public static final int $stable = 8;
   @Nullable
   private List<? extends PagedItem> list;
   @Nullable
   private String searchId;
   private int totalPage;
   private int pageNumToShow = 1;

   public PageState(int totalPage) {
      this.totalPage = totalPage;
   }

   @Nullable
   public final List<PagedItem> getList() {
      // Casts the stored wildcard list without a check. The list returned is the same one passed
      // to setList, not a copy.
      return (List<PagedItem>) this.list;
   }

   public final int getPageNumToShow() {
      return this.pageNumToShow;
   }

   @Nullable
   public final String getSearchId() {
      return this.searchId;
   }

   public final int getTotalPage() {
      return this.totalPage;
   }

   public final void setList(@Nullable List<? extends PagedItem> list) {
      this.list = list;
   }

   public final void setPageNumToShow(int pageNumToShow) {
      this.pageNumToShow = pageNumToShow;
   }

   public final void setSearchId(@Nullable String searchId) {
      this.searchId = searchId;
   }

   public final void setTotalPage(int totalPage) {
      this.totalPage = totalPage;
   }
}
