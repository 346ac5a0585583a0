/*
 * Declares the app's HTTP endpoints as Retrofit service interfaces, grouped by feature inside one
 * holder class. No method has a body: each maps a path, its {name} segments, @Query values or a
 * JSON @Body to a typed reply, and Retrofit builds the implementation at runtime. Replies come in
 * two shapes, NetworkResultHandler<T> or an RxJava Observable<NetBaseBean<T>>, and a caller must
 * handle the shape its method declares. Some interfaces pick their host through @BaseUrlConfigs or
 * @SecondaryServer, and some methods carry @Encrypt or @Retry markers. The interfaces share no
 * state, so any one of them can be created and called on its own.
 */
package app.api2;

import com.alibaba.fastjson.JSONObject;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop;
import com.brimemex.dls.marble.common.integration.BaseUrlConfig;
import com.brimemex.dls.marble.common.integration.BaseUrlConfigs;
import com.brimemex.dls.marble.common.integration.SecondaryServer;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryInfo;
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.LandeZaRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.PaintingFilterInfo;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.PaintingFilterRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter.FilterGroup;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething.LocationPaintingsRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething.PeriodPaintingsRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething.TagPaintingsRequest;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean.CategoryDetailsBean;
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean.MoreBillboardData;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.Banner;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.model.bean.PaintingMapInfo;
import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.model.bean.PaintingPeriodMain;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data.ImageMatchResultRequest;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleListInfo;
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult;
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioSave;
import com.brimemex.dls.marble.moudle.audiobook.model.bean.ItemPage;
import com.brimemex.dls.marble.moudle.auth.bean.AuthResult;
import com.brimemex.dls.marble.moudle.auth.bean.CheckSmsParam;
import com.brimemex.dls.marble.moudle.auth.bean.SendSmsParam;
import com.brimemex.dls.marble.moudle.auth.bean.WechatAuthParam;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.bigmap2.DynastyInfo;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.bigmap2.DynastyInfoParam;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.map.SearchGISResult;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.search.BigMapSearchParams;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.search.BigMapSearchResult;
import com.brimemex.dls.marble.moudle.bigMap2.bean.BigMapSug2;
import com.brimemex.dls.marble.moudle.bigMap2.bean.BigmapHotWord;
import com.brimemex.dls.marble.moudle.bigMap2.bean.GetBigMapSugParam2;
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord;
import com.brimemex.dls.marble.moudle.book.model.bean.BookFilterInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.BookFilterRequest;
import com.brimemex.dls.marble.moudle.book.model.bean.BookListRequest;
import com.brimemex.dls.marble.moudle.book.model.bean.BookListResponse;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.BookTagRequest;
import com.brimemex.dls.marble.moudle.book.model.bean.content.BookContent;
import com.brimemex.dls.marble.moudle.book.model.bean.content.GetBookContentParam;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardDetailRequest;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardDetail;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardListRequest;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2;
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryStats;
import com.brimemex.dls.marble.moudle.dorleDor.bean.SearchResult;
import app.book.bean.PrintCopy;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardList;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardRequest;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentNew;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookItemList;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookLanguageFilter;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPageQuery;
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups;
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountrySelection;
import com.brimemex.dls.marble.moudle.cards.CardBean;
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean;
import com.brimemex.dls.marble.moudle.category.bean.Category;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.community.bean.CircleInfo2;
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean;
import com.brimemex.dls.marble.moudle.community.bean.PostPageBean;
import com.brimemex.dls.marble.moudle.community.bean.Post;
import com.brimemex.dls.marble.moudle.community.bean.ReqPostContent;
import com.brimemex.dls.marble.moudle.community.bean.SearchForumRequest;
import com.brimemex.dls.marble.moudle.community.bean.AnswerActionListener;
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest;
import com.brimemex.dls.marble.moudle.community.bean.SocialItem;
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest;
import com.brimemex.dls.marble.moudle.community.bean.SubscribeStatus;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleAuditConfig;
import com.brimemex.dls.marble.moudle.community.circle.bean.CirclePageParam;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleDetailInfo;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleIdParam;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleListParam;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleRecommendInfo;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleTab;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleUser;
import com.brimemex.dls.marble.moudle.community.circle.bean.FindCircleMultiPage;
import com.brimemex.dls.marble.moudle.community.circle.bean.ReFeedBook;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.ChannelGroup;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListInfo;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListRequestParams;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryOtherParam;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachGroup;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachRequest;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachRequestWithOutPage;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.GraphList;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Paging;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodChannelInfo;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodContent;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryInfo2;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPainterResponse;
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPeriodResponse;
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.FeedPage;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.HomeFeedPage;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateAlbumPage;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateContentPage;
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData;
import com.brimemex.dls.marble.moudle.homepage.msg.bean.ReInfoById;
import com.brimemex.dls.marble.moudle.homepage.msg.bean.UserInfo2;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.GetMessageNoticeParam;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageModuleRequest;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageNoticeCountBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.ReadMessageBean;
import com.brimemex.dls.marble.moudle.homepage.square.community.model.bean.CommunityResult;
import com.brimemex.dls.marble.moudle.homepage.square.topic.model.bean.SquareTopic;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.MainData;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.People;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewRequest;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewResponse;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO;
import com.brimemex.dls.marble.moudle.media.image.model.bean.ImagesInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.Article;
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioResponse;
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.RequestZalreVio;
import com.brimemex.dls.marble.moudle.net.bean.MapList;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.net.bean.MultiPageCircleAndSquare;
import com.brimemex.dls.marble.moudle.net.bean.MultiPagePangXin;
import com.brimemex.dls.marble.moudle.net.bean.MultiPageV2;
import com.brimemex.dls.marble.moudle.net.bean.PageObject;
import com.brimemex.dls.marble.moudle.payment.model.bean.OrderBody;
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductBody;
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductSettlementResult;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.GetMapObjectParam;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapTimeLine;
import com.brimemex.dls.marble.moudle.preMap.single.bean.MapKgs;
import com.brimemex.dls.marble.moudle.preMap.single.bean.RecommendedNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeLocationRecomRequest;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathRequest;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathResult;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.SaveABPathParam;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecRecommend;
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.FamilyInfo;
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.FamilyInfoRequest;
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipDetail;
import com.brimemex.dls.marble.moudle.religion.bean.ChannelResp;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.model.bean.ProfessionalHistoryRecommendItem;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexMore.model.bean.RecommendItem;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.MultiPageWithKeywords;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParam;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParamWithLanguage;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.entry.model.bean.SearchItemListInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.BigMapSug;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.BookSug;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.DynastySuggestion;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetBigMapSugParam;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetPaintingSugParam;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetSuggestionParam;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.HomeSuggestionResult;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.PaintingSug;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.SearchSuggestionMain;
import com.brimemex.dls.marble.moudle.social.model.bean.CommentParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult;
import com.brimemex.dls.marble.moudle.social.model.bean.LikeParam;
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult;
import com.brimemex.dls.marble.moudle.staff.bean.Staff;
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam;
import com.brimemex.dls.marble.moudle.study.model.bean.SearchSug;
import com.brimemex.dls.marble.moudle.studyplan.model.CompleteCourseStudy;
import com.brimemex.dls.marble.moudle.studyplan.model.ReadingTimeSave;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.GetEventListParam;
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.bean.LayerInfo;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.bean.OidLayerInfo;
import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO;
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item;
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight;
import com.brimemex.dls.marble.moudle.user.content.bean.Like;
import com.brimemex.dls.marble.moudle.user.model.bean.PostIds;
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseInsights;
import com.brimemex.dls.marble.moudle.user.follow.bean.FollowBody;
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelAnswer;
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelWall;
import com.brimemex.dls.marble.moudle.user.medal.bean.MedalWall;
import com.brimemex.dls.marble.moudle.user.person.bean.User;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.moudle.user.person.bean.UserSaveParam;
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SubscribeMessageRequest;
import com.brimemex.dls.marble.moudle.video.upload.Signature;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoAuditInfo;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPointInfo;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoRecordBody;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingMain;
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean;
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import achievement.AchieveInfo;
import app.agreement.ProtocolState;
import app.appeal.bean.AppealRequest;
import article.ArticleAuditRequest;
import app.audit2.AuditRecord;
import app.audit2.ProfileInfo;
import app.award.QuestionAnswer;
import app.award.TaskDetail;
import app.award.UserActionResult;
import app.award.UserTaskList;
import app.blacklist.BlacklistUser;
import app.board.data.BannerData;
import app.board.data.ItemDetail;
import app.channel2.AxisInfo;
import app.channel2.AxisListInfo;
import app.channel2.ChannelGroups;
import app.channel2.CountryLine;
import app.channel2.AllTimeSugRequest;
import app.channel2.SegmentedSearch;
import app.channel2.TimeLineItem;
import app.channel2.Topic;
import app.channel2.TopicAxisLocation;
import app.chronology.ChronologySearchItem;
import app.column.HomeColumns;
import app.comment.CommentDeleteRequest;
import app.comment.CommentDeleteResult;
import app.constellation.ConstellationList;
import app.constellation.ConstellationRecommend;
import app.country.model.ContinentCountryIndex;
import app.country.period.PeriodScreen;
import app.country.screen.PeriodScreenRequest;
import app.domain.DomainHistoryRule;
import app.domainhistory.FilterItem;
import app.domainhistory.HistoryItem;
import app.domainhistory.HistoryRecommendRequest;
import app.domainhistory.HistoryRequest;
import app.domainhistory.HistoryResponse;
import app.domainhistory.HistoryResult;
import app.favor.FavorCancelAllRequest;
import app.favor.FavorCancelRequest;
import app.feed3.PagedRequest;
import app.follow.model.ApiResponse;
import app.follow.BlackUserRequest;
import app.follow.model.FanUser;
import app.follow.model.FollowItem;
import app.home.AppConfig;
import app.home.channel.HomeChannels;
import app.home.feed.FollowFeedRequest;
import app.banner.FollowFeedResponse;
import app.home.feed.HomeFeedRequest;
import app.home.iconbar.IconBarData;
import app.community.article.FeaturedArticlesRequest;
import app.community.article.RelatedReadingRequest;
import app.knowledge.UgcArticleView;
import app.community.article.ArticleIdentity;
import app.location.FilterRequest;
import app.location.LocationInfo;
import app.location.PeriodRequest;
import app.login.LoginRequest;
import app.login.LoginResult;
import app.media.MediaSearchRequest;
import app.model2.ModuleIdList;
import app.model2.QuizProgress;
import app.model2.Top100Result;
import app.book2.ReadingProgress;
import app.monument.board.MonumentBoardDetail;
import app.board.data.BoardItem2;
import app.monument.detail.MonumentDetail;
import app.monument.detail.MonumentRelatedItem;
import app.monument.guide.MonumentItem;
import app.monument.guide.MonumentRelatedInfo;
import music.MusicBillboardData;
import music.MusicCategoryItem;
import music.MusicListRequest;
import app.music.MusicPeriod;
import music.MusicianBillboardData;
import music.MusicianBoardRequest;
import app.music.MusicianDetail;
import app.music.MusicianList;
import app.music.MusicianSortRequest;
import app.network.callback.NetworkResultHandler;
import app.notification.model.FeedItem;
import app.notification.model.IdList;
import app.notification.model.ModuleGroup;
import app.notification.model.NotificationMessage;
import app.order2.OrderFilter;
import app.order2.OrderDetail;
import app.order2.OrderPage;
import app.order2.PageQuery;
import app.order2.OrderListQuery;
import app.order2.ProductBundle;
import app.painting.artist.PaintingArtist;
import app.landeza.bean.ColumnInfo;
import app.painting.attrdetail.PaintingAttrDetail;
import billboard.PainterItem;
import billboard.PageData;
import billboard.PaintingItem;
import app.painting.premium.PaintingArticle;
import app.painting.premium.PremiumPainting;
import app.painting.recommend.RecommendPaintings;
import app.model.ArtistPainting;
import app.payment.DiscountCoinResult;
import app.payment.PaymentResult;
import app.religion.ReligionIdsRequest;
import app.religion.ReligionIdsResult;
import app.religion.ReligionListRequest;
import app.religion.ReligionListResult;
import app.report.ReportRequest;
import app.report.ReportType;
import reportbean.ReportBean;
import app.retrofit.Retry;
import app.search.domain.DomainSearchResult;
import app.search.SearchParams;
import app.search.forum.MultiPageSearchResult;
import app.search.hotword.HotWordsBean;
import app.search.overall.ArticleBean;
import app.search.overall.InferQuery;
import app.search.overall.InferCard;
import app.search.user.SearchUserItem;
import app.security.Encrypt;
import app.squarefeed.RecommendFeedRequest;
import app.stairs.LearnTabInfo;
import app.stairs.LearningPoint2;
import app.stairs.PointReview;
import app.stairs.PointStarSummary;
import app.study.CourseSchedule;
import app.study.PlanStatus;
import app.territory.EventListResponse;
import app.territory.EvolveEventDetailBean;
import evolution.TerritoryRelatedBean;
import evolution.TerritoryRelatedParam;
import params.UrgeRequestParam;
import app.timeline3.TimelineItem;
import recommend.RecommendSearchRequest;
import app.timemap2.TimeMapNodeRequest;
import app.timemap2.TimeMapPreferences;
import app.timemap2.TimeMapRecommendations;
import app.toast.CustomToast;
import app.top100.BillboardDetail;
import app.top100.BoardDetailRequest;
import app.top100.card.BoardRequest;
import app.top100.card.Top100BoardMoreCard;
import app.topic.TopicDetail;
import app.topic.TopicDetailRequest;
import app.topic.TopicFeedRequest;
import app.top100model.Top100TimeItem;
import api3.CreationPage;
import app.usercontent.ArticleAuditInfo;
import app.community.article.ArticleDetail.ArticleAuthor;
import community.DeleteArticleRequest;
import app.community.AuditStatusInfo;
import app.community.CommentItem;
import app.community.ContentPage;
import app.community.ContentStats;
import app.usercontent.MidpageComment;
import app.community.CommentRequest;
import app.usercontent.UserCommentDeleteResult;
import userlist.KolRankPage;
import app.userlist.UserPageParams;
import model2.AuditDetail;
import model2.AuditInfo;
import model2.FileInfo;
import model2.VideoDetail;
import model2.VideoInfo;
import app.album.data.ContentDetail;
import app.vote.VoteRequest;
import app.vote.VoteResult;
import wardata.WarningRegion;
import wardata.WarningListFilter;
import wardata.WarningPeriodFilter;
import data.warning.WarningArea;
import data.warning.WarningItem;
import events.EventQuery;
import events.PagedEventQuery;
import app.lorrora.PersonalizedCountries;
import app.lorrora.PersonalizedCountry;
import article.bean.ArticleCardPage;
import article.bean.ArticleDetail;
import article.bean.ArticleItemPage;
import article.bean.InsightCountResponse;
import article.bean.InsightPostParams;
import article.bean.ArticleCard;
import contribution.ContributionBoard;
import contribution.TopicBoard;
import io.reactivex.Observable;
import kotlin.Unit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import timeaxis.ChannelFeedRequest;
import timeaxis.TimeAxisInfo;
import timeaxis.TimeAxisNode2;
import timeaxis.TimeAxisNodeGroup;
import timeaxis.TimeAxisRef;
import timeaxis.TimeAxisSortRequest;

/**
 * The class has no fields, constructors or methods of its own and only groups the nested
 * interfaces. Nested interfaces are implicitly static, so a caller names one as
 * MarbleApiService.SomeApi without creating an instance of this class.
 */
public class MarbleApiService {
    /**
     * Has a single call. Its Unit result means the reply carries no usable payload, so the caller
     * only learns whether the send went through.
     */
    public interface SubscribeMessageApi {
        @POST("/api/m/social/wx/v1/n/sendSubscribeMessage")
        NetworkResultHandler<Unit> sendSubscribeMessage(@Body SubscribeMessageRequest body);
    }

    /**
     * All three calls are keyed by a knowledge-point id. getState and saveUserScore sit under
     * "/api/m/special/vLadder", while the detail call sits under "/api/m/vLadder/v1/n".
     */
    public interface VLadderApi {
        /**
         * pointId is a boxed String, so passing null drops the query parameter and the request
         * goes out as just ".../point/state/get".
         */
        @GET("/api/m/special/vLadder/point/state/get")
        NetworkResultHandler<LearnTabInfo> getState(@Query("pointId") String pointId);

        /**
         * Returns the full LearningPoint2 for one point. Both getState and this call are plain
         * GETs that change nothing on the server.
         */
        @GET("/api/m/vLadder/v1/n/point/detail")
        NetworkResultHandler<LearningPoint2> getKnowledgeStairDetail(@Query("pointId") String pointId);

        /**
         * The converter serializes the PointStarSummary body to JSON. The reply is a PointReview,
         * not the summary that was sent.
         */
        @POST("/api/m/special/vLadder/point/saveUserScore")
        NetworkResultHandler<PointReview> saveUserScore(@Body PointStarSummary body);
    }

    /**
     * The remove, delete and save calls each take their own request type. Only getVideoEditDetail is
     * keyed by plain strings.
     */
    public interface VideoFileApi {
        /**
         * Removes a file described by its FileInfo body and gets back a plain String rather than a
         * structured result.
         */
        @POST("/api/m/video/v1/y/file/remove")
        NetworkResultHandler<String> removeVideoFile(@Body FileInfo body);

        /**
         * Both ids go as query values. Retrofit leaves out any that is null, so
         * getVideoEditDetail("7", null) requests "/api/m/video/v1/y/edit/detail?id=7".
         */
        @GET("/api/m/video/v1/y/edit/detail")
        NetworkResultHandler<VideoDetail> getVideoEditDetail(@Query("id") String id, @Query("auditId") String auditId);

        /**
         * Deletes by the id held in an AuditInfo body. The path itself has no id segment.
         */
        @POST("/api/m/video/v1/y/deleteById")
        NetworkResultHandler<String> deleteVideoById(@Body AuditInfo body);

        /**
         * Saves a VideoInfo body and returns AuditDetail, so the caller gets the audit record for
         * the upload and not the video itself.
         */
        @POST("/api/m/video/v1/y/save")
        NetworkResultHandler<AuditDetail> saveVideo(@Body VideoInfo body);
    }

    /**
     * Has one call with no arguments. Nothing here caches the signature, so each call issues a
     * fresh request.
     */
    public interface VodSignatureApi {
        /**
         * The request carries no values of its own, so anything that sets it apart from another
         * caller's request has to come from headers or interceptors set on the Retrofit client.
         */
        @GET("/api/m/upload/vod/v1/y/signature")
        NetworkResultHandler<Signature> getSignature();
    }

    /** Requests against a URL given by the caller. */
    public interface JsonRequestApi {
        @POST
        Observable<NetBaseBean<Object>> postJson(@Url String url, @Body JSONObject body);

        @GET
        Observable<NetBaseBean<Object>> getJson(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * Every method here except searchInsight sits under "/api/m/homeservice/essence";
     * searchInsight sits under "/api/basicService". Listings carry their position as a
     * nextPageParam string rather than page and size numbers.
     */
    public interface InsightService {
        /**
         * The limit goes as a String, so the caller turns its number into text first.
         */
        @GET("/api/basicService/essence/n/search/v1")
        NetworkResultHandler<List<ResponseInsight>> searchInsight(@Query("resourceId") String resourceId, @Query("keyword") String keyword,
                                                                  @Query("limit") String limit);

        /**
         * Paging here mixes a numeric pageSize with a nextPageParam cursor string. Passing a null
         * cursor leaves nextPageParam out of the query.
         */
        @GET("/api/m/homeservice/essence/n/listForResource")
        NetworkResultHandler<ArticleCardPage> getBluePanelList(
            @Query("pageSize") int pageSize, @Query("resourceId") String resourceId, @Query("nextPageParam") String param);

        /**
         * The detail call also takes nextPageParam, so the same id can be requested again with a
         * new cursor. It has no page-size parameter.
         */
        @GET("/api/m/homeservice/essence/n/detail")
        NetworkResultHandler<ArticleDetail> getInsightDetail(@Query("id") String id, @Query("nextPageParam") String param);

        /**
         * The only write in this interface. It takes an InsightPostParams body and returns the
         * saved item as an ArticleCard.
         */
        @POST("/api/m/homeservice/essence/y/save")
        NetworkResultHandler<ArticleCard> postInsight(@Body InsightPostParams body);

        /**
         * category is a primitive int.
         */
        @GET("/api/m/homeservice/essence/n/listForCategory")
        NetworkResultHandler<ArticleItemPage> getInsightList(@Query("category") int category, @Query("nextPageParam") String param);

        /**
         * Takes no arguments and returns a list of InsightCountResponse. An empty list means no
         * groups came back.
         */
        @GET("/api/m/homeservice/essence/n/countGroup")
        NetworkResultHandler<List<InsightCountResponse>> getInsightsCount();
    }

    /**
     * Has a single POST. Paging and filtering go in the UserPageParams body, not in the path or
     * query.
     */
    public interface KolRankApi {
        /**
         * Returns a KolRankPage. The request type UserPageParams comes from the app.userlist
         * package.
         */
        @POST("/api/m/social/rank/list/kol")
        NetworkResultHandler<KolRankPage> listKolRank(@Body UserPageParams body);
    }

    /**
     * Only getLatestList takes paging input, an OrderListQuery body. The contribution, topic and
     * hot boards take no arguments.
     */
    public interface RankListApi {
        /**
         * Takes no arguments. The whole contribution board comes back in one ContributionBoard.
         */
        @GET("/api/m/social/rank/list/contribution")
        NetworkResultHandler<ContributionBoard> getContributionList();

        /**
         * contribution.ArticleCard is written out in full because ArticleCard also names the
         * imported article.bean.ArticleCard, a different class.
         */
        @POST("/api/m/social/rank/list/latest/v2")
        NetworkResultHandler<MultiPageCircleAndSquare<contribution.ArticleCard>> getLatestList(@Body OrderListQuery body);

        /**
         * Takes no arguments. It returns the topic board as one TopicBoard, unpaged.
         */
        @GET("/api/m/social/rank/list/topic")
        NetworkResultHandler<TopicBoard> getTopicList();

        /**
         * contribution.FeedItem is written out in full because the imported FeedItem is
         * app.notification.model.FeedItem. The result is declared as a concrete ArrayList.
         */
        @GET("/api/m/social/rank/list/hot/v2")
        NetworkResultHandler<ArrayList<contribution.FeedItem>> getHotList();
    }

    /**
     * Has one lookup, keyed by a business id plus a numeric type.
     */
    public interface CustomToastApi {
        /**
         * The result is article.model.ArticleCard, written out in full, which differs from both
         * the imported article.bean.ArticleCard and contribution.ArticleCard.
         */
        @GET("/api/m/special/custom-toast/get")
        NetworkResultHandler<article.model.ArticleCard> getOtherPopups(@Query("businessId") String businessId, @Query("type") int type);
    }

    /**
     * Reads the course items linked to an article or video and records finished items and reading
     * time.
     */
    public interface StudyCourseApi {
        /**
         * articleId and videoId are both optional query values. Retrofit omits whichever is null,
         * so a caller can look up by only one of them.
         */
        @GET("/api/m/special/study/course/n/content/items")
        NetworkResultHandler<CourseSchedule> getRelatedCourses(@Query("articleId") String articleId, @Query("videoId") String videoId);

        /**
         * Marks one course item finished from a CompleteCourseStudy body and returns the resulting
         * PlanStatus.
         */
        @POST("/api/m/special/study/user/course/y/item/finish")
        NetworkResultHandler<PlanStatus> completeStudyCourse(@Body CompleteCourseStudy body);

        /**
         * Returns a Boolean. The caller should treat null as a distinct case, since a boxed result
         * can be absent.
         */
        @POST("/api/m/special/study/user/course/y/item/save")
        NetworkResultHandler<Boolean> saveReadingTime(@Body ReadingTimeSave body);
    }

    /**
     * This interface mixes result shapes. saveVideoTrack returns the Observable<NetBaseBean<...>>
     * form, the other three return NetworkResultHandler. Switching a method from one form to the
     * other changes how every caller handles the reply.
     */
    public interface VideoPlayApi {
        /**
         * This call and getVideoDetail both return ContentDetail but take different request
         * types (VideoPointInfo and VideoAuditInfo). A field added to ContentDetail shows up in
         * both replies.
         */
        @POST("/api/m/video/v1/n/knowledgeLadderPoint/detail")
        NetworkResultHandler<ContentDetail> getStairVideoDetail(@Body VideoPointInfo body);

        /**
         * The RxJava adapter sends nothing until the Observable is subscribed, and each new
         * subscription sends the request again.
         */
        @POST("/api/m/video/n/track/save")
        Observable<NetBaseBean<Unit>> saveVideoTrack(@Body VideoRecordBody body);

        /**
         * This path has no leading slash, so it is resolved against the base URL's path rather
         * than its host root. The two differ when the base URL has a path of its own.
         */
        @GET("api/m/upload/vod/v1/n/getPlayerPlayParam")
        NetworkResultHandler<PlayParam> getPlayerPlayParam(@Query("fileId") String fileId);

        /**
         * Takes a VideoAuditInfo body and returns ContentDetail, the same result type as
         * getStairVideoDetail.
         */
        @POST("/api/m/video/v6/n/detail")
        NetworkResultHandler<ContentDetail> getVideoDetail(@Body VideoAuditInfo body);
    }

    /**
     * Orders are identified by the orderNum string. Listing uses a PageQuery body.
     */
    public interface OrderApi {
        /**
         * listOrders takes an OrderListQuery body, the same request type RankListApi.getLatestList
         * posts.
         */
        @POST("/api/m/order/list/v3")
        NetworkResultHandler<OrderPage> listOrders(@Body OrderListQuery body);

        /**
         * Cancels the orders matched by an OrderFilter body. The reply carries no data.
         */
        @POST("/api/m/order/cancel")
        NetworkResultHandler<Unit> cancelOrder(@Body OrderFilter body);

        /**
         * Looks up a single order by its orderNum query value. A null orderNum drops the parameter
         * altogether.
         */
        @GET("/api/m/order/detail/v3")
        NetworkResultHandler<OrderDetail> getOrderDetail(@Query("orderNum") String orderNum);

        /**
         * This call sits under "/api/m/product", not "/api/m/order". Either query value may be
         * null and is then omitted.
         */
        @GET("/api/m/product/listByItemId")
        NetworkResultHandler<ProductBundle> getListByItemId(@Query("itemId") String itemId, @Query("productType") String productType);
    }

    /**
     * Settlement, signing and payment calls. Orders are named by orderNum and products by
     * productId, both as Strings.
     */
    public interface PaymentApi {
        /**
         * This path has no leading slash, so it resolves relative to the base URL's path.
         * paymentmodel.CoinDiscountList is written out in full because it is not imported.
         */
        @GET("api/m/product/discountCoinList")
        NetworkResultHandler<paymentmodel.CoinDiscountList> getDiscountCoinList(@Query("productId") String productId);

        /**
         * signMallOrder and placeOrder both post a ProductBody and return PaymentResult; only the
         * path tells them apart.
         */
        @POST("/api/m/mall/order/v1/sign")
        NetworkResultHandler<PaymentResult> signMallOrder(@Body ProductBody body);

        @POST("/api/m/order/place/v3")
        NetworkResultHandler<PaymentResult> placeOrder(@Body ProductBody body);

        /**
         * Checks a signing by its agreementNo, as signMallOrder's own request shows no such value.
         * The result is a boxed Boolean and may be null.
         */
        @GET("/api/m/mall/order/v1/sign/check")
        NetworkResultHandler<Boolean> checkMallSign(
            @Query("agreementNo") String agreementNo);

        /**
         * payOrder takes an OrderBody, not a ProductBody, so it works on an order that already
         * exists.
         */
        @POST("/api/m/order/pay")
        NetworkResultHandler<PaymentResult> payOrder(@Body OrderBody body);

        /**
         * Settlement for a product, keyed by productId. getOrderSettlement below returns the same
         * ProductSettlementResult but is keyed by orderNum.
         */
        @GET("/api/m/product/v3/settlement")
        NetworkResultHandler<ProductSettlementResult> getProductSettlement(@Query("productId") String productId);

        /**
         * Gives the same result type as getProductSettlement, so one screen can show either one
         * from the same model.
         */
        @GET("/api/m/order/v3/settle")
        NetworkResultHandler<ProductSettlementResult> getOrderSettlement(@Query("orderNum") String orderNum);
    }

    /**
     * getAudioDetail and getAudioDetailAtSerial use the same path ("audio/v4/n/detail"); the second only
     * adds serialNum. A change to that path or version must be made in both.
     */
    public interface AudioBookApi {
        /**
         * Saves a track entry from an AudioSave body. Unit means the reply has no payload.
         */
        @POST("/api/m/special/audio/v2/n/track/save")
        NetworkResultHandler<Unit> saveAudio(@Body AudioSave body);

        /**
         * Pages by offset: from is the first item and count is how many. For example, from=20,
         * count=10 asks for items 20 to 29.
         */
        @GET("/api/m/special/audio/v3/n/detail/item/list")
        NetworkResultHandler<ItemPage> getAudioList(@Query("audioId") String audioId, @Query("from") int from, @Query("count") int count);

        /**
         * Without serialNum the server picks the starting position. Both ints are primitives, so
         * count is sent on every call.
         */
        @GET("/api/m/special/audio/v4/n/detail")
        NetworkResultHandler<AudioBookResult> getAudioDetail(@Query("audioId") String audioId, @Query("count") int count);

        /**
         * serialNum is a primitive int and is sent on every call, so callers with no serial
         * position should use getAudioDetail.
         */
        @GET("/api/m/special/audio/v4/n/detail")
        NetworkResultHandler<AudioBookResult> getAudioDetailAtSerial(@Query("audioId") String audioId, @Query("count") int count,
                                                               @Query("serialNum") int serialNum);
    }

    /**
     * Has a single GET with no arguments that returns HomeColumns.
     */
    public interface DiscoveryApi {
        /**
         * Nothing is sent beyond the path, so the reply depends only on the server and on headers
         * set on the client.
         */
        @GET("/api/m/homeservice/discovery/v1/n/get")
        NetworkResultHandler<HomeColumns> getDiscovery();
    }

    /**
     * Has one call that posts a VoteRequest.
     */
    public interface VoteApi {
        /**
         * Returns a VoteResult, so the caller can show the updated vote state without making a
         * second request.
         */
        @POST("/api/m/social/vote/v1/y/send")
        NetworkResultHandler<VoteResult> sendVote(@Body VoteRequest body);
    }

    /**
     * Has one call that fetches the app's start-up configuration.
     */
    public interface HomeInitApi {
        /**
         * This path has no leading slash, so it is resolved against the base URL's path and not
         * its host root.
         */
        @GET("api/m/homeservice/initInfo")
        NetworkResultHandler<AppConfig> getHomeInitInfo();
    }

    /**
     * Has one call with an Integer result.
     */
    public interface SquareUserTypeApi {
        @POST("/api/m/social/square/v1/n/user/type")
        NetworkResultHandler<Integer> getSquareUserType();
    }

    /**
     * Three recommendation variants: v2 and v3 take a PagedRequest body, v2 returns
     * MultiPage<CardBean> and v3 returns CommunityResult; the homeservice feed variant takes its own
     * request type and also returns CommunityResult. getTopicFeed is under "/api/m/post" rather than
     * the square prefix.
     */
    public interface SquareApi {
        /**
         * Fetches the details of one topic from a TopicDetailRequest body.
         */
        @POST("/api/m/social/square/v1/n/topic/info")
        NetworkResultHandler<TopicDetail> getTopicInfo(@Body TopicDetailRequest body);

        /**
         * getSquareTopic, listRecommend and getSquareCommunity all post the same PagedRequest, so
         * one request object can drive any of them.
         */
        @POST("/api/m/social/square/v2/n/topic")
        NetworkResultHandler<SquareTopic> getSquareTopic(@Body PagedRequest body);

        /**
         * Returns MultiPageCircleAndSquare<CardBean>, the same page type CircleApi.circlePostList
         * uses, so both feeds fit one list model.
         */
        @POST("/api/m/post/v2/n/topic/post/feed")
        NetworkResultHandler<MultiPageCircleAndSquare<CardBean>> getTopicFeed(@Body TopicFeedRequest body);

        @POST("/api/m/social/square/v2/n/recommend")
        NetworkResultHandler<MultiPage<CardBean>> listRecommend(@Body PagedRequest body);

        @POST("/api/m/homeservice/square/v2/n/feed/recommend")
        NetworkResultHandler<CommunityResult> getSquareRecommendFeed(@Body RecommendFeedRequest body);

        @POST("/api/m/social/square/v3/n/recommend")
        NetworkResultHandler<CommunityResult> getSquareCommunity(@Body PagedRequest body);

        /**
         * Takes no arguments and returns HomeChannels, the channel list for the square.
         */
        @GET("/api/m/social/square/v1/n/channel")
        NetworkResultHandler<HomeChannels> getSquareChannels();
    }

    /**
     * Covers user base info, message read and unread state, and IM password calls, all returning
     * NetworkResultHandler.
     */
    public interface MessageApi {
        /**
         * Looks up several users at once. The ids go in the ReInfoById body and a list of
         * UserInfo2 comes back.
         */
        @POST("/api/m/auth/v1/y/user/baseInfo/list")
        NetworkResultHandler<List<UserInfo2>> listUserBaseInfo(@Body ReInfoById body);

        /**
         * Same path and body type as UserApi.readMessageStatus. This version returns a String,
         * while UserApi returns Observable<NetBaseBean<Void>>.
         */
        @POST("/api/m/message/v5/read")
        NetworkResultHandler<String> markRead(@Body ReadMessageBean body);

        /**
         * A GET with no parameters under the auth prefix that returns a String.
         */
        @GET("/api/m/auth/v1/n/send/system/msg")
        NetworkResultHandler<String> sendSystemMessage();

        /**
         * updateImPassword and queryImPassword take no arguments and return the value as a raw
         * String, so the caller gets no structured fields.
         */
        @GET("/api/m/auth/v1/y/im/password/update")
        NetworkResultHandler<String> updateImPassword();

        @GET("/api/m/auth/v1/y/im/password/query")
        NetworkResultHandler<String> queryImPassword();

        /**
         * Same path and body as UserApi.getMessageNoticeCount, but the result comes back as
         * NetworkResultHandler instead of an Observable.
         */
        @POST("/api/m/message/v5/unread/count")
        NetworkResultHandler<MessageNoticeCountBean> getUnreadCount(@Body MessageModuleRequest body);
    }

    /**
     * Many calls here post a raw fastjson JSONObject, so the caller builds the field names itself
     * and nothing checks them at compile time. Ids and paging usually go as path segments.
     */
    public interface CircleApi {
        /**
         * Lists the user's own circles. The JSONObject body holds the paging fields, and the reply
         * is a PageObject of CircleItem.
         */
        @POST("/api/m/social/square/v2/y/my/circle/list")
        NetworkResultHandler<PageObject<CircleItem>> getMineCircles(@Body JSONObject body);

        @GET("/api/m/social/circle/v1/n/comments/{sortType}/{language}/{id}/{page}/{size}")
        NetworkResultHandler<MultiPage<CommunityCommentBean>> postCommentsList(@Path("sortType") String sortType, @Path("language") String language,
                                                                                @Path("id") String id, @Path("page") int page, @Path("size") int size,
                                                                                @Query("lastCommentId") String lastCommentId);

        /**
         * postId fills the path, while the JSONObject body carries any further fields. The
         * parameter order does not matter, because Retrofit matches {postId} by name.
         */
        @POST("/api/m/social/circle/v1/y/refining/remove/{postId}")
        NetworkResultHandler<String> removePostBoutique(@Body JSONObject body, @Path("postId") String postId);

        /**
         * Returns the tabs of one circle. A null circleId drops the query value.
         */
        @GET("/api/m/social/circle/v1/n/tab/list")
        NetworkResultHandler<List<CircleTab>> getCircleTabs(@Query("circleId") String circleId);

        /**
         * Adds a block from fields in the JSONObject body. removeBlockList below is the matching
         * removal.
         */
        @POST("/api/m/social/circle/v1/y/block/add")
        NetworkResultHandler<Unit> addBlock(@Body JSONObject body);

        /**
         * The path has only the postId segment after the version, so this call and getCircleRole's
         * "{circleId}/role" are told apart only by the trailing "role" segment.
         */
        @POST("/api/m/social/circle/v1/y/{postId}")
        NetworkResultHandler<Boolean> postFeedBook(@Path("postId") String postId, @Body ReFeedBook body);

        /**
         * Takes no arguments. The boxed Integer result may be null.
         */
        @GET("/api/m/social/circle/v1/n/recommend_type")
        NetworkResultHandler<Integer> getRecommendType();

        /**
         * sortType, circleId, page and size are path segments and must be non-null. postKeyWord is
         * an optional query value that is left out when null.
         */
        @GET("/api/m/social/circle/v2/n/posts/{sortType}/{circleId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CardBean>> getCirclePostList(
            @Path("sortType") String sortType, @Path("circleId") String circleId, @Path("page") int page, @Path("size") int size, @Query("postKeyWord") String postKeyWord);

        /**
         * This path has no leading slash, so it is resolved against the base URL's path rather
         * than its root.
         */
        @POST("api/m/social/circle/v1/n/circles/search")
        NetworkResultHandler<List<CircleItem>> searchCircles(@Body JSONObject body);

        /**
         * Returns the caller's role in the circle as a plain String.
         */
        @POST("/api/m/social/circle/v1/y/{circleId}/role")
        NetworkResultHandler<String> getCircleRole(@Body JSONObject body, @Path("circleId") String circleId);

        /**
         * Unlike most calls here it posts a typed CirclePageParam rather than a JSONObject. It
         * returns a bare List, with no paging wrapper.
         */
        @POST("/api/m/social/circle/v1/n/circles")
        NetworkResultHandler<List<CircleItem>> getCircles(@Body CirclePageParam body);

        /**
         * Member search returns MultiPage<Staff>, while getCircleMembers below returns
         * MultiPage<CircleUser> for the same circle.
         */
        @POST("/api/m/social/circle/v1/n/members/search")
        NetworkResultHandler<MultiPage<Staff>> searchMembers(@Body JSONObject body);

        /**
         * saveRecommendPost and removeRecommendPost use paths without a leading slash and differ
         * only in "save" versus "remove".
         */
        @POST("api/m/social/circle/v1/y/recommend/save/{postId}")
        NetworkResultHandler<Unit> saveRecommendPost(@Body JSONObject body, @Path("postId") String postId);

        /**
         * Posts under "/api/m/social/square" although it returns circle details, and takes a typed
         * CircleIdParam body.
         */
        @POST("/api/m/social/square/v1/n/circle")
        NetworkResultHandler<CircleDetailInfo> circleInfo(@Body CircleIdParam body);

        /**
         * A POST with no body, so Retrofit sends an empty one. It returns the CircleAuditConfig
         * that applies before creating a circle.
         */
        @POST("/api/m/social/circle/v1/y/creation/check")
        NetworkResultHandler<CircleAuditConfig> createCheck();

        /**
         * addManagers and removeManagers take JSONObject bodies, so the list of managers is shaped
         * by the caller.
         */
        @POST("/api/m/social/circle/v1/y/managers/add")
        NetworkResultHandler<Unit> addManagers(@Body JSONObject body);

        @POST("api/m/social/circle/v1/y/recommend/remove/{postId}")
        NetworkResultHandler<Unit> removeRecommendPost(@Body JSONObject body, @Path("postId") String postId);

        /**
         * getCircles2 pages through MultiPage<CircleItem>, while getCircles above returns a bare
         * List.
         */
        @POST("/api/m/social/square/v2/n/circle/list")
        NetworkResultHandler<MultiPage<CircleItem>> getCircles2(@Body JSONObject body);

        /**
         * This path has no leading slash, so it is resolved against the base URL's path. The body
         * is a typed CircleListParam.
         */
        @POST("api/m/social/circle/v1/n/post/feed")
        NetworkResultHandler<MultiPageCircleAndSquare<CardBean>> circlePostList(@Body CircleListParam body);

        /**
         * Posts an AuditRecord and returns the editable ProfileInfo. saveCircleInfo then posts the
         * same ProfileInfo type back.
         */
        @POST("/api/m/social/circle/v2/y/edit/info")
        NetworkResultHandler<ProfileInfo> getCircleEditableInfo(@Body AuditRecord body);

        /**
         * addBlockPost and removeBlockPost act on one post named in the path, while addBlock and
         * removeBlockList take their targets from a JSONObject body.
         */
        @POST("api/m/social/circle/v1/y/block/save/{postId}")
        NetworkResultHandler<Unit> addBlockPost(@Body JSONObject body, @Path("postId") String postId);

        @POST("api/m/social/circle/v1/y/block/remove/{postId}")
        NetworkResultHandler<Unit> removeBlockPost(@Body JSONObject body, @Path("postId") String postId);

        @POST("/api/m/social/circle/v1/y/managers/remove")
        NetworkResultHandler<Unit> removeManagers(@Body JSONObject body);

        /**
         * savePostTop and removePostTop return Strings, while the recommend and block calls above
         * return Unit.
         */
        @POST("/api/m/social/circle/v1/y/top/save/{postId}")
        NetworkResultHandler<String> savePostTop(@Body JSONObject body, @Path("postId") String postId);

        /**
         * Takes no arguments and returns a bare List of recommended circles, unpaged.
         */
        @GET("/api/m/social/circle/v1/n/circles/recommend")
        NetworkResultHandler<List<CircleItem>> getRecommendCircles();

        /**
         * Returns FindCircleMultiPage, a page type of its own, unlike the MultiPage used by the
         * other circle listings.
         */
        @POST("/api/m/social/square/v2/n/discover/circle/list")
        NetworkResultHandler<FindCircleMultiPage> getFindCircles(@Body JSONObject body);

        /**
         * Returns the saved ProfileInfo, so the caller can refresh its view from the reply without
         * reading again.
         */
        @POST("/api/m/social/circle/v1/y/edit/save")
        NetworkResultHandler<ProfileInfo> saveCircleInfo(@Body ProfileInfo body);

        @POST("/api/m/social/circle/v1/y/post/extraInfo")
        NetworkResultHandler<CircleInfo2> getExtraInfo(@Body JSONObject body);

        /**
         * The circleId is a path segment and must be non-null. The result is a
         * CircleRecommendInfo.
         */
        @GET("/api/m/social/circle/v1/y/recommend_content/{circleId}")
        NetworkResultHandler<CircleRecommendInfo> todayJoined(@Path("circleId") String circleId);

        @POST("/api/m/social/circle/v1/y/refining/save/{postId}")
        NetworkResultHandler<String> savePostBoutique(@Body JSONObject body, @Path("postId") String postId);

        /**
         * circleId is a primitive int here, while every other circle call takes it as a String. A
         * caller holding a String id must parse it first.
         */
        @GET("/api/m/social/circle/v1/n/members/{circleId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CircleUser>> getCircleMembers(
            @Path("circleId") int circleId, @Path("page") int page, @Path("size") int size);

        /**
         * Removes blocks named in the JSONObject body. Its path differs from removeBlockPost's in
         * having no postId segment.
         */
        @POST("/api/m/social/circle/v1/y/block/remove")
        NetworkResultHandler<Unit> removeBlockList(@Body JSONObject body);

        @POST("/api/m/social/circle/v1/y/top/remove/{postId}")
        NetworkResultHandler<String> removePostTop(@Body JSONObject body, @Path("postId") String postId);

        /**
         * As with postCommentsList, page and size are path segments and lastCommentId is the only
         * named extra.
         */
        @GET("/api/m/social/circle/v1/n/comments/detail/{language}/{id}/{commentId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CommunityCommentBean>> commentsList(@Path("language") String language, @Path("id") String id,
                                                                                   @Path("commentId") String commentId, @Path("page") int page, @Path("size") int size,
                                                                                   @Query("lastCommentId") String lastCommentId);

        /**
         * flag is a primitive int path segment, so a call like (body,"9",1) requests
         * ".../circle/v2/y/9/1/join".
         */
        @POST("/api/m/social/circle/v2/y/{circleId}/{flag}/join")
        NetworkResultHandler<Boolean> joinCircle(@Body JSONObject body, @Path("circleId") String circleId, @Path("flag") int flag);
    }

    /**
     * Religion period ids, channels, listings and boards. The board calls reuse top100 request and
     * result types.
     */
    public interface ReligionApi {
        /**
         * Takes a ReligionIdsRequest body. Despite its name, the method fetches an id list under
         * "/ids/list".
         */
        @POST("/api/m/religion/v1/n/ids/list")
        NetworkResultHandler<ReligionIdsResult> getPeriodList(@Body ReligionIdsRequest body);

        @GET("/api/m/religion/v1/n/channel/list")
        NetworkResultHandler<ChannelResp> getChannelList();

        @POST("/api/m/religion/v1/n/list")
        NetworkResultHandler<ReligionListResult> getReligionList(@Body ReligionListRequest body);

        /**
         * BoardDetailRequest and BillboardDetail come from the app.top100 package, so the religion
         * board shares its models with the top100 board.
         */
        @POST("/api/m/religion/v1/n/board/detail")
        NetworkResultHandler<BillboardDetail> getBoardDetail(@Body BoardDetailRequest body);

        /**
         * Returns MultiPage<Top100BoardMoreCard> paged through a BoardRequest body.
         */
        @POST("/api/m/religion/v1/n/board/list")
        NetworkResultHandler<MultiPage<Top100BoardMoreCard>> getReligionBoardMore(@Body BoardRequest body);
    }

    /**
     * Top-100 module lists, details, quizzes and reading progress. Module ids are ints.
     */
    public interface TopnApi {
        /**
         * channel is a primitive int and always sent. countyId is a String and is left out when
         * null.
         */
        @GET("/api/m/topn/v1/n/list/byChannel")
        NetworkResultHandler<Top100Result> getTop100ByChannel(@Query("channel") int channel, @Query("countyId") String countyId);

        /**
         * moduleId is a primitive int, so it is sent on every call, including a value of 0.
         */
        @GET("/api/m/topn/v1/y/module/quiz")
        NetworkResultHandler<List<QuizProgress>> getAnswerDetail(@Query("moduleId") int moduleId);

        /**
         * This path has no leading slash, like the other "api/m/topn" paths here, so it is
         * resolved relative to the base URL's path.
         */
        @GET("api/m/topn/v1/n/detail/byRank")
        NetworkResultHandler<List<DetailsDTO>> getCategoryTop100ByRank(@Query("moduleId") int moduleId);

        /**
         * type is a boxed Integer. getModuleItem(5, null) requests "api/m/topn/v1/n/5" with no
         * type parameter, while (5, 2) adds "?type=2".
         */
        @GET("api/m/topn/v1/n/{id}")
        NetworkResultHandler<Top100Item> getModuleItem(@Path("id") int id, @Query("type") Integer type);

        /**
         * Each map entry becomes a query parameter; for example {"page":1,"size":20} gives
         * "?page=1&size=20". Retrofit rejects null keys or values in the map.
         */
        @GET("/api/m/topn/v1/n/list")
        NetworkResultHandler<MultiPage<Top100Item>> getAllTop100Module(@QueryMap Map<String, Integer> params);

        @GET("api/m/topn/v1/n/detail/byTime")
        NetworkResultHandler<List<Top100TimeItem>> getCategoryTop100ByTime(@Query("moduleId") int moduleId);

        /**
         * A JSON reply's object keys are text, so the converter must turn each key into an Integer
         * to fill this map.
         */
        @POST("api/m/topn/v1/y/record/list")
        NetworkResultHandler<Map<Integer, List<app.model2.ProgressItem>>> getReadingProgress(@Body ModuleIdList body);
    }

    /**
     * Medals, tasks, user actions and question data. Channel and task ids are int path segments,
     * while user ids are Strings.
     */
    public interface AwardApi {
        /**
         * channelId is a primitive int, so the path always holds a number, for example
         * ".../medal/3".
         */
        @GET("/api/m/award/v1/y/medal/{channelId}")
        NetworkResultHandler<ChannelWall> getChannelMedalList(@Path("channelId") int channelId);

        /**
         * A GET that submits an action. The action type is an int path segment, for example
         * ".../user/action/submit/2".
         */
        @GET("/api/m/award/v1/y/user/action/submit/{type}")
        NetworkResultHandler<UserActionResult> submitAction(@Path("type") int type);

        /** 获取全部勋章 */
        @GET("/api/m/award/v1/y/medal/all")
        NetworkResultHandler<MedalWall> getAllMedals();

        /** 获取其他用户勋章 */
        @GET("/api/m/award/v1/n/other/medal/all/{userId}")
        NetworkResultHandler<MedalWall> getOtherAll(@Path("userId") String userId);

        /**
         * The task list uses v2, while the single-task detail below stays on v1.
         */
        @GET("/api/m/award/v2/y/user/task")
        NetworkResultHandler<UserTaskList> getUserTasks();

        /**
         * Fetches one task by its int id in the path.
         */
        @GET("/api/m/award/v1/y/task/{id}")
        NetworkResultHandler<TaskDetail> getTask(@Path("id") int id);

        /**
         * Takes no arguments and returns a QuestionAnswer.
         */
        @GET("/api/m/award/v1/n/questionAndAnswer")
        NetworkResultHandler<QuestionAnswer> getQuestionAnswer();

        /**
         * Takes the same int channelId as getChannelMedalList but returns exam data as a
         * ChannelAnswer.
         */
        @GET("/api/m/award/v1/y/exam/{channelId}")
        NetworkResultHandler<ChannelAnswer> getChannelAnswer(@Path("channelId") int channelId);
    }

    /**
     * Time-axis lists, nodes and landing pages plus media and article searches. Several calls
     * share FeaturedArticlesRequest or TimeAxisRef bodies but return different types.
     */
    public interface TimeAxisItemApi {
        /**
         * searchMedia (v2) and searchMediaAuthors (v1) post the same MediaSearchRequest, but this
         * one returns Production items.
         */
        @POST("api/basic/item/media/v2/n/search")
        NetworkResultHandler<MultiPage<Production>> searchMedia(@Body MediaSearchRequest body);

        /**
         * listArticles, getTimeAxisNodeArticles and listNodeArticles return Observables, so no
         * request leaves until a subscriber attaches.
         */
        @POST("/api/basic/item/article/list")
        Observable<NetBaseBean<MultiPage<ItemArticleDTO>>> listArticles(@Body FeaturedArticlesRequest body);

        @POST("/api/m/timeAxis/v1/n/node/landing/timeAxis/get")
        Observable<NetBaseBean<MultiPage<TimelineItem>>> getTimeAxisNodeArticles(@Body FeaturedArticlesRequest body);

        /**
         * listTimeAxisGroups and listTimeAxes post the same ChannelFeedRequest but return nodes
         * and axis info respectively.
         */
        @POST("/api/m/timeAxis/v1/n/group/list")
        NetworkResultHandler<List<TimeAxisNode2>> listTimeAxisGroups(@Body ChannelFeedRequest body);

        @POST("/api/m/timeAxis/v1/n/list")
        NetworkResultHandler<List<TimeAxisInfo>> listTimeAxes(@Body ChannelFeedRequest body);

        /**
         * listTimeAxisNodes and listNodeGroups post the same TimeAxisSortRequest, one returning
         * flat nodes and the other grouped nodes.
         */
        @POST("/api/m/timeAxis/v1/n/node/list")
        NetworkResultHandler<List<TimeAxisNode2>> listTimeAxisNodes(@Body TimeAxisSortRequest body);

        /**
         * Returns NodeDetailV2, the same type as getNodeLanding, from a FeaturedArticlesRequest
         * body. This path has no leading slash.
         */
        @POST("api/basic/item/relationInfo/v2")
        @Encrypt
        NetworkResultHandler<NodeDetailV2> getRelationInfo(@Body FeaturedArticlesRequest body);

        @POST("/api/m/timeAxis/v1/n/node/group/list")
        NetworkResultHandler<List<TimeAxisNodeGroup>> listNodeGroups(@Body TimeAxisSortRequest body);

        @POST("/api/m/timeAxis/v1/n/node/landing/article/list")
        Observable<NetBaseBean<MultiPage<ItemArticleDTO>>> listNodeArticles(@Body FeaturedArticlesRequest body);

        /**
         * The Java parameter is named id but goes out as timeAxisId. A null value drops the query
         * parameter.
         */
        @GET("/api/m/timeAxis/v1/n/detail")
        NetworkResultHandler<TimeAxisInfo> getTimeAxisDetail(@Query("timeAxisId") String id);

        /**
         * listTimeAxisDetails and listNodeDetails post the same TimeAxisRef, returning axis info
         * and nodes respectively.
         */
        @POST("/api/m/timeAxis/v1/n/detail/list")
        NetworkResultHandler<List<TimeAxisInfo>> listTimeAxisDetails(@Body TimeAxisRef body);

        /**
         * Posts the same MediaSearchRequest as searchMedia, under v1, and returns author-level
         * ItemMediaAuthorInfoVO entries.
         */
        @POST("/api/basic/item/media/v1/n/search")
        NetworkResultHandler<MultiPage<ItemMediaAuthorInfoVO>> searchMediaAuthors(@Body MediaSearchRequest body);

        /**
         * Posts a FeaturedArticlesRequest and returns NodeDetailV2, the same result type as
         * getRelationInfo.
         */
        @POST("/api/m/timeAxis/v2/n/node/landing/detail")
        @Encrypt
        NetworkResultHandler<NodeDetailV2> getNodeLanding(@Body FeaturedArticlesRequest body);

        @POST("/api/m/timeAxis/v1/n/node/detail/list")
        NetworkResultHandler<List<TimeAxisNode2>> listNodeDetails(@Body TimeAxisRef body);

        /**
         * Sits under "/api/m/search" instead of the time-axis paths and returns a bare List of
         * RelatedReading.
         */
        @POST("/api/m/search/itemrelatedarticle")
        NetworkResultHandler<List<RelatedReading>> searchRelatedReading(@Body RelatedReadingRequest body);
    }

    /**
     * Has one call that submits an appeal.
     */
    public interface AppealApi {
        /**
         * The path uses "w1", unlike the "v1" segments elsewhere. The reply carries no data.
         */
        @POST("/api/m/auth/w1/y/appeal")
        NetworkResultHandler<Unit> submitAppeal(@Body AppealRequest body);
    }

    /**
     * Following users and topics and listing fans. User follow calls post a FollowBody, while
     * topic follow calls are GETs with a topicId query.
     */
    public interface FollowApi {
        /**
         * focus and cancelFollow post the same FollowBody and return ApiResponse, so one request
         * object serves both toggles.
         */
        @POST("/api/m/social/v1/y/focus")
        NetworkResultHandler<ApiResponse> focus(@Body FollowBody body);

        /**
         * listFans and listFocus page via MultiPagePangXin and take JSONObject bodies, so the
         * paging fields are named by the caller.
         */
        @POST("/api/m/user/fans/v2/n/listFans")
        NetworkResultHandler<MultiPagePangXin<FanUser>> listFans(@Body JSONObject body);

        /**
         * Lists the caller's followed topics. The overload-like listTopicFocusByUser adds a userId
         * segment between language and page.
         */
        @GET("/api/m/social/user/v1/n/topic/focus/list/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<FollowItem>> listTopicFocus(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * Follows a topic through a GET. A null topicId drops the query value.
         */
        @GET("/api/m/social/user/v1/n/topic/focus")
        NetworkResultHandler<String> focusTopic(@Query("topicId") String topicId);

        @POST("/api/m/user/fans/v2/n/listFocus")
        NetworkResultHandler<MultiPagePangXin<FanUser>> listFocus(@Body JSONObject body);

        @POST("/api/m/social/v1/y/focus/cancel")
        NetworkResultHandler<ApiResponse> cancelFollow(@Body FollowBody body);

        /**
         * The cancel path differs from focusTopic's only by the trailing "/cancel".
         */
        @GET("/api/m/social/user/v1/n/topic/focus/cancel")
        NetworkResultHandler<String> cancelTopicFocus(@Query("topicId") String topicId);

        /**
         * With userId "5", language "cn", page 1 and size 20 this requests
         * ".../topic/focus/list/cn/5/1/20".
         */
        @GET("/api/m/social/user/v1/n/topic/focus/list/{language}/{userId}/{page}/{size}")
        NetworkResultHandler<MultiPage<FollowItem>> listTopicFocusByUser(
            @Path("language") String language, @Path("userId") String userId, @Path("page") int page, @Path("size") int size);
    }

    /**
     * Deletes messages and clears push records, and also holds two generations of view-history
     * calls. The v2 "cancel/all" returns Boolean, while the v1 calls return Unit. Each caller must
     * use the result type of the call it makes.
     */
    public interface MessageDeleteApi {
        /**
         * deleteMessage and clearPush both post an IdList and return Boolean, but sit under
         * "/api/message" without "/m".
         */
        @POST("/api/message/y/delete")
        NetworkResultHandler<Boolean> deleteMessage(@Body IdList body);

        /**
         * The "n" variant of the list cancel. cancelViewHistoryListV1 below posts to the "y"
         * variant with the same ModuleGroup body.
         */
        @POST("/api/m/social/user/v1/n/viewHistory/cancel/list")
        NetworkResultHandler<Unit> cancelViewHistoryList(@Body ModuleGroup body);

        /**
         * Pages by page and size path segments, while listViewHistoryV3 below pages by an
         * iteratorParam cursor.
         */
        @GET("/api/m/social/user/v2/y/viewHistory/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<FeedItem>> listViewHistory(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        @POST("/api/m/social/user/v2/n/viewHistory/cancel/all")
        NetworkResultHandler<Boolean> cancelAllViewHistory(@Body ModuleGroup body);

        /**
         * Pages by an iteratorParam cursor with a size. A null cursor leaves the parameter out of
         * the query.
         */
        @GET("/api/m/message/y/push/list/v1")
        NetworkResultHandler<MultiPageV2<NotificationMessage>> listPushMessages(
            @Query("iteratorParam") String param, @Query("size") int size);

        /**
         * module is a primitive int and is sent on every call. Only iteratorParam can be left out
         * by passing null.
         */
        @GET("/api/m/social/user/v3/n/viewHistory/list")
        NetworkResultHandler<MultiPageV2<FeedItem>> listViewHistoryV3(
            @Query("iteratorParam") String param, @Query("module") int module, @Query("size") int size);

        @POST("/api/m/social/user/v1/y/viewHistory/cancel/all")
        NetworkResultHandler<Unit> cancelAllViewHistoryV1(@Body ModuleGroup body);

        @POST("/api/m/social/user/v1/y/viewHistory/cancel/list")
        NetworkResultHandler<Unit> cancelViewHistoryListV1(@Body ModuleGroup body);

        @POST("/api/message/y/push/clear")
        NetworkResultHandler<Boolean> clearPush(@Body IdList body);
    }

    /**
     * Has one paged listing.
     */
    public interface DomainHistoryRuleApi {
        /**
         * Pages by offset, with from and count as query values. The item type article.ArticleEntry
         * is written out in full.
         */
        @GET("/api/m/domainHistory/rule/list")
        NetworkResultHandler<MultiPage<article.ArticleEntry>> getHistoryRules(
            @Query("from") int from, @Query("count") int count);
    }

    /**
     * Painting listings by offset and painting periods by id.
     */
    public interface PaintingHistoryApi {
        /**
         * from and count are path segments. formCountPeriod(0, 20) requests
         * ".../painting/page/0/20".
         */
        @GET("/api/m/domainHistory/painting/page/{from}/{count}")
        NetworkResultHandler<FineArtsPainterResponse> formCountPeriod(@Path("from") int from, @Path("count") int count);

        /**
         * Fetches every period for one id, given as a path segment, returning a
         * FineArtsPeriodResponse.
         */
        @GET("/api/m/domainHistory/painting/all/period/{id}")
        NetworkResultHandler<FineArtsPeriodResponse> firstPeriod(@Path("id") String id);
    }

    /**
     * Default and filtered listings are fetched by path or by body. areaId is an int here, while
     * warId is a String.
     */
    public interface WarHistoryApi {
        /**
         * Fetches the children of one entry. All three values are path segments and warId must be
         * non-null.
         */
        @GET("/api/m/war/history/v1/n/defaultAxisChildren/{language}/{areaId}/{warId}")
        NetworkResultHandler<List<WarningItem>> getChildren(
            @Path("language") String language, @Path("areaId") int areaId, @Path("warId") String warId);

        @POST("/api/m/war/history/v1/n/filterAxis")
        NetworkResultHandler<List<WarningItem>> getWarListByFilter(@Body WarningListFilter body);

        /**
         * With ("cn", 3, 0, 20) this requests ".../defaultAxis/cn/3/0/20".
         */
        @GET("/api/m/war/history/v1/n/defaultAxis/{language}/{areaId}/{from}/{count}")
        NetworkResultHandler<List<WarningItem>> getWarListByDefault(
            @Path("language") String language, @Path("areaId") int areaId, @Path("from") int from, @Path("count") int count);

        /**
         * Posts a WarningPeriodFilter and returns one WarningArea, the same type as
         * getPeriodByDefault.
         */
        @POST("/api/m/war/history/v1/n/filterPeriod")
        NetworkResultHandler<WarningArea> getPeriodByFilter(@Body WarningPeriodFilter body);

        @GET("/api/m/war/history/v1/n/areas/{language}")
        NetworkResultHandler<List<WarningRegion>> getAreaList(@Path("language") String language);

        /**
         * warId is a query value here, not a path segment, so a null warId requests just the
         * language and area.
         */
        @GET("/api/m/war/history/v1/n/defaultPeriod/{language}/{areaId}")
        NetworkResultHandler<WarningArea> getPeriodByDefault(
            @Path("language") String language, @Path("areaId") int areaId, @Query("warId") String warId);
    }

    /**
     * These base URLs apply to every call in LorroRaApi, chosen by netType "preview" or
     * "release". ValviTorApi and DomainHistoryApi repeat the same pair, so moving the host
     * means editing all three.
     */
    @BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://topic-preview.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://topic.example", netType = "release"),
    })
    public interface LorroRaApi {
        // The body is declared as the concrete HashMap type, so callers must build a HashMap, not
        // just any Map. Each key maps to a list of CountryItem.
        @POST("/api/m/lorroRa/v1/n/countryList/personalized/save/{language}")
        NetworkResultHandler<Unit> saveUserSelect(
                @Body HashMap<String, List<app.country.model.ContinentCountryIndex.CountryItem>> body, @Path("language") String language);

        // All three ids are path segments, so none may be null.
        @GET("/api/m/lorroRa/v1/n/eventChildren/{language}/{countryId}/{eventId}")
        NetworkResultHandler<List<EventBean>> getChildren(
                @Path("language") String language, @Path("countryId") String countryId, @Path("eventId") String eventId);

        // relatedId is the only optional value. With relatedId null, ("cn","1",0,20,null) requests
        // ".../eventAxis/cn/1/0/20".
        @GET("/api/m/lorroRa/v1/n/eventAxis/{language}/{countryId}/{from}/{count}")
        NetworkResultHandler<List<EventBean>> getLorroRaEventList(
                @Path("language") String language, @Path("countryId") String countryId, @Path("from") int from, @Path("count") int count,
                @Query("relatedId") String relatedId);

        // The result events.CountryList is written out in full because it is not imported.
        @GET("/api/m/lorroRa/v1/n/countryList/personalized/all/{language}")
        NetworkResultHandler<events.CountryList> getCountryList(@Path("language") String language);

        // This path is under "/api/m/worldHistory", but it still uses the host pair set on
        // LorroRaApi.
        @POST("/api/m/worldHistory/v1/n/filterPeriod")
        NetworkResultHandler<LocationInfo> getLorroRaFilterPeriod(@Body EventQuery body);

        // eventId and relatedId are optional query values, left out when null.
        @GET("/api/m/lorroRa/v1/n/periodInfo/{language}/{countryId}")
        NetworkResultHandler<LocationInfo> getLorroRaPeriod(
                @Path("language") String language, @Path("countryId") String countryId, @Query("eventId") String eventId,
                @Query("relatedId") String relatedId);

        // Posts a PagedEventQuery, while getLorroRaFilterPeriod posts an EventQuery.
        @POST("/api/m/worldHistory/v1/n/filterAxis")
        NetworkResultHandler<List<EventBean>> getLorroRaWithFilter(@Body PagedEventQuery body);
    }

    /**
     * The EventBean written out in full here is the valtaNex one, not the imported lorroRa
     * EventBean.
     */
    public interface BigEventApi {
        /**
         * Both values are path segments; eventId must be non-null.
         */
        @GET("/api/m/bigEvent/v1/n/defaultAxisChilds/{language}/{eventId}")
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean>> getChildItem(
                @Path("language") String language, @Path("eventId") String eventId);

        @POST("/api/m/bigEvent/v1/n/filterAxis")
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean>> getValtaNexWithFilter(@Body FilterRequest body);

        /**
         * Two methods share the name getValtaNexPeriods. Java picks this POST for a PeriodRequest
         * argument and the GET below for (String, String).
         */
        @POST("/api/m/bigEvent/v1/n/filterPeriod")
        NetworkResultHandler<LocationInfo> getValtaNexPeriods(@Body PeriodRequest body);

        /**
         * from and count are int path segments, so ("cn", 0, 20) requests
         * ".../defaultAxis/cn/0/20".
         */
        @GET("/api/m/bigEvent/v1/n/defaultAxis/{language}/{from}/{count}")
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean>> getValtaNexDefault(
                @Path("language") String language, @Path("from") int from, @Path("count") int count);

        /**
         * eventId is an optional query value; passing null requests only
         * ".../defaultPeriod/{language}".
         */
        @GET("/api/m/bigEvent/v1/n/defaultPeriod/{language}")
        NetworkResultHandler<LocationInfo> getValtaNexPeriods(@Path("language") String language, @Query("eventId") String eventId);
    }

    /**
     * Has one call that registers for push.
     */
    public interface PushRegisterApi {
        /**
         * The JSONObject body is shaped by the caller. The result type is Like, from the user
         * content package.
         */
        @POST("/api/m/push/v1/n/register")
        NetworkResultHandler<Like> registerPush(@Body JSONObject body);
    }

    /**
     * viewUgc and viewUgcNewest use the same path ("ugc/v1/y/view") with different
     * query names. The path "ugc/v1/y/del" is declared here and also in
     * ContentApi.deleteUgcArticle, with a different signature there.
     */
    public interface UgcArticleApi {
        /**
         * The article fields go in the JSONObject body and createType goes as a query value.
         * createType is a primitive int and is always sent.
         */
        @POST("/api/m/article/ugc/v1/y/edit")
        NetworkResultHandler<ArticleIdentity> editUgc(@Body JSONObject body, @Query("createType") int createType);

        /**
         * Returns a bare List of ArticleAuthor for one article id.
         */
        @GET("/api/m/article/ugc/v1/n/authors")
        NetworkResultHandler<List<ArticleAuthor>> listAuthors(@Query("id") String id);

        /**
         * The body is a plain String, so how it is written depends on the converter registered
         * with Retrofit. The result is an Integer.
         */
        @POST("/api/m/article/ugc/v1/y/del")
        NetworkResultHandler<Integer> deleteUgc(@Query("ugcId") String ugcId, @Body String body);

        /**
         * Any of the three query values may be null and is then left out of the request.
         */
        @GET("/api/m/article/ugc/v1/y/view")
        NetworkResultHandler<app.community.article.ArticleDetail> viewUgc(@Query("articleId") String articleId, @Query("itemId") String itemId,
                                                            @Query("lang") String lang);

        /**
         * Selects by id plus an int newest flag, while the overload above selects by articleId,
         * itemId and lang. Both return the article's ArticleDetail.
         */
        @GET("/api/m/article/ugc/v1/y/view")
        NetworkResultHandler<app.community.article.ArticleDetail> viewUgcNewest(@Query("id") String id, @Query("newest") int newest);

        /**
         * Takes no arguments and returns a bare List of AuditStatusInfo.
         */
        @GET("/api/m/article/ugc/v1/y/audit/count")
        NetworkResultHandler<List<AuditStatusInfo>> listAuditCount();

        /**
         * auditStatus is a boxed Integer. Passing null leaves it out, so the request then has only
         * page and size.
         */
        @GET("/api/m/article/ugc/v1/y/audit/info")
        NetworkResultHandler<MultiPage<app.community.AuditInfo>> listAuditInfo(@Query("auditStatus") Integer auditStatus, @Query("page") int page,
                                                                        @Query("size") int size);
    }

    /**
     * userId is a primitive long here, while most user ids elsewhere are Strings. All three calls
     * share CreationPage and page by a nextPageParam string.
     */
    public interface FavorListApi {
        /**
         * userId is sent as a decimal number, for example "?userId=42&type=...". Passing null for
         * type or nextPageParam leaves that value out.
         */
        @GET("/api/m/social/n/v6/favor/list")
        NetworkResultHandler<CreationPage> getUserFavor(@Query("userId") long userId, @Query("type") String type, @Query("nextPageParam") String param);

        /**
         * Same parameters and result as getUserFavor, but read from the like list.
         */
        @GET("/api/m/social/user/v4/n/like/list")
        NetworkResultHandler<CreationPage> getUserLiking(@Query("userId") long userId, @Query("type") String type, @Query("nextPageParam") String param);

        /**
         * The Java parameter type goes out under the query name contentType.
         */
        @GET("/api/m/userCenter/n/content/listByUserId/v2")
        NetworkResultHandler<CreationPage> getUserCreation(@Query("userId") long userId, @Query("contentType") String type, @Query("nextPageParam") String param);
    }

    /**
     * A user's essence, articles, posts, likes, comments, videos and blacklist. Listing calls page
     * either by path page and size or by a cursor string.
     */
    public interface ContentApi {
        /**
         * Pages by a nextPageParam cursor. language is a query value here rather than a path
         * segment.
         */
        @GET("/api/m/social/user/y/essence/list")
        NetworkResultHandler<ResponseInsights> listEssence(@Query("language") String language, @Query("nextPageParam") String param);

        /**
         * With ("cn","5",1,20) this requests ".../article/cn/5/1/20". Every segment must be
         * non-null.
         */
        @GET("/api/m/social/user/v3/n/article/{language}/{userId}/{page}/{size}")
        NetworkResultHandler<MultiPage<PostArticleBean>> listArticles(
            @Path("language") String language, @Path("userId") String userId, @Path("page") int page, @Path("size") int size);

        /**
         * Cursor-paged counterpart of listArticles, using nextPageParam and count. It has no
         * userId.
         */
        @GET("/api/m/social/user/v3/y/article/list")
        NetworkResultHandler<MultiPagePangXin<PostArticleBean>> listArticleCursor(@Query("nextPageParam") String param, @Query("count") int count);

        /**
         * deleteArticle sits under "/api/article"; deleteArticleV2 sits under "/api/m/article/v2"
         * and takes a different body.
         */
        @POST("/api/article/delete")
        NetworkResultHandler<String> deleteArticle(@Body DeleteArticleRequest body);

        /**
         * Deletes the posts named in a PostIds body and returns a String.
         */
        @POST("/api/m/social/user/v1/y/post/delete")
        NetworkResultHandler<String> deletePost(@Body PostIds body);

        /**
         * Pages by page and size path segments and returns MultiPage<CardBean>.
         */
        @GET("/api/m/social/user/v1/n/like/{language}/{userId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CardBean>> listLikedPosts(
            @Path("language") String language, @Path("userId") String userId, @Path("page") int page, @Path("size") int size);

        /**
         * Lists the caller's blacklist. addBlack and cancelBlack below take BlackUserRequest
         * bodies.
         */
        @GET("/api/m/social/v1/y/black/list/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<BlacklistUser>> listBlacklist(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * Counts one user's content. Both values are path segments, with the literal "count"
         * between them.
         */
        @GET("/api/m/social/user/v3/n/content/{language}/count/{userId}")
        NetworkResultHandler<ContentStats> countContent(@Path("language") String language, @Path("userId") String userId);

        /**
         * This path and listCommentCursor below start with "/api/social" rather than "/api/m/social".
         */
        @GET("/api/social/user/v3/y/like/list")
        NetworkResultHandler<MultiPageV2<CardBean>> listLikeCursor(@Query("language") String language, @Query("size") int size,
                                                                @Query("iteratorParam") String param);

        /**
         * Deletes through an ArticleAuditRequest body. The reply carries no data.
         */
        @POST("/api/m/article/v2/y/delete")
        NetworkResultHandler<Unit> deleteArticleV2(@Body ArticleAuditRequest body);

        /**
         * Pages by an iteratorParam cursor. A null cursor leaves the parameter out.
         */
        @GET("/api/social/user/v3/y/comment/list")
        NetworkResultHandler<MultiPageV2<CommentItem>> listCommentCursor(@Query("language") String language, @Query("size") int size,
                                                                      @Query("iteratorParam") String param);

        @POST("/api/m/social//v2/comment/delete")
        NetworkResultHandler<UserCommentDeleteResult> deleteComment3(@Body CommentRequest body);

        /**
         * cancelBlack and addBlack post the same BlackUserRequest and both return Unit.
         */
        @POST("/api/m/social/v1/y/black/cancel")
        NetworkResultHandler<Unit> cancelBlack(@Body BlackUserRequest body);

        /**
         * Lists the caller's own posts with no userId, paged by path segments.
         */
        @GET("/api/m/social/user/v2/y/post/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<PostArticleBean>> listPosts(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * Same path as UgcArticleApi.deleteUgc, but this one takes no body and returns a
         * String instead of an Integer.
         */
        @POST("/api/m/article/ugc/v1/y/del")
        NetworkResultHandler<String> deleteUgcArticle(@Query("ugcId") String ugcId);

        /**
         * minCreateTime is a boxed Long and is left out when null, so a first load can pass null
         * and later loads pass the oldest time seen.
         */
        @GET("/api/m/user/v1/y/video/list")
        NetworkResultHandler<ContentPage> listVideos(
                @Query("minCreateTime") Long minCreateTime, @Query("count") int count);

        /**
         * Adds the user in the BlackUserRequest body to the blacklist.
         */
        @POST("/api/m/social/v1/y/black")
        NetworkResultHandler<Unit> addBlack(@Body BlackUserRequest body);
    }

    /**
     * MonumentApi has its own preview/release host pair, separate from the pair shared by
     * LorroRaApi, ValviTorApi and DomainHistoryApi.
     */
    @BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://graph-preview.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://graph.example", netType = "release"),
    })
    public interface MonumentApi {
        // guideId is an optional query value. language and monumentId are path segments.
        @GET("/api/m/monument/v1/n/guide/directory/{language}/{monumentId}")
        NetworkResultHandler<List<MonumentItem>> listGuideDirectory(
            @Path("language") String language, @Path("monumentId") String monumentId, @Query("guideId") String guideId);

        // As with LorroRaApi.saveUserSelect, the body must be a concrete HashMap that maps each
        // key to a list of CountryItem.
        @POST("/api/m/monument/v1/n/user/country/update/{language}")
        NetworkResultHandler<Unit> updateUserCountry(
            @Path("language") String language, @Body HashMap<String, List<ContinentCountryIndex.CountryItem>> body);

        // Both values are path segments, and the method carries @Encrypt.
        @GET("/api/m/monument/v1/n/info/{language}/{id}")
        @Encrypt
        NetworkResultHandler<MonumentDetail> getMonumentInfo(@Path("language") String language, @Path("id") String id);

        // countryId is an optional query value. With null, ("cn",1,20,null) requests
        // ".../list/cn/1/20".
        @GET("/api/m/monument/v1/n/list/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<ItemDetail>> listMonuments(
            @Path("language") String language, @Path("page") int page, @Path("size") int size, @Query("countryId") String countryId);

        // Returns MonumentRelatedInfo from the app.monument.guide package, not the
        // bean.MonumentRelatedInfo that listCorrelation pages.
        @GET("/api/m/monument/v1/n/guide/info/{language}/{monumentId}")
        @Encrypt
        NetworkResultHandler<MonumentRelatedInfo> getGuideInfo(@Path("language") String language, @Path("monumentId") String monumentId,
                                                               @Query("guideId") String guideId);

        // Returns the boards and countries together in one BannerData.
        @GET("/api/m/monument/v1/n/listBoardAndCountry/{language}")
        NetworkResultHandler<BannerData> listBoardCountry(@Path("language") String language);

        // The board detail is on v2 while the other monument calls here use v1.
        @GET("/api/m/monument/v2/n/boardInfo/{language}/{id}")
        NetworkResultHandler<MonumentBoardDetail> getMonumentBoardDetail(@Path("language") String language, @Path("id") String id);

        // bean.MonumentRelatedInfo is written out in full because the imported MonumentRelatedInfo
        // is a different class.
        @GET("/api/m/monument/v1/n/correlation/{language}/{itemId}/{page}/{size}")
        NetworkResultHandler<MultiPage<bean.MonumentRelatedInfo>> listCorrelation(
            @Path("language") String language, @Path("itemId") String itemId, @Path("page") int page, @Path("size") int size);

        // The path segment and parameter name are spelled "langauage", and Retrofit matches them
        // by that exact name.
        @GET("/api/m/monument/v1/n/listBoard/{langauage}/{page}/{size}")
        NetworkResultHandler<MultiPage<BoardItem2>> listBoards(
            @Path("langauage") String langauage, @Path("page") int page, @Path("size") int size);
    }

    /**
     * Uses the same preview and release host pair as LorroRaApi. CardBean is written out in
     * full because the imported CardBean belongs to the cards package and is a different class.
     */
    @BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://topic-preview.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://topic.example", netType = "release"),
    })
    public interface ValviTorApi {
        // date is a path segment, so the caller must give it in whatever text form the server
        // expects.
        @GET("/api/m/valviTor/v1/n/{language}/{date}")
        @Streaming
        Observable<NetBaseBean<ArrayList<com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean>>> getTodayCards(@Path("language") String language,
                                                                                                               @Path("date") String date);

        // type is a primitive int query value and is sent on every call.
        @GET("/api/m/valviTor/v1/n/date/list/{language}")
        @Streaming
        Observable<NetBaseBean<ArrayList<String>>> listTodayDates(@Path("language") String language, @Query("type") int type);

        // date and type are optional query values here, unlike getTodayCards where date is a path
        // segment.
        @GET("/api/m/valviTor/v1/n/{language}")
        @Streaming
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean>> listTodayCards(@Path("language") String language,
                                                                                                               @Query("date") String date, @Query("type") String type,
                                                                                                               @Query("size") int size);
    }

    /**
     * Hot words, suggestions and searches for several domains, plus a search report and a forum
     * search.
     */
    public interface SearchDomainApi {
        /**
         * The chronology and universe hot-word and suggestion calls return the
         * Observable<NetBaseBean<...>> form, while the search calls return NetworkResultHandler.
         */
        @GET("/api/m/special/chronology/n/search-hotWords")
        Observable<NetBaseBean<List<String>>> getChronologyHotWords();

        /**
         * searchUniverse and searchChronology take JSONObject bodies and return
         * PageObject<SearchResultItem>.
         */
        @POST("/api/m/special/universe2d/n/search")
        NetworkResultHandler<PageObject<SearchResultItem>> searchUniverse(@Body JSONObject body);

        @POST("/api/m/special/chronology/n/search")
        NetworkResultHandler<PageObject<SearchResultItem>> searchChronology(@Body JSONObject body);

        /**
         * Pages by page and size query values. serviceType and query are left out when null.
         */
        @GET("/api/m/search/domainHistory/sug/list")
        Observable<NetBaseBean<MultiPage<String>>> getTaldeMexSug(@Query("serviceType") String serviceType, @Query("query") String query,
                                                          @Query("page") int page, @Query("size") int size);

        @GET("/api/m/special/universe2d/n/search-sug")
        Observable<NetBaseBean<List<String>>> getPillarSug(@Query("text") String text);

        /**
         * getDomainHistory and getDomainHistoryResult post the same SearchParams to the same path,
         * but declare different results, so each caller must pick the method whose type it parses.
         */
        @POST("/api/m/search/domainHistory/getDomainHistory")
        NetworkResultHandler<MultiPageWithKeywords<SearchResultItem>> getDomainHistory(@Body SearchParams body);

        @GET("/api/m/special/universe2d/n/search-hotWords")
        Observable<NetBaseBean<List<String>>> getPillarHotWords();

        /**
         * Returns the same MultiPageWithKeywords<SearchResultItem> as getDomainHistory, from a
         * different path.
         */
        @POST("/api/m/search/timeAxisV2/getSearchResult")
        NetworkResultHandler<MultiPageWithKeywords<SearchResultItem>> searchTimeAxis(@Body SearchParams body);

        @POST("/api/m/search/domainHistory/getDomainHistory")
        NetworkResultHandler<DomainSearchResult> getDomainHistoryResult(@Body SearchParams body);

        @GET("/api/m/special/chronology/n/search-sug")
        Observable<NetBaseBean<List<String>>> getChronologySug(@Query("text") String text);

        /**
         * Posts a HistoryRequest to "filterQueryV2" and returns HistoryResponse<HistoryItem>.
         */
        @POST("/api/m/search/domainHistory/filterQueryV2")
        NetworkResultHandler<HistoryResponse<HistoryItem>> filterQuery(@Body HistoryRequest body);

        /**
         * This path has no leading slash. The map is sent as the JSON body, not as query values.
         */
        @POST("api/m/search/hotWords")
        Observable<NetBaseBean<HotWordsBean>> getHistoryHotWords(@Body Map<String, String> params);

        /**
         * Takes a JSONObject body. The reply carries no data.
         */
        @POST("/api/m/special/search/v1/n/report")
        NetworkResultHandler<Unit> reportSearch(@Body JSONObject body);

        /**
         * The body type AnswerActionListener is used as it stands, and the reply is a
         * PostPageBean.
         */
        @POST("/api/m/search/forum/getSearchResultV2")
        NetworkResultHandler<PostPageBean> searchForum(@Body AnswerActionListener body);
    }

    /**
     * Same host pair as LorroRaApi. domainHistoryId is an int in every call here.
     */
    @BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://topic-preview.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://topic.example", netType = "release"),
    })
    public interface DomainHistoryApi {
        // With (7, 1, 20) this requests ".../recommend/article/more/7/1/20".
        @GET("/api/m/domainHistory/n/recommend/article/more/{domainHistoryId}/{page}/{size}")
        NetworkResultHandler<HistoryResponse<RecommendItem>> listRecommendArticleMore(@Path("domainHistoryId") int domainHistoryId, @Path("page") int page, @Path("size") int size);

        // Takes the reading position as its body; there are no path or named values.
        @POST("/api/m/domainHistory/n/location/update")
        NetworkResultHandler<Unit> updateLocation(@Body app.history2.ReadingIdParams body);

        // Posts a HistoryRecommendRequest and returns HistoryResult.
        @POST("/api/m/domainHistory/n/list")
        NetworkResultHandler<HistoryResult> listDomainHistory(@Body HistoryRecommendRequest body);

        // Returns a bare List for one domainHistoryId, while listRecommendArticleMore pages
        // through the same area.
        @GET("/api/m/domainHistory/n/recommend/article/{domainHistoryId}")
        NetworkResultHandler<List<ProfessionalHistoryRecommendItem>> listRecommendArticles(@Path("domainHistoryId") int domainHistoryId);

        // Returns every filter parameter for one domainHistoryId as a single FilterItem.
        @GET("/api/m/domainHistory/n/allParams/{domainHistoryId}")
        NetworkResultHandler<FilterItem> getDomainParams(@Path("domainHistoryId") int domainHistoryId);
    }

    /**
     * The calls whose callers pass named arguments are declared in CommunityPostService.
     */
    public interface CommunityApi extends CommunityPostService {
        /**
         * Posts a SocialActionRequest, the same body type sendLike uses. The reply carries no
         * data.
         */
        @POST("/api/m/social/unlike/send")
        NetworkResultHandler<Unit> sendUnlike(@Body SocialActionRequest body);

        /** 查询置顶话题 */
        @POST("/api/m/social/square/v1/n/topic/top")
        NetworkResultHandler<List<TopicTop>> listTopTopics(@Body JSONObject body);

        /**
         * Takes no arguments and returns Post.TopicList, a nested type of Post.
         */
        @GET("/api/m/post/v2/n/recommend/topic")
        NetworkResultHandler<Post.TopicList> getRecommendTopic();

        /**
         * postId is a path segment and must be non-null.
         */
        @GET("/api/m/post/v3/n/{postId}")
        NetworkResultHandler<Post> getPost(@Path("postId") String postId);

        /**
         * Saves a ReqPostContent and returns a String.
         */
        @POST("/api/m/post/v3/y/save")
        NetworkResultHandler<String> savePost(@Body ReqPostContent body);

        /** 查询热门话题 */
        @GET("/api/m/social/forum/topic/n/hot/list")
        NetworkResultHandler<List<TopicTop>> topicHot(@Query("pageId") int pageId);

        /**
         * Same path as SocialApi.sendCommentV3, but this one posts a SocialItem and returns a
         * CommunityCommentBean.
         */
        @POST("/api/m/social/v3/comment/send")
        NetworkResultHandler<CommunityCommentBean> sendComment(@Body SocialItem body);

        /**
         * Same path as SocialApi.sendLike, with a different body type and a NetworkResultHandler
         * result.
         */
        @POST("/api/m/social/v2/like/send")
        NetworkResultHandler<SocialStatusRequest> sendLike(@Body SocialActionRequest body);
    }

    /**
     * Has one call that saves the agreement state.
     */
    public interface AgreementApi {
        /**
         * A Void payload means only the NetBaseBean wrapper is read from the reply. As with every
         * Observable here, nothing is sent until it is subscribed.
         */
        @POST("/api/m/agreement/v1/n/save")
        Observable<NetBaseBean<Void>> save(@Body ProtocolState body);
    }

    /**
     * Every call here returns the Observable<NetBaseBean<...>> form.
     */
    public interface TerritoryApi {
        /**
         * Posts an UrgeRequestParam under "/api/m/urgeMe", outside the territory prefix, and the
         * reply carries no data.
         */
        @POST("/api/m/urgeMe/v1/n/info")
        Observable<NetBaseBean<Unit>> getUrgeInfo(@Body UrgeRequestParam body);

        /**
         * Posts a GetEventListParam and returns an EventListResponse.
         */
        @POST("/api/m/territory/v1/n/event/getList")
        Observable<NetBaseBean<EventListResponse>> getEventList(@Body GetEventListParam body);

        /**
         * The path has a fixed "cn" segment before eventId, so unlike most detail calls it takes
         * no language parameter.
         */
        @GET("/api/m/territory/v1/n/event/detail/cn/{eventId}")
        Observable<NetBaseBean<EvolveEventDetailBean>> getEventDetail(@Path("eventId") String eventId);
    }

    /**
     * Report types, plus two ways to save a report.
     */
    public interface ReportApi {
        /**
         * Returns the report types for one language as a bare List.
         */
        @GET("/api/m/report/v1/types/{language}")
        NetworkResultHandler<List<ReportType>> listReportTypes(@Path("language") String language);

        /**
         * saveReport is overloaded on its body type. Java picks this one for a ReportRequest and
         * the next one for a ReportBean, and both post to the same path.
         */
        @POST("/api/m/report/v2/save")
        NetworkResultHandler<Unit> saveReport(@Body ReportRequest body);

        @POST("/api/m/report/v2/save")
        NetworkResultHandler<Unit> saveReport(@Body ReportBean body);
    }

    /**
     * Has one call that checks for an app upgrade.
     */
    public interface UpgradeApi {
        /**
         * Takes no arguments. The Observable sends the check only when it is subscribed.
         */
        @GET("/api/notification/m/v1/n/appUpgrade/check")
        Observable<NetBaseBean<Upgrade>> checkUpgrade();
    }

    /**
     * getAllFavorite and getFavoriteList use the same path ("v4/favor/list"); the second adds a
     * String type. Cancelling one favourite takes a single FavorCancelRequest.Item, while
     * deleteFavoriteList takes the whole FavorCancelRequest.
     */
    public interface FavorApi {
        /**
         * getAllFavorite and getFavoriteList share a path; getFavoriteList(p, s, null) sends
         * exactly the same request as getAllFavorite(p, s).
         */
        @GET("/api/m/social/v4/favor/list")
        NetworkResultHandler<MultiPage<CardBean>> getAllFavorite(@Query("page") int page, @Query("size") int size);

        /** 取消所有收藏 */
        @POST("/api/m/social/v2/y/favor/cancel/all")
        NetworkResultHandler<Unit> deleteAllFavorite(@Body FavorCancelAllRequest body);

        /** 取消单个收藏 */
        @POST("/api/m/social/v2/y/favor/cancel")
        NetworkResultHandler<Unit> deleteFavorite(@Body FavorCancelRequest.Item body);

        /**
         * type is a String and is left out of the query when null.
         */
        @GET("/api/m/social/v4/favor/list")
        NetworkResultHandler<MultiPage<CardBean>> getFavoriteList(
            @Query("page") int page, @Query("size") int size, @Query("type") String type);

        /** 取消收藏列表 */
        @POST("/api/m/social/v2/y/favor/cancel/list")
        NetworkResultHandler<Unit> deleteFavoriteList(@Body FavorCancelRequest body);
    }

    /**
     * Likes, comments, social-state checks and favourites, each returning an Observable.
     */
    public interface SocialApi {
        /**
         * Same path as CommunityApi.sendLike, but this one takes a LikeParam and returns
         * LikeResult.
         */
        @POST("/api/m/social/v2/like/send")
        Observable<NetBaseBean<LikeResult>> sendLike(@Body LikeParam body);

        /**
         * sendComment and sendCommentV3 post the same CommentParam and return CommentBean,
         * differing only in the v2 or v3 path.
         */
        @POST("/api/m/social/v2/comment/send")
        @Encrypt
        Observable<NetBaseBean<CommentBean>> sendComment(@Body CommentParam body);

        @POST("/api/m/social/v3/comment/send")
        @Encrypt
        Observable<NetBaseBean<CommentBean>> sendCommentV3(@Body CommentParam body);

        /**
         * checkSocial and checkSocialV3 take the same SocialAllParam and return SocialAllResult;
         * only the version segment differs.
         */
        @POST("/api/m/social/v1/n/check")
        Observable<NetBaseBean<SocialAllResult>> checkSocial(@Body SocialAllParam body);

        @POST("/api/m/social/v3/n/check")
        Observable<NetBaseBean<SocialAllResult>> checkSocialV3(@Body SocialAllParam body);

        /**
         * Sends a FavorParam and returns a FavorResult.
         */
        @POST("/api/m/social/v1/favor/send")
        Observable<NetBaseBean<FavorResult>> favor(@Body FavorParam body);
    }

    /**
     * One id-structure listing and one lookup by ids.
     */
    public interface ZalreVioApi {
        /**
         * The path puts type before language while the parameters are declared language first.
         * Retrofit matches by name, so ("cn","x") requests ".../n/x/cn/v1".
         */
        @GET("/api/m/zalrevio/listIdsStruct/n/{type}/{language}/v1")
        NetworkResultHandler<ZalreVioResponse> getAllZalreVio(@Path("language") String language, @Path("type") String type);

        /**
         * Posts the ids inside a RequestZalreVio and returns a bare List of Article.
         */
        @POST("/api/m/zalrevio/list/n/v1")
        NetworkResultHandler<List<Article>> getZalreVioByIds(@Body RequestZalreVio body);
    }

    /**
     * Music boards, listings, details and musicians. Detail calls take an id query value and list
     * calls take a musicType.
     */
    public interface MusicApi {
        /**
         * Pages by page and pageSize query values. getBillboard below returns the same items
         * unpaged.
         */
        @GET("/api/m/special/music/n/listBoard/page/v2")
        NetworkResultHandler<MultiPage<MusicBillboardItem>> getMusicBillboardList(@Query("musicType") String musicType, @Query("page") int page,
                                                                              @Query("pageSize") int pageSize);

        /**
         * Posts a MusicianBoardRequest and returns MusicianBillboardData.
         */
        @POST("/api/m/music/n/listMusicianBoardDetail/")
        Observable<NetBaseBean<MusicianBillboardData>> getMusicianBoardDetail(@Body MusicianBoardRequest body);

        /**
         * The url is sent as a query value, and Retrofit encodes it, so its own "?" and "&"
         * characters do not break the outer query.
         */
        @GET("/api/m/special/music/n/updateListens/v2")
        Observable<NetBaseBean<Boolean>> updateListens(@Query("url") String url);

        /**
         * Pages by page and pageSize. musicId and mediaType are left out when null.
         */
        @GET("/api/m/special/music/n/medias/v2")
        NetworkResultHandler<MultiPage<ItemMediaAuthorInfoVO>> listMedias(@Query("musicId") String musicId, @Query("mediaType") String mediaType,
                                                                          @Query("page") int page, @Query("pageSize") int pageSize);

        /**
         * Posts a MusicListRequest and returns a MultiPage of MusicItem.
         */
        @POST("/api/m/special/music/n/page/v2")
        Observable<NetBaseBean<MultiPage<MusicItem>>> listMusicPage(@Body MusicListRequest body);

        /**
         * Returns every board item for a musicType unpaged, while getMusicBillboardList pages the
         * same items.
         */
        @GET("/api/m/special/music/n/listBoard/v2")
        Observable<NetBaseBean<List<MusicBillboardItem>>> getBillboard(@Query("musicType") String musicType);

        /**
         * Looks up one board by its boardId query value.
         */
        @GET("/api/m/special/music/n/listMusicBoardDetail/v2")
        Observable<NetBaseBean<MusicBillboardData>> getMusicBillboardDetail(@Query("boardId") String boardId);

        @GET("/api/m/special/music/n/musicdetail/v2")
        @Encrypt
        Observable<NetBaseBean<MusicDetailInfo>> getMusicDetail(@Query("id") String id);

        /**
         * Returns music.MusicAlbumItem, written out in full, the same type that
         * getMusicPeriodsList returns in a list.
         */
        @GET("/api/m/special/music/n/period/detail/v2")
        @Encrypt
        Observable<NetBaseBean<music.MusicAlbumItem>> getMusicPeriod(@Query("id") String id);

        @GET("/api/m/special/music/n/period/list/v2")
        Observable<NetBaseBean<List<music.MusicAlbumItem>>> getMusicPeriodsList(@Query("musicType") String musicType);

        /**
         * getMusicStyle and getMusicalInstrument return the same MusicCategoryItem type, so one
         * view model can show either.
         */
        @GET("/api/m/special/music/n/style/detail/v2")
        @Encrypt
        Observable<NetBaseBean<MusicCategoryItem>> getMusicStyle(@Query("id") String id);

        /**
         * Returns every style for a musicType as a List of MusicCategoryItem.
         */
        @GET("/api/m/special/music/n/style/list/v2")
        Observable<NetBaseBean<List<MusicCategoryItem>>> getMusicStylesList(@Query("musicType") String musicType);

        @GET("/api/m/special/music/n/instrument/detail/v2")
        @Encrypt
        Observable<NetBaseBean<MusicCategoryItem>> getMusicalInstrument(@Query("id") String id);

        /**
         * Returns every instrument for a musicType, in the same MusicCategoryItem type as the
         * styles.
         */
        @GET("/api/m/special/music/n/instrument/list/v2")
        Observable<NetBaseBean<List<MusicCategoryItem>>> getMusicalInstrumentsList(@Query("musicType") String musicType);

        /**
         * Returns music.MusicianListItem, written out in full because it is not imported.
         */
        @GET("/api/m/special/music/n/musicianDetail/v2")
        @Encrypt
        Observable<NetBaseBean<music.MusicianListItem>> getMusician(@Query("id") String id);

        /**
         * Posts music.MusicianListQuery and returns a list of MusicRanking.MusicRankItem.
         */
        @POST("/api/m/special/music/n/musician/list/sort/v2")
        Observable<NetBaseBean<List<music.MusicRanking.MusicRankItem>>> getMusiciansList(@Body music.MusicianListQuery body);
    }

    /**
     * Comment listings and deletion for a social item, each returning an Observable.
     */
    public interface CommentApi {
        /**
         * page and size are path segments and timestamp is a query value. For example,
         * ("cn","8",1,20,null) requests ".../hot/list/cn/8/1/20".
         */
        @GET("/api/m/social/v1/comment/hot/list/{language}/{socialId}/{page}/{size}")
        @Encrypt
        Observable<NetBaseBean<MultiPage<CommentBean>>> listHotComments(@Path("language") String language, @Path("socialId") String socialId,
                                                                 @Path("page") int page, @Path("size") int size, @Query("timestamp") String timestamp);

        /**
         * deleteComment and removeComment share path, body and result, so callers can use either.
         */
        @POST("/api/m/social/v2/comment/delete")
        Observable<NetBaseBean<CommentDeleteResult>> deleteComment(@Body CommentDeleteRequest body);

        /**
         * The same shape as listHotComments without the "hot" segment, under v2 rather than v1.
         */
        @GET("/api/m/social/v2/comment/list/{language}/{socialId}/{page}/{size}")
        @Encrypt
        Observable<NetBaseBean<MultiPage<CommentBean>>> listComments(@Path("language") String language, @Path("socialId") String socialId,
                                                              @Path("page") int page, @Path("size") int size, @Query("timestamp") String timestamp);

        @POST("/api/m/social/v2/comment/delete")
        Observable<NetBaseBean<CommentDeleteResult>> removeComment(@Body CommentDeleteRequest body);
    }

    /**
     * First-entry preferences, node recommendations, dynasty info and map search.
     */
    public interface TimemapApi {
        /**
         * checkFirstEnter and saveFirstEnter read and write the same TimeMapPreferences type.
         */
        @GET("/api/m/item/timemap/firstEnter/check")
        @Encrypt
        Observable<NetBaseBean<TimeMapPreferences>> checkFirstEnter();

        /**
         * listNearbyNodes and filterNodes take the same RecommendSearchRequest and return the same page
         * type; only the path differs.
         */
        @POST("api/m/v2/timemapNode/nearby")
        Observable<NetBaseBean<MultiPage<TimeMapRecommendNode>>> listNearbyNodes(@Body RecommendSearchRequest body);

        /**
         * This path has no leading slash, so it resolves against the base URL's path. It posts a
         * DynastyInfoParam.
         */
        @POST("api/m/territory/v2/n/event/getDynastyInfo")
        Observable<NetBaseBean<DynastyInfo>> getDynastyInfo(@Body DynastyInfoParam body);

        /**
         * Void payload: only the NetBaseBean wrapper is read from the reply.
         */
        @POST("/api/m/item/timemap/firstEnter/save")
        @Encrypt
        Observable<NetBaseBean<Void>> saveFirstEnter(@Body TimeMapPreferences body);

        @POST("api/m/v2/timemapNode/filter")
        Observable<NetBaseBean<MultiPage<TimeMapRecommendNode>>> filterNodes(@Body RecommendSearchRequest body);

        /**
         * Posts a BigMapSearchParams and returns a BigMapSearchResult.
         */
        @POST("/api/m/search/v1/timemapSearch")
        Observable<NetBaseBean<BigMapSearchResult>> searchTimemap(@Body BigMapSearchParams body);
    }

    /**
     * Country time axes, topic axes, channel lists and axis search. Several paths drop the "/m"
     * segment.
     */
    public interface TimeAxisApi {
        /**
         * The parameters are declared id, countryId, language, but the path order is language,
         * countryId, id. Retrofit matches by name, so ("1","2","cn") requests
         * ".../country/cn/2/1".
         */
        @GET("/api/m/timeaxis/v2/country/{language}/{countryId}/{id}")
        @Encrypt
        NetworkResultHandler<AxisInfo> getTimeAxisCountry(@Path("id") String id, @Path("countryId") String countryId, @Path("language") String language);

        /**
         * Sits under "/api/m/index/book" and posts a CountrySelection.
         */
        @POST("/api/m/index/book/v3/n/user/country/update")
        NetworkResultHandler<Unit> updateCountryUser(@Body CountrySelection body);

        /**
         * topicId is a primitive int path segment while axisId is a String.
         */
        @GET("/api/m/timeaxis/mutable/v1/all/{language}/{topicId}/{axisId}")
        NetworkResultHandler<TopicAxisLocation> getMutableAll(
            @Path("language") String language, @Path("topicId") int topicId, @Path("axisId") String axisId);

        /**
         * With ("2", 0, 20, "cn") this requests ".../country/list/cn/2/0/20", filled by name
         * whatever the parameter order.
         */
        @GET("/api/m/timeaxis/v2/country/list/{language}/{countryId}/{from}/{count}")
        @Encrypt
        NetworkResultHandler<List<CountryLine>> listCountryTimeAxis(
            @Path("countryId") String countryId, @Path("from") int from, @Path("count") int count, @Path("language") String language);

        /**
         * Pages topic axes by page and size path segments.
         */
        @GET("/api/m/timeaxis/mutable/v1/topicList/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<Topic>> listTopicAxes(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * Sits under "/api/timeaxis" without "/m". from and count are path segments.
         */
        @GET("/api/timeaxis/v2/list/{language}/{from}/{count}")
        @Encrypt
        NetworkResultHandler<List<TimeLine>> listTimeLines(@Path("from") int from, @Path("count") int count, @Path("language") String language);

        /**
         * Takes no arguments and returns ChannelGroups, the same type saveChannelHistory posts.
         */
        @GET("/api/m/timeaxis/mychannels")
        NetworkResultHandler<ChannelGroups> getMyChannels();

        /**
         * Also outside "/api/m". It takes no arguments and returns every axis as a list.
         */
        @GET("/api/timeaxis/all")
        @Encrypt
        NetworkResultHandler<List<TimeLineItem>> listAllAxes();

        /**
         * Posts a single ChannelGroups.Channel2, not a whole ChannelGroups.
         */
        @POST("/api/m/timeaxis/moreChannels/save")
        NetworkResultHandler<Unit> saveMoreChannels(@Body ChannelGroups.Channel2 body);

        /**
         * The parameters are declared id then language while the path puts language first.
         */
        @GET("/api/timeaxis/v2/all/{language}/{id}")
        @Encrypt
        NetworkResultHandler<AxisListInfo> getAxisAll(@Path("id") String id, @Path("language") String language);

        /**
         * Sits under "/api/m/index/book" and lists the book countries for a language.
         */
        @GET("/api/m/index/book/v3/n/country/list/{language}")
        NetworkResultHandler<CountryGroups> listBookCountries(@Path("language") String language);

        /**
         * With ("cn", 3, 0, 20) this requests ".../mutable/v1/list/cn/3/0/20".
         */
        @GET("/api/m/timeaxis/mutable/v1/list/{language}/{topicId}/{from}/{count}")
        NetworkResultHandler<List<TimeLine>> listMutableTimeLines(
            @Path("language") String language, @Path("topicId") int topicId, @Path("from") int from, @Path("count") int count);

        /**
         * Posts a whole ChannelGroups and returns no data.
         */
        @POST("/api/m/timeaxis/channelList/history/save")
        NetworkResultHandler<Unit> saveChannelHistory(@Body ChannelGroups body);

        /**
         * listTimeAxisIds and listTopicIds return a concrete ArrayList of id strings.
         */
        @GET("/api/m/timeaxis/v2/ids/{language}")
        NetworkResultHandler<ArrayList<String>> listTimeAxisIds(@Path("language") String language);

        /**
         * Only this call in the interface returns the Observable<NetBaseBean<...>> form.
         */
        @GET("/api/m/timeaxis/mutable/v1/id/{axisId}")
        @Encrypt
        Observable<NetBaseBean<TimeLineItem>> getAxisDetail(@Path("axisId") String axisId);

        /**
         * topicId is a primitive int segment, so a numeric 0 is sent as "0".
         */
        @GET("/api/m/timeaxis/mutable/v1/ids/{language}/{topicId}")
        NetworkResultHandler<ArrayList<String>> listTopicIds(@Path("language") String language, @Path("topicId") int topicId);

        /**
         * Sits under "/api/search" without "/m" and posts an AllTimeSugRequest.
         */
        @POST("/api/search/getTimeAxis")
        NetworkResultHandler<SegmentedSearch> searchTimeAxis(@Body AllTimeSugRequest body);
    }

    /**
     * Path saving, relation graphs, family info, recommendations and constellations. Most calls
     * return Observables.
     */
    public interface DrareTecApi {
        /**
         * getSavedABPath returns the same SaveABPathParam type that saveABPath posts, so a saved
         * path can be read back and sent again.
         */
        @GET("/api/m/abPathSave/v1/n/detail/{language}/{id}")
        Observable<NetBaseBean<SaveABPathParam>> getSavedABPath(@Path("language") String language, @Path("id") String id);

        /**
         * getRelationPetal and getRelationList both return RelationShipDetail for a language and
         * id, on different paths.
         */
        @GET("/api/m/item/v1/relationPetal/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<RelationShipDetail>> getRelationPetal(@Path("language") String language, @Path("id") String id);

        /**
         * Posts an ABPathRequest and returns an ABPathResult.
         */
        @POST("/api/m/ab_path/v1")
        @Encrypt
        Observable<NetBaseBean<ABPathResult>> findABPath(@Body ABPathRequest body);

        /**
         * Returns NetworkResultHandler rather than an Observable, with a list of the nested
         * DrareTecBean.RelationBall.
         */
        @GET("/api/m/item/relation/v1/n/typeRelationItems/{language}")
        @Encrypt
        NetworkResultHandler<List<DrareTecBean.RelationBall>> getTypeRelationTop(@Path("language") String language);

        @GET("/api/m/item/v4/relation/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<RelationShipDetail>> getRelationList(@Path("language") String language, @Path("id") String id);

        /**
         * Returns NetworkResultHandler, as getTypeRelationTop does, while the other calls here
         * return Observables.
         */
        @POST("/api/m/familytree/v1/n/getFamilyInfo")
        @Encrypt
        NetworkResultHandler<FamilyInfo> getFamilyInfo(@Body FamilyInfoRequest body);

        /**
         * listABPathRecommend and listRelationRecommendV2 page by path segments and return
         * MultiPage<DrareTecRecommend>.
         */
        @GET("/api/m/recommend/v1/get/abpath/{language}/{page}/{size}")
        Observable<NetBaseBean<MultiPage<DrareTecRecommend>>> listABPathRecommend(@Path("language") String language, @Path("page") int page,
                                                                              @Path("size") int size);

        /**
         * The reply's String payload is the only result of the save.
         */
        @POST("/api/m/abPathSave/v1/n/save")
        @Encrypt
        Observable<NetBaseBean<String>> saveABPath(@Body SaveABPathParam body);

        /**
         * getConstellationRecommend and getConstellationList take only a language.
         */
        @GET("/api/m/relation/v1/n/constellations/recommend/{language}")
        Observable<NetBaseBean<ConstellationRecommend>> getConstellationRecommend(@Path("language") String language);

        @GET("/api/m/recommend/v1/get/relation/{language}/{page}/{size}")
        @Encrypt
        Observable<NetBaseBean<MultiPage<DrareTecRecommend>>> listRelationRecommendV2(@Path("language") String language, @Path("page") int page,
                                                                                @Path("size") int size);

        @GET("/api/m/relation/v1/n/constellations/list/{language}")
        Observable<NetBaseBean<ConstellationList>> getConstellationList(@Path("language") String language);
    }

    /**
     * Continents, countries and period screens.
     */
    public interface AllCountryApi {
        /**
         * Returns a List of Continent for the screen.
         */
        @GET("/api/m/country/v1/all/screen/{language}")
        Observable<NetBaseBean<List<Continent>>> listContinents(@Path("language") String language);

        /**
         * Returns one CountryInfo that covers every country for a language.
         */
        @GET("/api/m/country/v1/all/{language}")
        Observable<NetBaseBean<CountryInfo>> getAllCountries(@Path("language") String language);

        /**
         * Posts a PeriodScreenRequest. The path ends in a slash.
         */
        @POST("/api/m/country/v1/period/screen/")
        Observable<NetBaseBean<List<PeriodScreen>>> listPeriodScreen(@Body PeriodScreenRequest body);
    }

    /**
     * This interface mixes result shapes. The painting list and filter calls return the
     * Observable<NetBaseBean<...>> form, while the board, premium, article and artist calls return
     * NetworkResultHandler.
     */
    public interface PaintingApi {
        /**
         * Posts a LocationPaintingsRequest and returns a page of Painting, the same page type used
         * by the tag and period listings.
         */
        @POST("/api/m/painting/v2/n/homepage/location/list")
        Observable<NetBaseBean<MultiPage<Painting>>> listLocationPaintings(@Body LocationPaintingsRequest body);

        /**
         * Lists the painting periods for one language.
         */
        @GET("/api/m/painting/v2/n/homepage/period/{language}")
        Observable<NetBaseBean<List<PaintingPeriodMain>>> listPeriods(@Path("language") String language);

        /**
         * Posts a LandeZaRequest and returns a MultiPage of Painting.
         */
        @POST("/api/m/painting/v1/homepage/list")
        Observable<NetBaseBean<MultiPage<Painting>>> listLandeZa(@Body LandeZaRequest body);

        /**
         * Sits under "/api/painting" without "/m". Both values are path segments.
         */
        @GET("/api/painting/v2/n/homepage/detail/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<PaintingDetail>> getPaintingDetail(@Path("language") String language, @Path("id") String id);

        @GET(" /api/m/board/v3/n/{page}/{size}")
        NetworkResultHandler<MoreBillboardData> getMorePaintBillboard(@Path("page") int page, @Path("size") int size);

        /**
         * Pages premium paintings by language, page and size path segments.
         */
        @GET("/api/m/painting/v1/n/premium/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<PremiumPainting>> listPremium(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * getAttrs (v2) and getAttrType (v1) take the same type and language segments but return
         * ColumnInfo and PaintingAttrDetail respectively.
         */
        @GET("/api/m/painting/v2/n/attr/{type}/{language}")
        Observable<NetBaseBean<ColumnInfo>> getAttrs(@Path("type") String type, @Path("language") String language);

        /**
         * With ("o1","cn",1,20) this requests ".../painting_feed/o1/cn/1/20".
         */
        @GET("/api/m/search/recommend/painting_feed/{oid}/{language}/{page}/{size}")
        Observable<NetBaseBean<MultiPage<ArtistPainting>>> getPaintingRelatedRecommend(
            @Path("oid") String oid, @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * size is the only path segment, so this call returns one list with no paging cursor.
         */
        @GET("/api/m/board/v2/n/{size}")
        NetworkResultHandler<ArrayList<BoardBean>> listBoardsV2(@Path("size") int size);

        /**
         * Pages by page and size query values rather than path segments.
         */
        @GET("/api/m/search/userrecommend/painting")
        NetworkResultHandler<MultiPage<Painting>> listUserRecommend(@Query("page") int page, @Query("size") int size);

        /** 作品筛选 */
        @POST("/api/m/painting/v1/homepage/filter")
        Observable<NetBaseBean<List<PaintingFilterInfo>>> filterPaintings(@Body PaintingFilterRequest body);

        /**
         * Has a single {id} segment after "attr", so it does not clash with the two-segment
         * getAttrType path.
         */
        @GET("/api/m/painting/v1/n/attr/{id}")
        Observable<NetBaseBean<CategoryDetailsBean>> getAttrDetail(@Path("id") String id);

        /**
         * Posts a TagPaintingsRequest and returns a MultiPage of Painting.
         */
        @POST("/api/m/painting/v1/homepage/tag/list")
        Observable<NetBaseBean<MultiPage<Painting>>> listTagPaintings(@Body TagPaintingsRequest body);

        /**
         * Returns RecommendPaintings for one language.
         */
        @GET("/api/m/painting/v1/n/recommend/{language}")
        NetworkResultHandler<RecommendPaintings> getRecommendPaintings(@Path("language") String language);

        /** 获取图片检索结果 */
        @POST("/api/search/imageMatch_v2")
        Observable<NetBaseBean<MultiPage<Painting>>> matchImage(@Body ImageMatchResultRequest body);

        /**
         * orderType is an int path segment. getPaintingBoardList below takes only boardId.
         */
        @GET("/api/m/board/v1/n/artist/items/{boardId}/{orderType}")
        NetworkResultHandler<PageData<PainterItem>> getPainterBoardList(@Path("boardId") String boardId, @Path("orderType") int orderType);

        /**
         * Takes only a boardId, while getPainterBoardList also takes an orderType.
         */
        @GET("/api/m/board/v1/n/painting/items/{boardId}")
        NetworkResultHandler<PageData<PaintingItem>> getPaintingBoardList(@Path("boardId") String boardId);

        /**
         * Pages one attribute's feed by path segments.
         */
        @GET("/api/m/painting/v1/n/attr/feed/{id}/{page}/{size}")
        Observable<NetBaseBean<MultiPage<Painting>>> listAttrFeed(@Path("id") String id, @Path("page") int page, @Path("size") int size);

        /**
         * The page size segment is named pageSize here rather than size.
         */
        @GET("/api/m/painting/v1/n/artist/paintings/{boardItemId}/{page}/{pageSize}")
        NetworkResultHandler<MultiPage<Painting>> listArtistPaintings(
            @Path("boardItemId") String boardItemId, @Path("page") int page, @Path("pageSize") int pageSize);

        /**
         * Posts a PeriodPaintingsRequest and returns a MultiPage of Painting.
         */
        @POST("/api/m/painting/v1/homepage/period/list")
        Observable<NetBaseBean<MultiPage<Painting>>> listPeriodPaintings(@Body PeriodPaintingsRequest body);

        /**
         * Returns the painting banners for one language as a bare List.
         */
        @GET("/api/m/painting/v1/n/banner/{language}")
        NetworkResultHandler<List<Banner>> getBanners(@Path("language") String language);

        /**
         * category is a path segment ahead of language.
         */
        @GET("/api/m/painting/v1/homepage/filter/{category}/{language}")
        Observable<NetBaseBean<List<FilterGroup>>> getFilterGroups(@Path("category") String category, @Path("language") String language);

        /**
         * The item type article.ArticleItem is written out in full.
         */
        @GET("/api/m/painting/v1/n/articles/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<article.ArticleItem>> listArticles(
            @Path("language") String language, @Path("page") int page, @Path("size") int size);

        /**
         * Returns the painting map entries for one language.
         */
        @GET("/api/m/painting/v1/homepage/timemap/{language}")
        Observable<NetBaseBean<List<PaintingMapInfo>>> getTimemapList(@Path("language") String language);

        @GET("/api/m/painting/v1/n/attr/{type}/{language}")
        Observable<NetBaseBean<PaintingAttrDetail>> getAttrType(@Path("type") String type, @Path("language") String language);

        /**
         * The result artist.Artist is written out in full. The boardItemId is a path segment.
         */
        @GET("/api/m/painting/v1/n/artist/{boardItemId}")
        @Encrypt
        NetworkResultHandler<artist.Artist> getArtistDetail(@Path("boardItemId") String boardItemId);
    }

    /**
     * Country periods, channels, item attachments, relations and link previews.
     */
    public interface CountryPeriodApi {
        /**
         * getLinkItem takes an id query value, while getLinkPreview posts a LinkPreviewRequest.
         * Both return LinkPreviewResponse.
         */
        @GET("/api/m/link/v1/n/item/get")
        Observable<NetBaseBean<LinkPreviewResponse>> getLinkItem(@Query("id") String id);

        /**
         * Posts a CountryOtherParam and returns PeriodChannelInfo.
         */
        @POST("/api/m/country/v2/period/channel/get")
        @Encrypt
        Observable<NetBaseBean<PeriodChannelInfo>> getPeriodChannel(@Body CountryOtherParam body);

        /**
         * getItemAttachPaging and getItemRelation take ItemAttachRequest, while getChannelGroup
         * and getItemAttachList take the no-page variant.
         */
        @POST("/api/m/country/v1/item/attach/paging/get")
        @Encrypt
        Observable<NetBaseBean<Paging>> getItemAttachPaging(@Body ItemAttachRequest body);

        /**
         * Posts CrazyListRequestParams and returns CrazyListInfo.
         */
        @POST("/api/m/country/v1/period/crazylist")
        Observable<NetBaseBean<CrazyListInfo>> getCrazyList(@Body CrazyListRequestParams body);

        /**
         * Returns CountryInfo2 for one language and period.
         */
        @GET("/api/m/country/v2/period/get/{language}/{periodId}")
        @Encrypt
        Observable<NetBaseBean<CountryInfo2>> getPeriodDetail(@Path("language") String language, @Path("periodId") String periodId);

        @POST("/api/m/country/v1/period/channel/group")
        Observable<NetBaseBean<List<ChannelGroup>>> getChannelGroup(@Body ItemAttachRequestWithOutPage body);

        @POST("/api/m/country/v1/item/attach/get")
        @Encrypt
        Observable<NetBaseBean<List<ItemAttachGroup>>> getItemAttachList(@Body ItemAttachRequestWithOutPage body);

        @GET("/api/m/country/v1/allPeriods/{id}")
        @Retry(count = 2)
        Observable<NetBaseBean<List<Period>>> getAllPeriods(@Path("id") String id);

        /**
         * Fetches one period's content by a periodId path segment.
         */
        @GET("/api/m/country/v1/period/content/get/{periodId}")
        @Encrypt
        Observable<NetBaseBean<PeriodContent>> getContentByPeriodId(@Path("periodId") String periodId);

        /**
         * Returns a List of Period, the same element type as getAllPeriods and listRegimes.
         */
        @GET("/api/m/country/v1/period/leaders/getAll/{periodId}")
        @Encrypt
        Observable<NetBaseBean<List<Period>>> getLeadersByPeriodId(@Path("periodId") String periodId);

        /**
         * Returns the events of one period as a List of Event.
         */
        @GET("/api/m/country/v1/period/event/get/{language}/{periodId}")
        @Encrypt
        Observable<NetBaseBean<List<Event>>> listPeriodEvents(@Path("language") String language, @Path("periodId") String periodId);

        @GET("/api/m/country/v1/allRegimes/{id}")
        Observable<NetBaseBean<List<Period>>> listRegimes(@Path("id") String id);

        @POST("/api/m/country/v1/item/relation/get")
        @Encrypt
        Observable<NetBaseBean<GraphList>> getItemRelation(@Body ItemAttachRequest body);

        @POST("/api/m/link/v1/get")
        Observable<NetBaseBean<LinkPreviewResponse>> getLinkPreview(@Body LinkPreviewRequest body);
    }

    /**
     * Home icon bar, templates, follow feed and recommendations.
     */
    public interface HomepageNewApi {
        /** 获取iconBar数据 */
        @GET("api/m/homeservice/v2/n/listIconBar")
        NetworkResultHandler<IconBarData> listIconBar();

        /**
         * getTemplateContent and listSubmodules take JSONObject bodies shaped by the caller.
         */
        @POST("/api/m/homeservice/v4/n/template/content")
        NetworkResultHandler<TemplateContentPage> getTemplateContent(@Body JSONObject body);

        /**
         * Posts a FollowFeedRequest and returns FollowFeedResponse.
         */
        @POST("/api/m/social/n/attention/list/v2")
        NetworkResultHandler<FollowFeedResponse> listAttentionV2(@Body FollowFeedRequest body);

        /**
         * getFeedRecommendV13 and getFeedRecommendV14 post the same HomeFeedRequest and return
         * HomeFeedPage; only the version differs. Both paths lack a leading slash.
         */
        @POST("api/m/homeservice/v13/n/feed/recommend")
        NetworkResultHandler<HomeFeedPage> getFeedRecommendV13(@Body HomeFeedRequest body);

        /**
         * Returns TemplateAlbumPage from a JSONObject body.
         */
        @POST("/api/m/homeservice/v2/n/submodule/list")
        NetworkResultHandler<TemplateAlbumPage> listSubmodules(@Body JSONObject body);

        @POST("api/m/homeservice/v14/n/feed/recommend")
        NetworkResultHandler<HomeFeedPage> getFeedRecommendV14(@Body HomeFeedRequest body);
    }

    /**
     * Has one paged feed call.
     */
    public interface HomeApi {
        /**
         * With ("cn",1,20) this requests ".../getFeed/cn/1/20".
         */
        @GET("/api/m/homepage/v2/n/getFeed/{language}/{page}/{size}")
        NetworkResultHandler<FeedPage> getFeed(@Path("language") String language, @Path("page") int page, @Path("size") int size);
    }

    /**
     * Login, SMS, tickets, token refresh, banners and binding state. The result shapes vary from
     * call to call.
     */
    public interface AuthApi {
        /**
         * getAppTicket and getTicket return raw Strings, so callers get the ticket text with no
         * wrapper fields.
         */
        @GET("/api/m/social/auth/v1/y/tortatix/app/ticket")
        NetworkResultHandler<String> getAppTicket();

        /**
         * Sits under "/api/auth" without "/m". It returns a String payload inside NetBaseBean.
         */
        @POST("/api/auth/w1/n/login")
        Observable<NetBaseBean<String>> login(@Body LoginRequest body);

        /**
         * smsCheck and wechatLogin both return AuthResult, so one handler can process either login
         * route.
         */
        @POST("/api/m/auth/v1/n/sms/check")
        Observable<NetBaseBean<AuthResult>> smsCheck(@Body CheckSmsParam body);

        @GET("/api/m/social/auth/v1/y/tortatix/user")
        NetworkResultHandler<String> getTicket();

        @POST("/api/m/auth/v1/n/weixin")
        Observable<NetBaseBean<AuthResult>> wechatLogin(@Body WechatAuthParam body);

        /**
         * This path has no leading slash and sits under homeservice, though it is declared here.
         */
        @GET("api/m/homeservice/v3/n/adBanner/list")
        Observable<NetBaseBean<List<Banner>>> listAdBanners();

        /**
         * Takes a JSONObject body and returns no data.
         */
        @POST("/api/m/social/user/recommend/switch/save")
        NetworkResultHandler<Unit> saveIndividuality(@Body JSONObject body);

        @GET("/api/m/social/wx/v1/y/getBindInfo")
        NetworkResultHandler<SubscribeStatus> getBindInfo();

        /**
         * Takes a JSONObject body and returns a LoginResult.
         */
        @POST("/api/m/social/auth/n/login/v3")
        NetworkResultHandler<LoginResult> tortatixLogin(@Body JSONObject body);

        /**
         * A POST with no body, so Retrofit sends an empty one. The boxed Boolean may be null.
         */
        @POST("/api/m/social/auth/v1/y/user/popup/save")
        NetworkResultHandler<Boolean> saveBindState();

        /**
         * A Void payload, so only the NetBaseBean wrapper is read.
         */
        @POST("/api/m/auth/v1/n/sms/send")
        Observable<NetBaseBean<Void>> sendSms(@Body SendSmsParam body);

        /**
         * Takes no arguments and returns the new value as a String.
         */
        @GET("/api/m/auth/v1/refresh")
        Observable<NetBaseBean<String>> refresh();
    }

    @SecondaryServer
    public interface GisApi {
        /**
         * q and itemid_country are query values, each left out when null.
         */
        @GET("dlsgis/api/search/phantasm")
        Observable<NetBaseBean<SearchGISResult>> searchPhantasm(
            @Query("q") String q, @Query("itemid_country") String itemidCountry);

        /**
         * h is a primitive int and is sent on every call.
         */
        @GET("dlsgis/api/timeline")
        Observable<NetBaseBean<MapTimeLine>> getMapTimeLine(@Query("h") int h);

        @GET("dlsgis/api/tile/purification")
        @Retry(count = 2)
        Observable<NetBaseBean<MapList<OidLayerInfo>>> getLayerInfoByOids(@Query("oids") String oids);

        /**
         * Both layer calls return MapList wrappers, one of OidLayerInfo and the other of
         * LayerInfo.
         */
        @GET("dlsgis/api/tile/base")
        Observable<NetBaseBean<MapList<LayerInfo>>> getLayerInfosByType(@Query("q") String q);

        /**
         * getTaskObjects and getMapObjectList post the same GetMapObjectParam and return the same
         * MapList<MapObject>.
         */
        @POST("dlsgis/api/task/objectlist")
        Observable<NetBaseBean<MapList<MapObject>>> getTaskObjects(@Body GetMapObjectParam body);

        @POST("dlsgis/api/objectlist")
        Observable<NetBaseBean<MapList<MapObject>>> getMapObjectList(@Body GetMapObjectParam body);

        /**
         * Returns TerritoryRelatedBean from a TerritoryRelatedParam.
         */
        @POST("dlsgis/api/stage/objectlist")
        Observable<NetBaseBean<TerritoryRelatedBean>> getTerritoryRelated(@Body TerritoryRelatedParam body);
    }

    /**
     * Node recommendations, single-node details and same-time nodes for the time map.
     */
    public interface TimemapNodeApi {
        /**
         * Posts a TimeMapNodeRequest and returns TimeMapRecommendations.
         */
        @POST("/api/m/v2/timemapNode/getTimemapNodeRecom")
        Observable<NetBaseBean<TimeMapRecommendations>> getTimemapNodeRecom(@Body TimeMapNodeRequest body);

        /**
         * Fetches one time-map node for a language and id, returning MapKgs.
         */
        @GET("/api/m/item/v1/timemap/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<MapKgs>> getTimemapNode(@Path("language") String language, @Path("id") String id);

        /**
         * Returns a MultiPage of RecommendedNode from a TimeLocationRecomRequest.
         */
        @POST("/api/m/item/v1/timemap/same")
        @Encrypt
        Observable<NetBaseBean<MultiPage<RecommendedNode>>> listSameTimemap(@Body TimeLocationRecomRequest body);
    }

    /**
     * getNotice and getMessage use the same path and request type but declare NoticeBean and
     * MessageBean as results. getTabs and getUserInfoV5 take userId as a long, while getUser
     * takes it as a String.
     */
    public interface UserApi {
        /**
         * Same path and body as MessageApi.getUnreadCount, returned as an Observable.
         */
        @POST("/api/m/message/v5/unread/count")
        Observable<NetBaseBean<MessageNoticeCountBean>> getMessageNoticeCount(@Body MessageModuleRequest body);

        /**
         * userId is a String path segment here and must be non-null.
         */
        @GET("/api/m/social/user/v4/n/userinfo/{userId}")
        NetworkResultHandler<User> getUser(@Path("userId") String userId);

        @POST("/api/m/message/v6/get")
        @Encrypt
        Observable<NetBaseBean<NoticeBean>> getNotice(@Body GetMessageNoticeParam body);

        /**
         * A Void payload; the same request as MessageApi.markRead, which reads the reply as a
         * String.
         */
        @POST("/api/m/message/v5/read")
        Observable<NetBaseBean<Void>> readMessageStatus(@Body ReadMessageBean body);

        /**
         * Posts a UserSaveParam and returns a String.
         */
        @POST("/api/m/auth/v1/y/profile/save")
        NetworkResultHandler<String> saveProfile(@Body UserSaveParam body);

        /**
         * Takes no arguments and returns AchieveInfo.
         */
        @GET("/api/m/social/user/v1/y/achievement")
        NetworkResultHandler<AchieveInfo> getAchievement();

        /**
         * The path segment is named maindId and is matched by that exact name. All three values
         * must be non-null.
         */
        @GET("/api/m/social/v1/n/midpage/comment/{type}/{maindId}/{commentId}")
        NetworkResultHandler<MidpageComment> getPush(
            @Path("type") String type, @Path("maindId") String maindId, @Path("commentId") String commentId);

        @POST("/api/m/message/v6/get")
        @Encrypt
        Observable<NetBaseBean<MessageBean>> getMessage(@Body GetMessageNoticeParam body);

        /**
         * userId is a primitive long, sent as a decimal number.
         */
        @GET("/api/m/userCenter/n/content/count/v2")
        NetworkResultHandler<TabData> getTabs(@Query("userId") long userId);

        /**
         * Like getTabs, takes userId as a long, while getUser takes a String.
         */
        @GET("/api/m/user/v5/n/user/info")
        NetworkResultHandler<UserInfo> getUserInfoV5(@Query("userId") long userId);

        /**
         * Fetches a post draft by its postId path segment.
         */
        @GET("/api/m/post/v2/y/draft/{postId}")
        Observable<NetBaseBean<Post>> postDraft(@Path("postId") String postId);
    }

    /**
     * Has one call that reads an item's intro.
     */
    public interface EntryIntroApi {
        @GET("/api/m/item/v1/intro/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<EntryIntro>> getEntryIntro(@Path("language") String language, @Path("id") String id);
    }

    /**
     * People clustered by age, by time range, and the main clustering data.
     */
    public interface AgeClusteringApi {
        /**
         * All three values are path segments, in the order id, language, type.
         */
        @GET("/api/m/item/v1/clustering/age/{id}/{language}/{type}")
        @Streaming
        Observable<NetBaseBean<List<People>>> getPeopleByPeople(
            @Path("id") String id, @Path("language") String language, @Path("type") String type);

        /**
         * startInternal and end are int path segments placed between id and language. This path
         * has no leading slash.
         */
        @GET("api/m/item/v1/clustering/age/{id}/{startInternal}/{end}/{language}/{type} ")
        @Streaming
        Observable<NetBaseBean<List<People>>> getPeopleByTime(
            @Path("id") String id, @Path("startInternal") int startInternal, @Path("end") int end, @Path("language") String language, @Path("type") String type);

        /**
         * language is the only path segment, and id and type are optional query values.
         */
        @GET("/api/m/item/v1/clustering/{language}")
        @Streaming
        Observable<NetBaseBean<MainData>> getMainData(
                @Path("language") String language, @Query("id") String id, @Query("type") String type);
    }

    /**
     * Two category lists.
     */
    public interface CategoryApi {
        /**
         * listCategories and listCategoriesClustering return the same List of Category from
         * different paths.
         */
        @GET("/api/m/category/v1/list")
        @Streaming
        Observable<NetBaseBean<List<Category>>> listCategories();

        @GET("/api/m/category/v1/list/clustering")
        Observable<NetBaseBean<List<Category>>> listCategoriesClustering();
    }

    /**
     * Has one paged image listing.
     */
    public interface ImageApi {
        /**
         * sort is an int path segment after size. For example, ("cn","4",1,20,0) requests
         * ".../list/cn/4/1/20/0".
         */
        @GET("/api/m/media/v1/image/list/{language}/{itemId}/{page}/{size}/{sort}")
        Observable<NetBaseBean<ImagesInfo>> listImages(@Path("language") String language, @Path("itemId") String itemId,
                                                @Path("page") int page, @Path("size") int size, @Path("sort") int sort);
    }

    /**
     * listBookBoards and listBookBoardsSync use the same path; the first takes a BookBoardRequest
     * and returns the Observable<NetBaseBean<...>> form, the second takes a BookBoardListRequest
     * and returns NetworkResultHandler.
     */
    public interface DorleDorApi {
        /**
         * Returns BookDetail, while getBookNewDetail and getBookDetail return other book types for
         * similar ids.
         */
        @GET("/api/m/index/book/v3/n/detail/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<BookDetail>> getAncientBookDetail(@Path("language") String language, @Path("id") String id);

        /**
         * countryId comes before language in the path.
         */
        @GET("/api/m/index/book/v3/n/filter/{countryId}/{language}")
        Observable<NetBaseBean<List<BookLanguageFilter>>> listBookFilter(@Path("countryId") String countryId, @Path("language") String language);

        /**
         * type is the last path segment here, while in getBookDetail it is the first.
         */
        @GET("/api/m/book/v1/list/{language}/{itemId}/{page}/{size}/{type}")
        @Encrypt
        Observable<NetBaseBean<MultiPage<BookInfo>>> listBookInfos(
                @Path("language") String language, @Path("itemId") String itemId, @Path("page") int page, @Path("size") int size, @Path("type") int type);

        /**
         * listBookTags and listBookListV2 both return BookListResponse from different request
         * types.
         */
        @POST("/api/m/index/book/v1/list/hottags")
        @Encrypt
        Observable<NetBaseBean<BookListResponse>> listBookTags(@Body BookTagRequest body);

        @POST("/api/m/index/book/v2/list")
        @Encrypt
        Observable<NetBaseBean<BookListResponse>> listBookListV2(@Body BookListRequest body);

        /**
         * listBooks and filterBookResult both return SearchResult. The filter body type is written
         * out in full because the imported BookFilterRequest is a different class.
         */
        @POST("/api/m/index/book/v3/n/list")
        Observable<NetBaseBean<SearchResult>> listBooks(@Body CountryStats body);

        @POST("/api/m/index/book/v3/n/filter/result")
        Observable<NetBaseBean<SearchResult>> filterBookResult(
                @Body com.brimemex.dls.marble.moudle.dorleDor.bean.BookFilterRequest body);

        /**
         * type is an int path segment before id.
         */
        @GET("/api/m/book/v1/detail/{type}/{id}")
        @Encrypt
        Observable<NetBaseBean<BookInfo>> getBookDetail(@Path("type") int type, @Path("id") String id);

        /**
         * Posts a GetBookContentParam. The path ends in a slash.
         */
        @POST("/api/m/book/v1/content/")
        Observable<NetBaseBean<BookContent>> getBookContent(@Body GetBookContentParam body);

        /**
         * mode is an int path segment at the end.
         */
        @GET("/api/m/index/book/v3/n/catalogue/{language}/{id}/{mode}")
        @Encrypt
        Observable<NetBaseBean<BookInfo2>> getBookCatalogue(@Path("language") String language, @Path("id") String id, @Path("mode") int mode);

        @POST("/api/m/index/book/v1/n/board/list")
        Observable<NetBaseBean<BookBoardList>> listBookBoards(@Body BookBoardRequest body);

        /**
         * printBookContent and getBookContentV4 post the same BookPageQuery but return PrintCopy
         * and BookContentNew respectively.
         */
        @POST("/api/m/index/book/v3/n/print/content")
        Observable<NetBaseBean<PrintCopy>> printBookContent(@Body BookPageQuery body);

        @POST("/api/m/index/book/v4/n/content")
        @Encrypt
        Observable<NetBaseBean<BookContentNew>> getBookContentV4(@Body BookPageQuery body);

        @POST("/api/m/index/book/v1/n/board/list")
        NetworkResultHandler<BookBoardList> listBookBoardsSync(@Body BookBoardListRequest body);

        /**
         * Takes the imported BookFilterRequest from the book package, not the dorleDor one used by
         * filterBookResult.
         */
        @POST("/api/m/index/book/v2/aggregate")
        @Encrypt
        Observable<NetBaseBean<List<BookFilterInfo>>> aggregateBooks(@Body BookFilterRequest body);

        /**
         * Returns BookNewInfo for one language and id.
         */
        @GET("/api/m/index/book/v2/detail/{language}/{id}")
        @Encrypt
        Observable<NetBaseBean<BookNewInfo>> getBookNewDetail(@Path("language") String language, @Path("id") String id);

        /**
         * Lists the book periods for a country and language as a BookItemList.
         */
        @GET("/api/m/index/book/v3/n/period/{countryId}/{language}")
        Observable<NetBaseBean<BookItemList>> listBookPeriods(@Path("countryId") String countryId, @Path("language") String language);

        /**
         * Returns NetworkResultHandler, as listBookBoardsSync does, while the other calls here
         * return Observables.
         */
        @POST("/api/m/index/book/v1/n/board/detail")
        NetworkResultHandler<BookBoardDetail> getBookBoardDetail(@Body BookBoardDetailRequest body);
    }

    /**
     * Has one paged article listing.
     */
    public interface ArticleApi {
        /**
         * With ("cn","3",1,20) this requests ".../list/cn/3/1/20".
         */
        @GET("/api/m/article/v1/list/{language}/{id}/{page}/{size}")
        Observable<NetBaseBean<ArticleListInfo>> getArticleList(
                @Path("language") String language, @Path("id") String id, @Path("page") int page, @Path("size") int size);
    }

    /**
     * Has one paged painting listing.
     */
    public interface ListApi {
        /**
         * Has the same five segments as ImageApi.listImages but returns PaintingMain.
         */
        @GET("/api/m/painting/v1/list/{language}/{itemId}/{page}/{size}/{sort}")
        Observable<NetBaseBean<PaintingMain>> listPaintingMain(@Path("language") String language, @Path("itemId") String itemId, @Path("page") int page,
                                                        @Path("size") int size, @Path("sort") int sort);
    }

    /**
     * getBigMapSug2 (v2) and getBigMapSug take different request and result types. getPaintingSug
     * and getBookSug share GetPaintingSugParam. getSuggestion and getBigSearchSug share
     * GetSuggestionParam.
     */
    public interface SearchApi {
        /**
         * Posts a GetBigMapSugParam2 and returns BigMapSug2.
         */
        @POST("/api/m/search/v2/timemapSug")
        Observable<NetBaseBean<BigMapSug2>> getBigMapSug2(@Body GetBigMapSugParam2 body);

        /**
         * This path has no leading slash. source is left out when null.
         */
        @GET("api/m/homeservice/hotSearch/v3")
        Observable<NetBaseBean<List<HotWord>>> listHotSearch(@Query("source") String source);

        /**
         * Sits under "/api/search" without "/m" and takes no arguments.
         */
        @GET("/api/search/timemapHotWords")
        Observable<NetBaseBean<List<BigmapHotWord>>> listTimemapHotWords();

        /**
         * getSearchItems, searchAll, searchImage, zalnoMex and searchArticles all post a
         * SearchParam but return different result types.
         */
        @POST("/api/m/search/v2/getItems/")
        Observable<NetBaseBean<SearchItemListInfo>> getSearchItems(@Body SearchParam body);

        /**
         * Posts a SearchParamWithLanguage, unlike the SearchParam calls.
         */
        @POST("/api/m/search/forum/verticalSearchV2")
        Observable<NetBaseBean<MultiPageSearchResult>> searchCommunity(@Body SearchParamWithLanguage body);

        @GET("/api/m/homeservice/learning/sug")
        Observable<NetBaseBean<SearchSug>> getStudySuggestion(@Query("keyword") String keyword);

        /**
         * Sits under the ab_path path but returns DrareTecBean.
         */
        @GET("/api/m/ab_path/v1/{language}/{id}")
        Observable<NetBaseBean<DrareTecBean>> findItemIntroById(@Path("language") String language, @Path("id") String id);

        /**
         * Returns raw JSONObject items, so the caller decides how to read each entry.
         */
        @POST("/api/m/datacenter/search/v7/n/all")
        Observable<NetBaseBean<MultiPage<JSONObject>>> searchAll(@Body SearchParam body);

        @GET("/api/m/search/v1/dynasty/suggestion")
        Observable<NetBaseBean<List<DynastySuggestion>>> getDynastySuggestion(@Query("name") String name);

        /**
         * Pages by page and size query values. keyword is left out when null.
         */
        @GET("/api/m/search/usersearch/verticalSearch")
        Observable<NetBaseBean<MultiPage<SearchUserItem>>> getSearchUser(
                @Query("page") int page, @Query("size") int size, @Query("keyword") String keyword);

        /**
         * Posts an InferQuery and returns pages of InferCard.InferEntry.
         */
        @POST("/api/m/search/v1/familyRels")
        Observable<NetBaseBean<MultiPage<InferCard.InferEntry>>> listFamilyRels(@Body InferQuery body);

        @POST("/api/m/search/v1/mediaimage/")
        Observable<NetBaseBean<List<SearchImageInfo>>> searchImage(@Body SearchParam body);

        @POST("/api/m/search/v1/getSuggestion")
        Observable<NetBaseBean<SearchSuggestionMain>> getSuggestion(@Body GetSuggestionParam body);

        /**
         * Returns a MultiPage of PaintingSug from a GetPaintingSugParam.
         */
        @POST("/api/m/search/v2/paintingSug")
        Observable<NetBaseBean<MultiPage<PaintingSug>>> getPaintingSug(@Body GetPaintingSugParam body);

        @POST("/api/m/search/v2/ancientBookSug")
        Observable<NetBaseBean<MultiPage<BookSug>>> getBookSug(@Body GetPaintingSugParam body);

        /**
         * Posts under "/api/m/datacenter" rather than "/api/m/search", as searchAll does.
         */
        @POST("/api/m/datacenter/search/v2/n/homeSuggestion")
        Observable<NetBaseBean<HomeSuggestionResult>> getBigSearchSug(@Body GetSuggestionParam body);

        /**
         * Posts a SearchParam and returns MultiPageWithKeywords<SearchBookItem>.
         */
        @POST("/api/m/search/v1/relatedbook/")
        Observable<NetBaseBean<MultiPageWithKeywords<SearchBookItem>>> zalnoMex(@Body SearchParam body);

        /**
         * The v1 suggestion call; getBigMapSug2 is the v2 form with its own request and result
         * types.
         */
        @POST("/api/m/search/v1/timemapSug")
        Observable<NetBaseBean<BigMapSug>> getBigMapSug(@Body GetBigMapSugParam body);

        /**
         * Returns articles wrapped with keywords, in the same page type as zalnoMex.
         */
        @POST("/api/m/search/v1/article/")
        Observable<NetBaseBean<MultiPageWithKeywords<ArticleBean>>> searchArticles(@Body SearchParam body);
    }
}
