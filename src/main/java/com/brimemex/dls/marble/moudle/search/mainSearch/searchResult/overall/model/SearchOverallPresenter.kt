/*
 * Fetches one page of the overall search and turns its mixed card list into a PageState. The
 * request passes through error-resume and data-unwrap transformers. The first map parses each JSON
 * card by its cardType through OverallDataType and drops cards that are unknown or fail to parse.
 * The second map stamps each item with a running pageNum, starting from the caller's value, and
 * stores the final counter as pageNumToShow. It then reshapes some cards: single-element painting
 * aggregates are replaced by that element, recommend cards get their first entry expanded, book
 * summaries are filled, and community items get a type flag. Schedulers are applied last.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model

import android.util.Log
import app.api2.MarbleApiService
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.search.contract.SearchContract
import app.search.overall.AbPathCard
import app.search.overall.ArticleAggCard
import app.search.overall.ArticleBean
import app.search.overall.BookAggCard
import app.search.overall.InferCard
import app.search.overall.ItemCard
import app.search.overall.MusicCard
import app.search.overall.MusicItemCard
import app.search.overall.PaintingAuthorAggCard
import app.search.overall.PaintingInfoAggCard
import app.search.overall.PictureAggCard
import app.search.overall.RecommendCard
import app.search.overall.RelationCard
import app.search.overall.TextCard
import app.search.overall.TimeMapSection
import app.search.overall.UserAggSection
import paging.PageState
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParam
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean
import io.reactivex.Observable as Observable2
import app.search.community.CommunityItem

class SearchOverallPresenter:RepositoryPresenter(), SearchContract.SearchApi {
    /**
     * pageNum only seeds the running counter; the request carries just keyWord, pageNo and
     * sortType.
     */
    override fun getSearchOverall(keyWord:String, sortType: Int, pageNo: Int,pageNum:Int): Observable2<PageState> {
       return mRepositoryManager.getService(MarbleApiService.SearchApi::class.java)
            .searchAll(SearchParam(
                keyword = keyWord, page = pageNo, sortType = sortType))
            .compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.getInstance())
            .map {
                // The PageState is sized from totalPages in the unwrapped response, and searchId
                // is copied through unchanged.
                val pageState = PageState(it.totalPages)
                // A card with a missing, unknown or unparsable cardType becomes null and is
                // removed here, so it never receives a pageNum.
                pageState.list = it.list.mapNotNull{ jsonObject ->
                    val type = jsonObject.getString("cardType")
                    OverallDataType.parseToBean(type, jsonObject)
                }
                pageState.searchId = it.searchId
                pageState
            }
            .map { overalldata ->
                var pageNum1 = pageNum
              kotlin.run {
                  Log.d("20200714", "pageNum1:$pageNum1")
                  // Each item gets the counter value before its own increment. Single cards
                  // advance it by 1, and the five aggregate types advance it by their content size
                  // capped at 3. For example, starting at 5, an ItemCard gets 5, then a
                  // RecommendCard with 7 entries gets 6 and moves the counter to 9. Types not
                  // listed, such as video or audio cards, get the current value without advancing
                  // it.
                  overalldata.list?.forEach { pagedItem ->
                      pagedItem.pageNum = pageNum1
                      when (pagedItem) {
                          is ItemCard,
                          is ArticleBean,
                          is BookBean,
                          is BookAggCard,
                          is PaintingInfoAggCard,
                          is PaintingAuthorAggCard,
                          is PictureAggCard,
                          is InferCard,
                          is AbPathCard,
                          is RelationCard,
                          is TimeMapSection,
                          is CommunityItem,
                          is TextCard-> {
                              pageNum1++;
                          }
                          is RecommendCard -> {
                              // 3.coerceAtMost(size) is min(3, size), so an aggregate with an
                              // empty cardContent advances the counter by 0.
                              pageNum1 += 3.coerceAtMost(pagedItem.cardContent.size)
                          }
                          is ArticleAggCard -> {
                              pageNum1 += 3.coerceAtMost(pagedItem.cardContent.size)
                          }
                          is UserAggSection -> {
                              pageNum1 += 3.coerceAtMost(pagedItem.cardContent.size)
                          }
                          is MusicCard-> {
                              pageNum1 += 3.coerceAtMost(pagedItem.cardContent.size)
                          }
                          is MusicItemCard-> {
                              pageNum1 += 3.coerceAtMost(pagedItem.cardContent.size)
                          }
                      }
                  }

              }
                overalldata.pageNumToShow = pageNum1
                Log.d("20200714", "pageNum2:${overalldata.pageNumToShow}")
                // Reshaping runs after numbering, so an unwrapped painting element inherits the
                // aggregate's pageNum and the counter is unaffected. A null list becomes an empty
                // list.
                overalldata.list = overalldata.list?.map { pagedItem ->
                    when (pagedItem) {
                        is PaintingInfoAggCard -> {
                            // This condition holds only for exactly one element. That element
                            // replaces the aggregate, tagged PAINTING_AGG_INFO and given the
                            // aggregate's pageNum.
                            if (!pagedItem.cardContent.isNullOrEmpty() && pagedItem.cardContent.size == 1) {
                                val paintingInfoBean = pagedItem.cardContent[0]
                                paintingInfoBean.dataType = OverallDataType.PAINTING_AGG_INFO
                                paintingInfoBean.pageNum = pagedItem.pageNum
                                paintingInfoBean
                            } else {
                                pagedItem
                            }
                        }
                        is PaintingAuthorAggCard -> {
                            if (!pagedItem.cardContent.isNullOrEmpty() && pagedItem.cardContent.size == 1) {
                                val paintingAuthorBean = pagedItem.cardContent[0]
                                paintingAuthorBean.dataType =
                                    OverallDataType.PAINTING_AGG_AUTHOR
                                paintingAuthorBean.pageNum = pagedItem.pageNum
                                paintingAuthorBean
                            } else {
                                pagedItem
                            }
                        }
                        is RecommendCard -> {
                            // Only the first entry is expanded; an empty content list leaves the
                            // card unchanged.
                            pagedItem.cardContent.firstOrNull()?.isExpand = true
                            pagedItem
                        }
                        is BookBean->{
                            pagedItem.fillInfoWhenSummaryIsNull()
                            pagedItem

                        }
                        is BookAggCard->{
                            // map runs here only for its side effect on each book. The mapped list
                            // is discarded and the same card is returned.
                            pagedItem.cardContent.map {
                                it.fillInfoWhenSummaryIsNull()
                            }
                            pagedItem
                        }
                        is CommunityItem -> {
                            pagedItem.type = if (pagedItem.video.isEmpty()) 1 else 0
                            pagedItem
                        }
                        else -> pagedItem
                    }
                } ?: arrayListOf()
                overalldata
            }.compose(SchedulersTransformer.create())
    }
}
