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
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardDetailResult;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardList;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardRequest;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookCatalogue;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentNew;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentRequest;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookFilterResultRequest;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookItemList;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookLanguageFilter;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPageQuery;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPeriodList;
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups;
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountrySelection;
import com.brimemex.dls.marble.moudle.cards.CardBean;
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean;
import com.brimemex.dls.marble.moudle.category.bean.Category;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.community.bean.CircleInfo2;
import com.brimemex.dls.marble.moudle.community.bean.CommentListResult;
import com.brimemex.dls.marble.moudle.community.bean.CommentRef;
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean;
import com.brimemex.dls.marble.moudle.community.bean.ForumSearchResult;
import com.brimemex.dls.marble.moudle.community.bean.HotSearchBean;
import com.brimemex.dls.marble.moudle.community.bean.Post;
import com.brimemex.dls.marble.moudle.community.bean.PostPageBean;
import com.brimemex.dls.marble.moudle.community.bean.ReqPostContent;
import com.brimemex.dls.marble.moudle.community.bean.SearchForumRequest;
import com.brimemex.dls.marble.moudle.community.bean.SocialActionRequest;
import com.brimemex.dls.marble.moudle.community.bean.SocialItem;
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest;
import com.brimemex.dls.marble.moudle.community.bean.SubscribeStatus;
import com.brimemex.dls.marble.moudle.community.bean.TagBean;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleAuditConfig;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleCreateRequest;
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
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemRelationInfo;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Paging;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodChannelInfo;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodContent;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodSummary;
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
import com.brimemex.dls.marble.moudle.drareTec.model.bean.RelationTypeList;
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
import com.brimemex.dls.marble.moudle.user.content.bean.PostIds;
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
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoDetailRequest;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPointRequest;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoRecordBody;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingMain;
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean;
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.achievement.AchieveInfo;
import app.agreement.ProtocolState;
import app.appeal.AppealRequest;
import app.article.ArticleIdsRequest;
import app.audit2.AuditRecord;
import app.audit2.ProfileInfo;
import app.award.QuestionAnswer;
import app.award.TaskDetail;
import app.award.UserActionResult;
import app.award.UserTaskList;
import app.blacklist.BlacklistUser;
import app.board.data.BannerData;
import app.board.data.ItemDetail;
import app.book.print.PrintContent;
import app.channel2.AxisInfo;
import app.channel2.AxisListInfo;
import app.channel2.ChannelGroups;
import app.channel2.CountryLine;
import app.channel2.TimeAxisSearchRequest;
import app.channel2.TimeAxisSearchResult;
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
import app.domainhistory.HistoryListRequest;
import app.domainhistory.HistoryRecommendRequest;
import app.domainhistory.HistoryRequest;
import app.domainhistory.HistoryResponse;
import app.domainhistory.HistoryResult;
import app.favor.FavorCancelAllRequest;
import app.favor.FavorCancelRequest;
import app.feed3.PagedRequest;
import app.follow.ApiResponse;
import app.follow.BlackUserRequest;
import app.follow.FanUser;
import app.follow.FollowItem;
import app.home.AppConfig;
import app.home.channel.HomeChannels;
import app.home.feed.FollowFeedRequest;
import app.banner.FollowFeedResponse;
import app.home.feed.HomeFeedRequest;
import app.home.iconbar.IconBarData;
import app.knowledge.NodeRequest;
import app.knowledge.RelatedReadingRequest;
import app.knowledge.UgcArticleView;
import app.knowledge.UgcEditResult;
import app.location.FilterRequest;
import app.location.LocationInfo;
import app.location.PeriodRequest;
import app.login.LoginRequest;
import app.login.LoginResult;
import app.media.MediaSearchRequest;
import app.model2.ModuleIdList;
import app.model2.QuizProgress;
import app.model2.Top100Result;
import app.model2.TopnRecord;
import app.monument.board.MonumentBoardDetail;
import app.monument.boardlist.BoardItem2;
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
import app.order2.OrderCancelRequest;
import app.order2.OrderDetail;
import app.order2.OrderPage;
import app.order2.PageQuery;
import app.order2.ProductBundle;
import app.painting.artist.PaintingArtist;
import app.painting.attr.PaintingAttrGroup;
import app.painting.attrdetail.PaintingAttrDetail;
import app.painting.board.ArtistItem;
import app.painting.board.BoardItems;
import app.painting.board.PaintingItem;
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
import app.retrofit.Retry;
import app.search.domain.DomainSearchResult;
import app.search.domain.SearchParams;
import app.search.forum.MultiPageSearchResult;
import app.search.hotword.HotWordsBean;
import app.search.overall.ArticleBean;
import app.search.overall.FamilyRelsRequest;
import app.search.overall.InferCard;
import app.search.user.SearchUserItem;
import app.security.Encrypt;
import app.squarefeed.FeedRecommendPage;
import app.squarefeed.FeedRecommendRequest;
import app.stairs.LearnTabInfo;
import app.stairs.LearningPoint2;
import app.stairs.PointReview;
import app.stairs.PointStarSummary;
import app.study.CourseSchedule;
import app.study.PlanStatus;
import app.territory.EventListResponse;
import app.territory.EvolveEventDetailBean;
import app.territory.TerritoryRelatedBean;
import app.territory.TerritoryRelatedParam;
import app.territory.UrgeInfoRequest;
import app.timeline3.TimelineItem;
import app.timemap.node.TimemapNodeQuery;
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
import app.topn.TopnByTime;
import app.usercenter.FavorListResponse;
import app.usercontent.ArticleAuditInfo;
import app.usercontent.ArticleAuthor;
import app.usercontent.ArticleDeleteRequest;
import app.community.AuditStatusInfo;
import app.community.CommentItem;
import app.community.ContentPage;
import app.community.ContentStats;
import app.usercontent.MidpageComment;
import app.usercontent.UserCommentDeleteRequest;
import app.usercontent.UserCommentDeleteResult;
import app.userlist.KolRank;
import app.userlist.UserPageParams;
import app.video.edit.FileRemoveRequest;
import app.video.edit.VideoDeleteRequest;
import app.video.edit.VideoEditDetail;
import app.video.edit.VideoSaveRequest;
import app.video.edit.VideoSaveResult;
import app.video.player.VideoPlayDetail;
import app.vote.VoteRequest;
import app.vote.VoteResult;
import app.war.AreaItem;
import app.war.FilterAxisRequest;
import app.war.PeriodFilterRequest;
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
import article.bean.InsightSaveResult;
import contribution.ContributionBoard;
import contribution.HotRankItem;
import contribution.LatestRankItem;
import contribution.TopicBoard;
import jk0.z_2;
import jl0.b2_2;
import kv0.a_2;
import kv0.f_2;
import kv0.o_2;
import kv0.s_2;
import kv0.t_2;
import kv0.u_2;
import kv0.w_2;
import kv0.y_2;
import timeaxis.ChannelFeedRequest;
import timeaxis.TimeAxisInfo;
import timeaxis.TimeAxisNode;
import timeaxis.TimeAxisNode2;
import timeaxis.TimeAxisNodeGroup;
import timeaxis.TimeAxisRef;
import timeaxis.TimeAxisSortRequest;

/**
 * One nested interface per feature area. Each method pairs a path string with its parameters and
 * the payload type callers receive. Several paths are declared more than once, in one interface or
 * across interfaces, with different parameters or payload types. A server-side change to one path
 * can therefore touch more than one method here.
 */
public class MarbleApiService {
    /**
     * A single call with a SubscribeMessageRequest body and no other arguments.
     */
    public interface SubscribeMessageApi {
        @o_2("/api/m/social/wx/v1/n/sendSubscribeMessage")
        NetworkResultHandler<b2_2> sendSubscribeMessage(@a_2 SubscribeMessageRequest body);
    }

    /**
     * Point state and point detail are both keyed by the same pointId string, but they live under
     * different prefixes ("special/vLadder/point" and "vLadder/v1/n/point"). Moving one prefix
     * does not move the other.
     */
    public interface LadderPointApi {
        @f_2("/api/m/special/vLadder/point/state/get")
        NetworkResultHandler<LearnTabInfo> getPointState(@t_2("pointId") String pointId);

        @f_2("/api/m/vLadder/v1/n/point/detail")
        NetworkResultHandler<LearningPoint2> getPointDetail(@t_2("pointId") String pointId);

        /**
         * The request type (PointStarSummary) and the result type (PointReview) differ, so the
         * caller gets a review object back, not the summary it sent.
         */
        @o_2("/api/m/special/vLadder/point/saveUserScore")
        NetworkResultHandler<PointReview> saveUserScore(@a_2 PointStarSummary body);
    }

    /**
     * The remove, delete and save calls each take their own request type. Only getEditDetail is
     * keyed by plain strings.
     */
    public interface VideoEditApi {
        @o_2("/api/m/video/v1/y/file/remove")
        NetworkResultHandler<String> removeFile(@a_2 FileRemoveRequest body);

        /**
         * Both the video id and an auditId are passed, under the names "id" and "auditId". Each
         * must be supplied, even if null, because Java has no default arguments.
         */
        @f_2("/api/m/video/v1/y/edit/detail")
        NetworkResultHandler<VideoEditDetail> getEditDetail(@t_2("id") String id, @t_2("auditId") String auditId);

        @o_2("/api/m/video/v1/y/deleteById")
        NetworkResultHandler<String> deleteVideo(@a_2 VideoDeleteRequest body);

        @o_2("/api/m/video/v1/y/save")
        NetworkResultHandler<VideoSaveResult> saveVideo(@a_2 VideoSaveRequest body);
    }

    /**
     * Takes no arguments; the signature comes back in the typed result.
     */
    public interface VodSignatureApi {
        @f_2("/api/m/upload/vod/v1/y/signature")
        NetworkResultHandler<Signature> getSignature();
    }

    /** Requests against a URL given by the caller. */
    public interface JsonRequestApi {
        /**
         * The annotation carries no path, so the whole target is the url argument. Nothing here
         * checks that url for null or emptiness. The data is typed as Object, so each caller must
         * convert it to its own type.
         */
        @o_2
        z_2<NetBaseBean<Object>> postJson(@y_2 String url, @a_2 JSONObject body);

        /**
         * Every value in params is a String, so numbers and flags must be turned into text by the
         * caller first. The reply has the same untyped NetBaseBean<Object> shape as postJson.
         */
        @f_2
        z_2<NetBaseBean<Object>> getJson(@y_2 String url, @u_2 Map<String, String> params);
    }

    /**
     * Every method here except searchEssence sits under "/api/m/homeservice/essence";
     * searchEssence sits under "/api/basicService". Listings carry their position as a
     * nextPageParam string rather than page and size numbers.
     */
    public interface InsightApi {
        @f_2("/api/basicService/essence/n/search/v1")
        NetworkResultHandler<List<ResponseInsight>> searchEssence(@t_2("resourceId") String resourceId, @t_2("keyword") String keyword,
                                                                  @t_2("category") String category);

        /**
         * category is a primitive int here and in listEssenceForCategory, but a String in
         * searchEssence. The same category must be passed with the type each method declares.
         */
        @f_2("/api/m/homeservice/essence/n/listForResource")
        NetworkResultHandler<ArticleCardPage> listEssenceForResource(
            @t_2("category") int category, @t_2("resourceId") String resourceId, @t_2("nextPageParam") String param);

        @f_2("/api/m/homeservice/essence/n/detail")
        NetworkResultHandler<ArticleDetail> getEssenceDetail(@t_2("id") String id, @t_2("nextPageParam") String param);

        /**
         * The only write in this interface. It takes an InsightPostParams body and returns
         * InsightSaveResult, not the saved item.
         */
        @o_2("/api/m/homeservice/essence/y/save")
        NetworkResultHandler<InsightSaveResult> saveEssence(@a_2 InsightPostParams body);

        @f_2("/api/m/homeservice/essence/n/listForCategory")
        NetworkResultHandler<ArticleItemPage> listEssenceForCategory(@t_2("category") int category, @t_2("nextPageParam") String param);

        /**
         * No arguments. The reply is a list of per-group counts, so an empty list means no groups,
         * not zero counts.
         */
        @f_2("/api/m/homeservice/essence/n/countGroup")
        NetworkResultHandler<List<InsightCountResponse>> countEssenceGroups();
    }

    /**
     * Paging input travels in the UserPageParams body, not as separate page and size arguments.
     */
    public interface KolRankApi {
        @o_2("/api/m/social/rank/list/kol")
        NetworkResultHandler<KolRank> listKolRank(@a_2 UserPageParams body);
    }

    /**
     * Only listLatestRank takes paging input, and it reuses PageQuery, the same type as
     * OrderApi.listOrders. Changing PageQuery affects both. The contribution, topic and hot boards
     * take no arguments.
     */
    public interface RankListApi {
        @f_2("/api/m/social/rank/list/contribution")
        NetworkResultHandler<ContributionBoard> listContributionRank();

        @o_2("/api/m/social/rank/list/latest/v2")
        NetworkResultHandler<MultiPageCircleAndSquare<LatestRankItem>> listLatestRank(@a_2 PageQuery body);

        @f_2("/api/m/social/rank/list/topic")
        NetworkResultHandler<TopicBoard> listTopicRank();

        /**
         * The result is declared as ArrayList, not List, so callers may depend on the concrete
         * type. Widening it to List would break such callers.
         */
        @f_2("/api/m/social/rank/list/hot/v2")
        NetworkResultHandler<ArrayList<HotRankItem>> listHotRank();
    }

    /**
     * type is a primitive int, so a value must always be given. businessId is a String and may be
     * null.
     */
    public interface CustomToastApi {
        @f_2("/api/m/special/custom-toast/get")
        NetworkResultHandler<CustomToast> getCustomToast(@t_2("businessId") String businessId, @t_2("type") int type);
    }

    /**
     * Course items are looked up by articleId and videoId together. Finishing and saving reading
     * time each return a different result type.
     */
    public interface StudyCourseApi {
        @f_2("/api/m/special/study/course/n/content/items")
        NetworkResultHandler<CourseSchedule> listCourseItems(@t_2("articleId") String articleId, @t_2("videoId") String videoId);

        @o_2("/api/m/special/study/user/course/y/item/finish")
        NetworkResultHandler<PlanStatus> finishCourseItem(@a_2 CompleteCourseStudy body);

        /**
         * The result is a boxed Boolean. Unboxing it into a boolean without a null check throws if
         * the payload is absent.
         */
        @o_2("/api/m/special/study/user/course/y/item/save")
        NetworkResultHandler<Boolean> saveCourseReadingTime(@a_2 ReadingTimeSave body);
    }

    /**
     * This interface mixes result shapes. saveTrack returns the z_2<NetBaseBean<...>> form, the
     * other three return NetworkResultHandler. Switching a method from one form to the other
     * changes how every caller handles the reply.
     */
    public interface VideoPlayerApi {
        /**
         * This call and getVideoDetail both return VideoPlayDetail but take different request
         * types (VideoPointRequest and VideoDetailRequest). A field added to VideoPlayDetail shows
         * up in both replies.
         */
        @o_2("/api/m/video/v1/n/knowledgeLadderPoint/detail")
        NetworkResultHandler<VideoPlayDetail> getKnowledgePointDetail(@a_2 VideoPointRequest body);

        @o_2("/api/m/video/n/track/save")
        z_2<NetBaseBean<b2_2>> saveTrack(@a_2 VideoRecordBody body);

        @f_2("api/m/upload/vod/v1/n/getPlayerPlayParam")
        NetworkResultHandler<PlayParam> getPlayerPlayParam(@t_2("fileId") String fileId);

        @o_2("/api/m/video/v6/n/detail")
        NetworkResultHandler<VideoPlayDetail> getVideoDetail(@a_2 VideoDetailRequest body);
    }

    /**
     * Orders are identified by the orderNum string. Listing uses the shared PageQuery body, which
     * RankListApi.listLatestRank also uses.
     */
    public interface OrderApi {
        @o_2("/api/m/order/list/v3")
        NetworkResultHandler<OrderPage> listOrders(@a_2 PageQuery body);

        @o_2("/api/m/order/cancel")
        NetworkResultHandler<b2_2> cancelOrder(@a_2 OrderCancelRequest body);

        @f_2("/api/m/order/detail/v3")
        NetworkResultHandler<OrderDetail> getOrderDetail(@t_2("orderNum") String orderNum);

        /**
         * productType is a String here, not a number, so it is passed through as given.
         */
        @f_2("/api/m/product/listByItemId")
        NetworkResultHandler<ProductBundle> listProductsByItemId(@t_2("itemId") String itemId, @t_2("productType") String productType);
    }

    /**
     * signMallOrder and placeOrder take the same ProductBody and return the same PaymentResult;
     * only the path tells them apart. Settlement can be fetched either by productId or by
     * orderNum, and both forms return ProductSettlementResult.
     */
    public interface PaymentApi {
        @f_2("api/m/product/discountCoinList")
        NetworkResultHandler<DiscountCoinResult> getDiscountCoinList(@t_2("productId") String productId);

        @o_2("/api/m/mall/order/v1/sign")
        NetworkResultHandler<PaymentResult> signMallOrder(@a_2 ProductBody body);

        @o_2("/api/m/order/place/v3")
        NetworkResultHandler<PaymentResult> placeOrder(@a_2 ProductBody body);

        /**
         * Keyed only by agreementNo. The boxed Boolean result must be null-checked before
         * unboxing.
         */
        @f_2("/api/m/mall/order/v1/sign/check")
        NetworkResultHandler<Boolean> checkMallSign(
            @t_2("agreementNo") String agreementNo);

        @o_2("/api/m/order/pay")
        NetworkResultHandler<PaymentResult> payOrder(@a_2 OrderBody body);

        @f_2("/api/m/product/v3/settlement")
        NetworkResultHandler<ProductSettlementResult> getProductSettlement(@t_2("productId") String productId);

        @f_2("/api/m/order/v3/settle")
        NetworkResultHandler<ProductSettlementResult> getOrderSettlement(@t_2("orderNum") String orderNum);
    }

    /**
     * getAudioDetail and getAudioDetailAt use the same path ("audio/v4/n/detail"); the second only
     * adds serialNum. A change to that path or version must be made in both.
     */
    public interface AudioBookApi {
        @o_2("/api/m/special/audio/v2/n/track/save")
        NetworkResultHandler<b2_2> saveAudioTrack(@a_2 AudioSave body);

        /**
         * Items are addressed by a from/count pair, not page/size. Both are primitive ints, so
         * both must be given.
         */
        @f_2("/api/m/special/audio/v3/n/detail/item/list")
        NetworkResultHandler<ItemPage> listAudioItems(@t_2("audioId") String audioId, @t_2("from") int from, @t_2("count") int count);

        @f_2("/api/m/special/audio/v4/n/detail")
        NetworkResultHandler<AudioBookResult> getAudioDetail(@t_2("audioId") String audioId, @t_2("count") int count);

        @f_2("/api/m/special/audio/v4/n/detail")
        NetworkResultHandler<AudioBookResult> getAudioDetailAt(@t_2("audioId") String audioId, @t_2("count") int count,
                                                               @t_2("serialNum") int serialNum);
    }

    /**
     * No arguments; the result is the HomeColumns object.
     */
    public interface DiscoveryApi {
        @f_2("/api/m/homeservice/discovery/v1/n/get")
        NetworkResultHandler<HomeColumns> getDiscovery();
    }

    /**
     * Takes a VoteRequest body and returns a VoteResult.
     */
    public interface VoteApi {
        @o_2("/api/m/social/vote/v1/y/send")
        NetworkResultHandler<VoteResult> sendVote(@a_2 VoteRequest body);
    }

    /**
     * No arguments; returns the AppConfig object.
     */
    public interface HomeInitApi {
        @f_2("api/m/homeservice/initInfo")
        NetworkResultHandler<AppConfig> getHomeInitInfo();
    }

    /**
     * Takes no body and no arguments. The result is a boxed Integer, and unboxing it into an int
     * without a null check throws if the payload is absent.
     */
    public interface SquareUserApi {
        @o_2("/api/m/social/square/v1/n/user/type")
        NetworkResultHandler<Integer> getUserType();
    }

    /**
     * Three recommendation variants take the same PagedRequest body but return different types. v2
     * returns MultiPage<CardBean>, v3 returns CommunityResult, and the homeservice feed variant
     * has its own request and result types. listTopicPostFeed is under "/api/m/post" rather than
     * the square prefix.
     */
    public interface SquareApi {
        @o_2("/api/m/social/square/v1/n/topic/info")
        NetworkResultHandler<TopicDetail> getTopicInfo(@a_2 TopicDetailRequest body);

        @o_2("/api/m/social/square/v2/n/topic")
        NetworkResultHandler<SquareTopic> getSquareTopic(@a_2 PagedRequest body);

        @o_2("/api/m/post/v2/n/topic/post/feed")
        NetworkResultHandler<MultiPageCircleAndSquare<CardBean>> listTopicPostFeed(@a_2 TopicFeedRequest body);

        @o_2("/api/m/social/square/v2/n/recommend")
        NetworkResultHandler<MultiPage<CardBean>> listRecommend(@a_2 PagedRequest body);

        @o_2("/api/m/homeservice/square/v2/n/feed/recommend")
        NetworkResultHandler<FeedRecommendPage> getFeedRecommend(@a_2 FeedRecommendRequest body);

        @o_2("/api/m/social/square/v3/n/recommend")
        NetworkResultHandler<CommunityResult> listRecommendV3(@a_2 PagedRequest body);

        @f_2("/api/m/social/square/v1/n/channel")
        NetworkResultHandler<HomeChannels> getSquareChannels();
    }

    /**
     * Two paths here are also declared in UserApi with the other result form: markRead
     * ("message/v5/read") and getUnreadCount ("message/v5/unread/count"). A change to either path
     * must be mirrored there.
     */
    public interface MessageApi {
        @o_2("/api/m/auth/v1/y/user/baseInfo/list")
        NetworkResultHandler<List<UserInfo2>> listUserBaseInfo(@a_2 ReInfoById body);

        @o_2("/api/m/message/v5/read")
        NetworkResultHandler<String> markRead(@a_2 ReadMessageBean body);

        /**
         * This call and the two IM password calls below take no arguments and return a bare
         * String.
         */
        @f_2("/api/m/auth/v1/n/send/system/msg")
        NetworkResultHandler<String> sendSystemMessage();

        @f_2("/api/m/auth/v1/y/im/password/update")
        NetworkResultHandler<String> updateImPassword();

        @f_2("/api/m/auth/v1/y/im/password/query")
        NetworkResultHandler<String> queryImPassword();

        @o_2("/api/m/message/v5/unread/count")
        NetworkResultHandler<MessageNoticeCountBean> getUnreadCount(@a_2 MessageModuleRequest body);
    }

    /**
     * Many calls here take a raw fastjson JSONObject body, so field names are not checked at
     * compile time and a misspelled key reaches the server unchanged. The calls whose paths
     * contain {postId} also need that id as a separate argument alongside the body.
     */
    public interface CircleApi {
        @o_2("/api/m/social/square/v2/y/my/circle/list")
        NetworkResultHandler<PageObject<CircleItem>> listMyCircles(@a_2 JSONObject body);

        /**
         * Sort type, language, id, page and size are all path segments. lastCommentId is the only
         * named extra and may be null because it is a String.
         */
        @f_2("/api/m/social/circle/v1/n/comments/{sortType}/{language}/{id}/{page}/{size}")
        NetworkResultHandler<MultiPage<CommunityCommentBean>> getCircleComments(@s_2("sortType") String sortType, @s_2("language") String language,
                                                                                @s_2("id") String id, @s_2("page") int page, @s_2("size") int size,
                                                                                @t_2("lastCommentId") String lastCommentId);

        /**
         * The Java order is body first, then postId, which differs from the order the path
         * mentions them. Callers must follow the Java order.
         */
        @o_2("/api/m/social/circle/v1/y/refining/remove/{postId}")
        NetworkResultHandler<String> removeRefining(@a_2 JSONObject body, @s_2("postId") String postId);

        @f_2("/api/m/social/circle/v1/n/tab/list")
        NetworkResultHandler<List<CircleTab>> getCircleTabs(@t_2("circleId") String circleId);

        @o_2("/api/m/social/circle/v1/y/block/add")
        NetworkResultHandler<b2_2> addBlock(@a_2 JSONObject body);

        /**
         * The path is just the postId under "circle/v1/y/". The ReFeedBook body carries the state
         * to apply, and the boxed Boolean result must be null-checked.
         */
        @o_2("/api/m/social/circle/v1/y/{postId}")
        NetworkResultHandler<Boolean> updateCircleFeedState(@s_2("postId") String postId, @a_2 ReFeedBook body);

        @f_2("/api/m/social/circle/v1/n/recommend_type")
        NetworkResultHandler<Integer> getRecommendType();

        /**
         * postKeyWord is passed beside the path segments and may be null. page and size are ints
         * and must always be given.
         */
        @f_2("/api/m/social/circle/v2/n/posts/{sortType}/{circleId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CardBean>> getCirclePosts(
            @s_2("sortType") String sortType, @s_2("circleId") String circleId, @s_2("page") int page, @s_2("size") int size, @t_2("postKeyWord") String postKeyWord);

        @o_2("api/m/social/circle/v1/n/circles/search")
        NetworkResultHandler<List<CircleItem>> searchCircles(@a_2 JSONObject body);

        @o_2("/api/m/social/circle/v1/y/{circleId}/role")
        NetworkResultHandler<String> updateCircleRole(@a_2 JSONObject body, @s_2("circleId") String circleId);

        @o_2("/api/m/social/circle/v1/n/circles")
        NetworkResultHandler<List<CircleItem>> createCircles(@a_2 CircleCreateRequest body);

        @o_2("/api/m/social/circle/v1/n/members/search")
        NetworkResultHandler<MultiPage<Staff>> searchMembers(@a_2 JSONObject body);

        @o_2("api/m/social/circle/v1/y/recommend/save/{postId}")
        NetworkResultHandler<b2_2> saveRecommend(@a_2 JSONObject body, @s_2("postId") String postId);

        @o_2("/api/m/social/square/v1/n/circle")
        NetworkResultHandler<CircleDetailInfo> getCircleDetail(@a_2 CircleIdParam body);

        @o_2("/api/m/social/circle/v1/y/creation/check")
        NetworkResultHandler<CircleAuditConfig> checkCircleCreation();

        @o_2("/api/m/social/circle/v1/y/managers/add")
        NetworkResultHandler<b2_2> addManagers(@a_2 JSONObject body);

        @o_2("api/m/social/circle/v1/y/recommend/remove/{postId}")
        NetworkResultHandler<b2_2> removeRecommend(@a_2 JSONObject body, @s_2("postId") String postId);

        @o_2("/api/m/social/square/v2/n/circle/list")
        NetworkResultHandler<MultiPage<CircleItem>> listCircleSquare(@a_2 JSONObject body);

        @o_2("api/m/social/circle/v1/n/post/feed")
        NetworkResultHandler<MultiPageCircleAndSquare<CardBean>> getCirclePostFeed(@a_2 CircleListParam body);

        @o_2("/api/m/social/circle/v2/y/edit/info")
        NetworkResultHandler<ProfileInfo> editCircleInfo(@a_2 AuditRecord body);

        @o_2("api/m/social/circle/v1/y/block/save/{postId}")
        NetworkResultHandler<b2_2> saveBlock(@a_2 JSONObject body, @s_2("postId") String postId);

        /**
         * This remove call has a {postId} path segment. The removeBlockList call further down uses
         * "block/remove" with no postId and relies on the body alone.
         */
        @o_2("api/m/social/circle/v1/y/block/remove/{postId}")
        NetworkResultHandler<b2_2> removeBlock(@a_2 JSONObject body, @s_2("postId") String postId);

        @o_2("/api/m/social/circle/v1/y/managers/remove")
        NetworkResultHandler<b2_2> removeManagers(@a_2 JSONObject body);

        @o_2("/api/m/social/circle/v1/y/top/save/{postId}")
        NetworkResultHandler<String> saveTop(@a_2 JSONObject body, @s_2("postId") String postId);

        @f_2("/api/m/social/circle/v1/n/circles/recommend")
        NetworkResultHandler<List<CircleItem>> getRecommendCircles();

        @o_2("/api/m/social/square/v2/n/discover/circle/list")
        NetworkResultHandler<FindCircleMultiPage> discoverCircles(@a_2 JSONObject body);

        @o_2("/api/m/social/circle/v1/y/edit/save")
        NetworkResultHandler<ProfileInfo> saveCircleEdit(@a_2 ProfileInfo body);

        @o_2("/api/m/social/circle/v1/y/post/extraInfo")
        NetworkResultHandler<CircleInfo2> getPostExtraInfo(@a_2 JSONObject body);

        @f_2("/api/m/social/circle/v1/y/recommend_content/{circleId}")
        NetworkResultHandler<CircleRecommendInfo> getRecommendContent(@s_2("circleId") String circleId);

        @o_2("/api/m/social/circle/v1/y/refining/save/{postId}")
        NetworkResultHandler<String> saveRefining(@a_2 JSONObject body, @s_2("postId") String postId);

        /**
         * circleId is an int here, while every other circle id in this interface is a String. An
         * id outside the int range, or one that is not numeric, cannot be passed to this call.
         */
        @f_2("/api/m/social/circle/v1/n/members/{circleId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CircleUser>> listMembers(
            @s_2("circleId") int circleId, @s_2("page") int page, @s_2("size") int size);

        @o_2("/api/m/social/circle/v1/y/block/remove")
        NetworkResultHandler<b2_2> removeBlockList(@a_2 JSONObject body);

        @o_2("/api/m/social/circle/v1/y/top/remove/{postId}")
        NetworkResultHandler<String> removeTop(@a_2 JSONObject body, @s_2("postId") String postId);

        /**
         * As with getCircleComments, page and size are path segments and lastCommentId is the only
         * named extra.
         */
        @f_2("/api/m/social/circle/v1/n/comments/detail/{language}/{id}/{commentId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CommunityCommentBean>> getCommentDetailPage(@s_2("language") String language, @s_2("id") String id,
                                                                                   @s_2("commentId") String commentId, @s_2("page") int page, @s_2("size") int size,
                                                                                   @t_2("lastCommentId") String lastCommentId);

        /**
         * Both circleId and flag are path segments, with flag as an int. The body is passed first,
         * before either of them.
         */
        @o_2("/api/m/social/circle/v2/y/{circleId}/{flag}/join")
        NetworkResultHandler<Boolean> joinCircle(@a_2 JSONObject body, @s_2("circleId") String circleId, @s_2("flag") int flag);
    }

    /**
     * The board calls reuse the top100 types (BoardDetailRequest, BillboardDetail, BoardRequest
     * and Top100BoardMoreCard). Changes to those types also reach the top100 screens that use
     * them.
     */
    public interface ReligionApi {
        @o_2("/api/m/religion/v1/n/ids/list")
        NetworkResultHandler<ReligionIdsResult> listReligionIds(@a_2 ReligionIdsRequest body);

        @f_2("/api/m/religion/v1/n/channel/list")
        NetworkResultHandler<ChannelResp> getReligionChannels();

        @o_2("/api/m/religion/v1/n/list")
        NetworkResultHandler<ReligionListResult> listReligion(@a_2 ReligionListRequest body);

        @o_2("/api/m/religion/v1/n/board/detail")
        NetworkResultHandler<BillboardDetail> getBoardDetail(@a_2 BoardDetailRequest body);

        @o_2("/api/m/religion/v1/n/board/list")
        NetworkResultHandler<MultiPage<Top100BoardMoreCard>> listBoards(@a_2 BoardRequest body);
    }

    /**
     * Topn listing and detail calls, mostly keyed by an int moduleId or channel.
     */
    public interface TopnApi {
        @f_2("/api/m/topn/v1/n/list/byChannel")
        NetworkResultHandler<Top100Result> listTopnByChannel(@t_2("channel") int channel, @t_2("countyId") String countyId);

        @f_2("/api/m/topn/v1/y/module/quiz")
        NetworkResultHandler<List<QuizProgress>> listModuleQuiz(@t_2("moduleId") int moduleId);

        @f_2("api/m/topn/v1/n/detail/byRank")
        NetworkResultHandler<List<DetailsDTO>> getRankDetails(@t_2("moduleId") int moduleId);

        /**
         * type is a boxed Integer, unlike the primitive ints elsewhere in this interface, so
         * callers may pass null here.
         */
        @f_2("api/m/topn/v1/n/{id}")
        NetworkResultHandler<Top100Item> getTopnItem(@s_2("id") int id, @t_2("type") Integer type);

        /**
         * The map holds only Integer values. Any filter that is not numeric cannot be expressed
         * through this call.
         */
        @f_2("/api/m/topn/v1/n/list")
        NetworkResultHandler<MultiPage<Top100Item>> listTopn(@u_2 Map<String, Integer> params);

        @f_2("api/m/topn/v1/n/detail/byTime")
        NetworkResultHandler<List<TopnByTime>> getTimeDetails(@t_2("moduleId") int moduleId);

        /**
         * The result maps each Integer key to its own list. A key missing from the map is not the
         * same as an empty list.
         */
        @o_2("api/m/topn/v1/y/record/list")
        NetworkResultHandler<Map<Integer, List<TopnRecord>>> listRecords(@a_2 ModuleIdList body);
    }

    /**
     * Medal, task and exam calls. Channel and task ids are ints, while another user's id is a
     * String.
     */
    public interface AwardApi {
        @f_2("/api/m/award/v1/y/medal/{channelId}")
        NetworkResultHandler<ChannelWall> getMedal(@s_2("channelId") int channelId);

        /**
         * type is an int path segment. The UserActionResult tells the caller what the submission
         * produced.
         */
        @f_2("/api/m/award/v1/y/user/action/submit/{type}")
        NetworkResultHandler<UserActionResult> submitAction(@s_2("type") int type);

        /** 获取全部勋章 */
        @f_2("/api/m/award/v1/y/medal/all")
        NetworkResultHandler<MedalWall> getAllMedals();

        /** 获取其他用户勋章 */
        @f_2("/api/m/award/v1/n/other/medal/all/{userId}")
        NetworkResultHandler<MedalWall> getOtherMedals(@s_2("userId") String userId);

        @f_2("/api/m/award/v2/y/user/task")
        NetworkResultHandler<UserTaskList> getUserTasks();

        @f_2("/api/m/award/v1/y/task/{id}")
        NetworkResultHandler<TaskDetail> getTask(@s_2("id") int id);

        @f_2("/api/m/award/v1/n/questionAndAnswer")
        NetworkResultHandler<QuestionAnswer> getQuestionAnswer();

        @f_2("/api/m/award/v1/y/exam/{channelId}")
        NetworkResultHandler<ChannelAnswer> getExam(@s_2("channelId") int channelId);
    }

    public interface TimeAxisItemApi {
        /**
         * searchMedia (media/v2) and searchMediaAuthors (media/v1) take the same
         * MediaSearchRequest but return different item types. Changing the request type affects
         * both.
         */
        @o_2("api/basic/item/media/v2/n/search")
        NetworkResultHandler<MultiPage<Production>> searchMedia(@a_2 MediaSearchRequest body);

        @o_2("/api/basic/item/article/list")
        z_2<NetBaseBean<MultiPage<ItemArticleDTO>>> listArticles(@a_2 NodeRequest body);

        @o_2("/api/m/timeAxis/v1/n/node/landing/timeAxis/get")
        z_2<NetBaseBean<MultiPage<TimelineItem>>> getTimeAxisNodeArticles(@a_2 NodeRequest body);

        @o_2("/api/m/timeAxis/v1/n/group/list")
        NetworkResultHandler<List<TimeAxisNode>> listTimeAxisGroups(@a_2 ChannelFeedRequest body);

        @o_2("/api/m/timeAxis/v1/n/list")
        NetworkResultHandler<List<TimeAxisInfo>> listTimeAxes(@a_2 ChannelFeedRequest body);

        @o_2("/api/m/timeAxis/v1/n/node/list")
        NetworkResultHandler<List<TimeAxisNode>> listTimeAxisNodes(@a_2 TimeAxisSortRequest body);

        @o_2("api/basic/item/relationInfo/v2")
        @Encrypt
        NetworkResultHandler<NodeDetailV2> getRelationInfo(@a_2 NodeRequest body);

        @o_2("/api/m/timeAxis/v1/n/node/group/list")
        NetworkResultHandler<List<TimeAxisNodeGroup>> listNodeGroups(@a_2 TimeAxisSortRequest body);

        @o_2("/api/m/timeAxis/v1/n/node/landing/article/list")
        z_2<NetBaseBean<MultiPage<ItemArticleDTO>>> listNodeArticles(@a_2 NodeRequest body);

        @f_2("/api/m/timeAxis/v1/n/detail")
        NetworkResultHandler<TimeAxisInfo> getTimeAxisDetail(@t_2("timeAxisId") String id);

        /**
         * Takes a TimeAxisRef body, as does listNodeDetails. This one returns TimeAxisInfo items
         * and listNodeDetails returns TimeAxisNode2 items.
         */
        @o_2("/api/m/timeAxis/v1/n/detail/list")
        NetworkResultHandler<List<TimeAxisInfo>> listTimeAxisDetails(@a_2 TimeAxisRef body);

        @o_2("/api/basic/item/media/v1/n/search")
        NetworkResultHandler<MultiPage<ItemMediaAuthorInfoVO>> searchMediaAuthors(@a_2 MediaSearchRequest body);

        @o_2("/api/m/timeAxis/v2/n/node/landing/detail")
        @Encrypt
        NetworkResultHandler<NodeDetailV2> getNodeLanding(@a_2 NodeRequest body);

        @o_2("/api/m/timeAxis/v1/n/node/detail/list")
        NetworkResultHandler<List<TimeAxisNode2>> listNodeDetails(@a_2 TimeAxisRef body);

        @o_2("/api/m/search/itemrelatedarticle")
        NetworkResultHandler<List<RelatedReading>> searchRelatedReading(@a_2 RelatedReadingRequest body);
    }

    /**
     * The path uses the "auth/w1" segment, the same one AuthApi.login uses, not "v1".
     */
    public interface AppealApi {
        @o_2("/api/m/auth/w1/y/appeal")
        NetworkResultHandler<b2_2> submitAppeal(@a_2 AppealRequest body);
    }

    /**
     * Following a user takes a FollowBody and returns ApiResponse, both for following and for
     * cancelling. Following a topic takes only topicId and returns a String. The fan and focus
     * lists take raw JSONObject bodies and come back as MultiPagePangXin.
     */
    public interface FollowApi {
        @o_2("/api/m/social/v1/y/focus")
        NetworkResultHandler<ApiResponse> focus(@a_2 FollowBody body);

        @o_2("/api/m/user/fans/v2/n/listFans")
        NetworkResultHandler<MultiPagePangXin<FanUser>> listFans(@a_2 JSONObject body);

        /**
         * This lists the current user's topic follows. listTopicFocusByUser below adds a userId
         * segment to read another user's list.
         */
        @f_2("/api/m/social/user/v1/n/topic/focus/list/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<FollowItem>> listTopicFocus(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/social/user/v1/n/topic/focus")
        NetworkResultHandler<String> focusTopic(@t_2("topicId") String topicId);

        @o_2("/api/m/user/fans/v2/n/listFocus")
        NetworkResultHandler<MultiPagePangXin<FanUser>> listFocus(@a_2 JSONObject body);

        @o_2("/api/m/social/v1/y/focus/cancel")
        NetworkResultHandler<ApiResponse> cancelFollow(@a_2 FollowBody body);

        @f_2("/api/m/social/user/v1/n/topic/focus/cancel")
        NetworkResultHandler<String> cancelTopicFocus(@t_2("topicId") String topicId);

        @f_2("/api/m/social/user/v1/n/topic/focus/list/{language}/{userId}/{page}/{size}")
        NetworkResultHandler<MultiPage<FollowItem>> listTopicFocusByUser(
            @s_2("language") String language, @s_2("userId") String userId, @s_2("page") int page, @s_2("size") int size);
    }

    /**
     * Deletes messages and clears push records, and also holds two generations of view-history
     * calls. The v2 "cancel/all" returns Boolean, while the v1 calls return b2_2. Each caller must
     * use the result type of the call it makes.
     */
    public interface MessageDeleteApi {
        @o_2("/api/message/y/delete")
        NetworkResultHandler<Boolean> deleteMessage(@a_2 IdList body);

        @o_2("/api/m/social/user/v1/n/viewHistory/cancel/list")
        NetworkResultHandler<b2_2> cancelViewHistoryList(@a_2 ModuleGroup body);

        /**
         * Pages by page/size path segments. listViewHistoryV3 below pages by an iteratorParam
         * string instead, so the two cannot share paging state.
         */
        @f_2("/api/m/social/user/v2/y/viewHistory/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<FeedItem>> listViewHistory(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        @o_2("/api/m/social/user/v2/n/viewHistory/cancel/all")
        NetworkResultHandler<Boolean> cancelAllViewHistory(@a_2 ModuleGroup body);

        @f_2("/api/m/message/y/push/list/v1")
        NetworkResultHandler<MultiPageV2<NotificationMessage>> listPushMessages(
            @t_2("iteratorParam") String param, @t_2("size") int size);

        /**
         * module and size are ints and must always be given. iteratorParam is a String and may be
         * null.
         */
        @f_2("/api/m/social/user/v3/n/viewHistory/list")
        NetworkResultHandler<MultiPageV2<FeedItem>> listViewHistoryV3(
            @t_2("iteratorParam") String param, @t_2("module") int module, @t_2("size") int size);

        @o_2("/api/m/social/user/v1/y/viewHistory/cancel/all")
        NetworkResultHandler<b2_2> cancelAllViewHistoryV1(@a_2 ModuleGroup body);

        @o_2("/api/m/social/user/v1/y/viewHistory/cancel/list")
        NetworkResultHandler<b2_2> cancelViewHistoryListV1(@a_2 ModuleGroup body);

        /**
         * Takes the same IdList body as deleteMessage, but under the "push/clear" path.
         */
        @o_2("/api/message/y/push/clear")
        NetworkResultHandler<Boolean> clearPush(@a_2 IdList body);
    }

    /**
     * Pages by a from/count pair, not page/size.
     */
    public interface DomainHistoryRuleApi {
        @f_2("/api/m/domainHistory/rule/list")
        NetworkResultHandler<MultiPage<DomainHistoryRule>> listDomainRules(
            @t_2("from") int from, @t_2("count") int count);
    }

    /**
     * from and count are path segments here, not named values.
     */
    public interface PaintingHistoryApi {
        @f_2("/api/m/domainHistory/painting/page/{from}/{count}")
        NetworkResultHandler<FineArtsPainterResponse> listPaintingPages(@s_2("from") int from, @s_2("count") int count);

        @f_2("/api/m/domainHistory/painting/all/period/{id}")
        NetworkResultHandler<FineArtsPeriodResponse> getPaintingPeriod(@s_2("id") String id);
    }

    /**
     * Language and areaId form the path. areaId is an int while warId is a String.
     */
    public interface WarHistoryApi {
        @f_2("/api/m/war/history/v1/n/defaultAxisChildren/{language}/{areaId}/{warId}")
        NetworkResultHandler<List<WarningItem>> getDefaultAxisChildren(
            @s_2("language") String language, @s_2("areaId") int areaId, @s_2("warId") String warId);

        @o_2("/api/m/war/history/v1/n/filterAxis")
        NetworkResultHandler<List<WarningItem>> filterAxis(@a_2 FilterAxisRequest body);

        @f_2("/api/m/war/history/v1/n/defaultAxis/{language}/{areaId}/{from}/{count}")
        NetworkResultHandler<List<WarningItem>> getDefaultAxis(
            @s_2("language") String language, @s_2("areaId") int areaId, @s_2("from") int from, @s_2("count") int count);

        @o_2("/api/m/war/history/v1/n/filterPeriod")
        NetworkResultHandler<WarningArea> filterPeriod(@a_2 PeriodFilterRequest body);

        @f_2("/api/m/war/history/v1/n/areas/{language}")
        NetworkResultHandler<List<AreaItem>> listAreas(@s_2("language") String language);

        /**
         * warId is the only extra beside the two path segments. It is a String and may be null.
         */
        @f_2("/api/m/war/history/v1/n/defaultPeriod/{language}/{areaId}")
        NetworkResultHandler<WarningArea> getDefaultPeriod(
            @s_2("language") String language, @s_2("areaId") int areaId, @t_2("warId") String warId);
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
        // just any Map. Each key maps to a list of PersonalizedCountry.
        @o_2("/api/m/lorroRa/v1/n/countryList/personalized/save/{language}")
        NetworkResultHandler<b2_2> saveCountryPersonalized(
                @a_2 HashMap<String, List<PersonalizedCountry>> body, @s_2("language") String language);

        @f_2("/api/m/lorroRa/v1/n/eventChildren/{language}/{countryId}/{eventId}")
        NetworkResultHandler<List<EventBean>> listEventChildren(
                @s_2("language") String language, @s_2("countryId") String countryId, @s_2("eventId") String eventId);

        // from and count are path segments. relatedId is the only extra and may be null.
        @f_2("/api/m/lorroRa/v1/n/eventAxis/{language}/{countryId}/{from}/{count}")
        NetworkResultHandler<List<EventBean>> listEventAxis(
                @s_2("language") String language, @s_2("countryId") String countryId, @s_2("from") int from, @s_2("count") int count,
                @t_2("relatedId") String relatedId);

        @f_2("/api/m/lorroRa/v1/n/countryList/personalized/all/{language}")
        NetworkResultHandler<PersonalizedCountries> getPersonalizedCountries(@s_2("language") String language);

        @o_2("/api/m/worldHistory/v1/n/filterPeriod")
        NetworkResultHandler<LocationInfo> filterPeriod(@a_2 EventQuery body);

        @f_2("/api/m/lorroRa/v1/n/periodInfo/{language}/{countryId}")
        NetworkResultHandler<LocationInfo> getPeriodInfo(
                @s_2("language") String language, @s_2("countryId") String countryId, @t_2("eventId") String eventId,
                @t_2("relatedId") String relatedId);

        @o_2("/api/m/worldHistory/v1/n/filterAxis")
        NetworkResultHandler<List<EventBean>> filterAxis(@a_2 PagedEventQuery body);
    }

    /**
     * The EventBean type is written out in full because the imported EventBean is a different
     * class. The two are not interchangeable.
     */
    public interface BigEventApi {
        @f_2("/api/m/bigEvent/v1/n/defaultAxisChilds/{language}/{eventId}")
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean>> listDefaultAxisChilds(
                @s_2("language") String language, @s_2("eventId") String eventId);

        /**
         * Returns the same fully qualified EventBean as the other list calls in this interface. A
         * caller expecting the imported EventBean will not compile against it.
         */
        @o_2("/api/m/bigEvent/v1/n/filterAxis")
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean>> filterAxis(@a_2 FilterRequest body);

        @o_2("/api/m/bigEvent/v1/n/filterPeriod")
        NetworkResultHandler<LocationInfo> filterPeriod(@a_2 PeriodRequest body);

        @f_2("/api/m/bigEvent/v1/n/defaultAxis/{language}/{from}/{count}")
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean>> listDefaultAxis(
                @s_2("language") String language, @s_2("from") int from, @s_2("count") int count);

        @f_2("/api/m/bigEvent/v1/n/defaultPeriod/{language}")
        NetworkResultHandler<LocationInfo> getDefaultPeriod(@s_2("language") String language, @t_2("eventId") String eventId);
    }

    /**
     * The body is a raw JSONObject, so its field names are not checked at compile time.
     */
    public interface PushApi {
        @o_2("/api/m/push/v1/n/register")
        NetworkResultHandler<Like> register(@a_2 JSONObject body);
    }

    /**
     * viewUgcArticle and viewUgcArticleById use the same path ("ugc/v1/y/view") with different
     * query names. The path "ugc/v1/y/del" is declared here and also in
     * ContentApi.deleteUgcArticle, with a different signature there.
     */
    public interface UgcArticleApi {
        /**
         * The body is a raw JSONObject, and createType is an int passed alongside it.
         */
        @o_2("/api/m/article/ugc/v1/y/edit")
        NetworkResultHandler<UgcEditResult> editUgcArticle(@a_2 JSONObject body, @t_2("createType") int createType);

        @f_2("/api/m/article/ugc/v1/n/authors")
        NetworkResultHandler<List<ArticleAuthor>> listAuthors(@t_2("id") String id);

        /**
         * The body is a plain String. The Integer result must be null-checked before unboxing.
         */
        @o_2("/api/m/article/ugc/v1/y/del")
        NetworkResultHandler<Integer> deleteUgcArticle(@t_2("ugcId") String ugcId, @a_2 String body);

        @f_2("/api/m/article/ugc/v1/y/view")
        NetworkResultHandler<UgcArticleView> viewUgcArticle(@t_2("articleId") String articleId, @t_2("itemId") String itemId,
                                                            @t_2("lang") String lang);

        /**
         * Selects by id plus an int newest flag, while the overload above selects by articleId,
         * itemId and lang. Both return UgcArticleView.
         */
        @f_2("/api/m/article/ugc/v1/y/view")
        NetworkResultHandler<UgcArticleView> viewUgcArticleById(@t_2("id") String id, @t_2("newest") int newest);

        @f_2("/api/m/article/ugc/v1/y/audit/count")
        NetworkResultHandler<List<AuditStatusInfo>> countAudits();

        /**
         * auditStatus is a boxed Integer and may be null, unlike page and size.
         */
        @f_2("/api/m/article/ugc/v1/y/audit/info")
        NetworkResultHandler<MultiPage<ArticleAuditInfo>> listAuditInfo(@t_2("auditStatus") Integer auditStatus, @t_2("page") int page,
                                                                        @t_2("size") int size);
    }

    /**
     * userId is a primitive long here, while most user ids elsewhere are Strings. All three calls
     * share FavorListResponse and page by a nextPageParam string.
     */
    public interface FavorListApi {
        @f_2("/api/m/social/n/v6/favor/list")
        NetworkResultHandler<FavorListResponse> listFavors(@t_2("userId") long userId, @t_2("type") String type, @t_2("nextPageParam") String param);

        @f_2("/api/m/social/user/v4/n/like/list")
        NetworkResultHandler<FavorListResponse> listLikes(@t_2("userId") long userId, @t_2("type") String type, @t_2("nextPageParam") String param);

        /**
         * The Java parameter is named type, but its annotation name is "contentType". The two
         * favour and like lists above use "type".
         */
        @f_2("/api/m/userCenter/n/content/listByUserId/v2")
        NetworkResultHandler<FavorListResponse> listUserContent(@t_2("userId") long userId, @t_2("contentType") String type, @t_2("nextPageParam") String param);
    }

    /**
     * This interface mixes four paging styles: page/size path segments, nextPageParam with count,
     * iteratorParam with size, and minCreateTime with count. Each caller must use the style of the
     * call it makes.
     */
    public interface ContentApi {
        @f_2("/api/m/social/user/y/essence/list")
        NetworkResultHandler<ResponseInsights> listEssence(@t_2("language") String language, @t_2("nextPageParam") String param);

        @f_2("/api/m/social/user/v3/n/article/{language}/{userId}/{page}/{size}")
        NetworkResultHandler<MultiPage<PostArticleBean>> listArticles(
            @s_2("language") String language, @s_2("userId") String userId, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/social/user/v3/y/article/list")
        NetworkResultHandler<MultiPagePangXin<PostArticleBean>> listMyArticles(@t_2("nextPageParam") String param, @t_2("count") int count);

        @o_2("/api/article/delete")
        NetworkResultHandler<String> deleteArticle(@a_2 ArticleDeleteRequest body);

        @o_2("/api/m/social/user/v1/y/post/delete")
        NetworkResultHandler<String> deletePost(@a_2 PostIds body);

        @f_2("/api/m/social/user/v1/n/like/{language}/{userId}/{page}/{size}")
        NetworkResultHandler<MultiPage<CardBean>> listLikes(
            @s_2("language") String language, @s_2("userId") String userId, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/social/v1/y/black/list/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<BlacklistUser>> listBlacklist(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/social/user/v3/n/content/{language}/count/{userId}")
        NetworkResultHandler<ContentStats> getContentCount(@s_2("language") String language, @s_2("userId") String userId);

        /**
         * This path and listMyComments below start with "/api/social" rather than "/api/m/social".
         */
        @f_2("/api/social/user/v3/y/like/list")
        NetworkResultHandler<MultiPageV2<CardBean>> listMyLikes(@t_2("language") String language, @t_2("size") int size,
                                                                @t_2("iteratorParam") String param);

        @o_2("/api/m/article/v2/y/delete")
        NetworkResultHandler<b2_2> deleteArticleV2(@a_2 ArticleIdsRequest body);

        @f_2("/api/social/user/v3/y/comment/list")
        NetworkResultHandler<MultiPageV2<CommentItem>> listMyComments(@t_2("language") String language, @t_2("size") int size,
                                                                      @t_2("iteratorParam") String param);

        @o_2("/api/m/social//v2/comment/delete")
        NetworkResultHandler<UserCommentDeleteResult> deleteComment(@a_2 UserCommentDeleteRequest body);

        @o_2("/api/m/social/v1/y/black/cancel")
        NetworkResultHandler<b2_2> cancelBlack(@a_2 BlackUserRequest body);

        @f_2("/api/m/social/user/v2/y/post/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<PostArticleBean>> listMyPosts(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        /**
         * Same path as UgcArticleApi.deleteUgcArticle, but this one takes no body and returns a
         * String instead of an Integer.
         */
        @o_2("/api/m/article/ugc/v1/y/del")
        NetworkResultHandler<String> deleteUgcArticle(@t_2("ugcId") String ugcId);

        /**
         * minCreateTime is a boxed Long, so it may be null, while count is a primitive int.
         */
        @f_2("/api/m/user/v1/y/video/list")
        NetworkResultHandler<ContentPage> listVideos(
                @t_2("minCreateTime") Long minCreateTime, @t_2("count") int count);

        @o_2("/api/m/social/v1/y/black")
        NetworkResultHandler<b2_2> addBlack(@a_2 BlackUserRequest body);
    }

    /**
     * Monument calls use their own preview and release host pair, which differs from the pair
     * shared by the world history, today-in-history and domain history interfaces.
     */
    @BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://graph-preview.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://graph.example", netType = "release"),
    })
    public interface MonumentApi {
        @f_2("/api/m/monument/v1/n/guide/directory/{language}/{monumentId}")
        NetworkResultHandler<List<MonumentItem>> listGuideDirectory(
            @s_2("language") String language, @s_2("monumentId") String monumentId, @t_2("guideId") String guideId);

        // The body is the concrete HashMap type, keyed by String, holding lists of
        // ContinentCountryIndex.CountryItem. The language path value comes first in the Java
        // signature.
        @o_2("/api/m/monument/v1/n/user/country/update/{language}")
        NetworkResultHandler<b2_2> updateUserCountry(
            @s_2("language") String language, @a_2 HashMap<String, List<ContinentCountryIndex.CountryItem>> body);

        @f_2("/api/m/monument/v1/n/info/{language}/{id}")
        @Encrypt
        NetworkResultHandler<MonumentDetail> getMonumentInfo(@s_2("language") String language, @s_2("id") String id);

        // countryId is the only extra beside the path segments and may be null.
        @f_2("/api/m/monument/v1/n/list/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<ItemDetail>> listMonuments(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size, @t_2("countryId") String countryId);

        @f_2("/api/m/monument/v1/n/guide/info/{language}/{monumentId}")
        @Encrypt
        NetworkResultHandler<MonumentRelatedInfo> getGuideInfo(@s_2("language") String language, @s_2("monumentId") String monumentId,
                                                               @t_2("guideId") String guideId);

        @f_2("/api/m/monument/v1/n/listBoardAndCountry/{language}")
        NetworkResultHandler<BannerData> listBoardCountry(@s_2("language") String language);

        @f_2("/api/m/monument/v2/n/boardInfo/{language}/{id}")
        NetworkResultHandler<MonumentBoardDetail> getBoardInfo(@s_2("language") String language, @s_2("id") String id);

        @f_2("/api/m/monument/v1/n/correlation/{language}/{itemId}/{page}/{size}")
        NetworkResultHandler<MultiPage<MonumentRelatedItem>> listCorrelation(
            @s_2("language") String language, @s_2("itemId") String itemId, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/monument/v1/n/listBoard/{langauage}/{page}/{size}")
        NetworkResultHandler<MultiPage<BoardItem2>> listBoards(
            @s_2("langauage") String langauage, @s_2("page") int page, @s_2("size") int size);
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
        // The date is a path segment here. listTodayCards below takes it as a named value together
        // with type and size.
        @f_2("/api/m/valviTor/v1/n/{language}/{date}")
        @w_2
        z_2<NetBaseBean<ArrayList<com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean>>> getTodayCards(@s_2("language") String language,
                                                                                                               @s_2("date") String date);

        // type is an int here, while listTodayCards takes type as a String. Callers must pass each
        // in the form its method declares.
        @f_2("/api/m/valviTor/v1/n/date/list/{language}")
        @w_2
        z_2<NetBaseBean<ArrayList<String>>> listTodayDates(@s_2("language") String language, @t_2("type") int type);

        @f_2("/api/m/valviTor/v1/n/{language}")
        @w_2
        NetworkResultHandler<List<com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean>> listTodayCards(@s_2("language") String language,
                                                                                                               @t_2("date") String date, @t_2("type") String type,
                                                                                                               @t_2("size") int size);
    }

    /**
     * getDomainHistory and getDomainHistoryResult use the same path and the same SearchParams body
     * but declare different result types. The server reply has to map onto both.
     */
    public interface SearchDomainApi {
        /**
         * The chronology and universe hot-word and suggestion calls return the
         * z_2<NetBaseBean<...>> form, while the search calls return NetworkResultHandler.
         */
        @f_2("/api/m/special/chronology/n/search-hotWords")
        z_2<NetBaseBean<List<String>>> listChronologyHotWords();

        @o_2("/api/m/special/universe2d/n/search")
        NetworkResultHandler<PageObject<SearchResultItem>> searchUniverse(@a_2 JSONObject body);

        @o_2("/api/m/special/chronology/n/search")
        NetworkResultHandler<PageObject<ChronologySearchItem>> searchChronology(@a_2 JSONObject body);

        /**
         * serviceType and query select the suggestions, and page and size are ints that must be
         * given.
         */
        @f_2("/api/m/search/domainHistory/sug/list")
        z_2<NetBaseBean<MultiPage<String>>> listDomainSug(@t_2("serviceType") String serviceType, @t_2("query") String query,
                                                          @t_2("page") int page, @t_2("size") int size);

        @f_2("/api/m/special/universe2d/n/search-sug")
        z_2<NetBaseBean<List<String>>> searchSug(@t_2("text") String text);

        @o_2("/api/m/search/domainHistory/getDomainHistory")
        NetworkResultHandler<MultiPageWithKeywords<SearchResultItem>> getDomainHistory(@a_2 SearchParams body);

        @f_2("/api/m/special/universe2d/n/search-hotWords")
        z_2<NetBaseBean<List<String>>> listUniverseHotWords();

        @o_2("/api/m/search/timeAxisV2/getSearchResult")
        NetworkResultHandler<MultiPageWithKeywords<SearchResultItem>> searchTimeAxis(@a_2 SearchParams body);

        @o_2("/api/m/search/domainHistory/getDomainHistory")
        NetworkResultHandler<DomainSearchResult> getDomainHistoryResult(@a_2 SearchParams body);

        @f_2("/api/m/special/chronology/n/search-sug")
        z_2<NetBaseBean<List<String>>> chronologySug(@t_2("text") String text);

        @o_2("/api/m/search/domainHistory/filterQueryV2")
        NetworkResultHandler<HistoryResponse<HistoryItem>> filterQuery(@a_2 HistoryRequest body);

        /**
         * The body is a Map<String, String>, so every value must be text.
         */
        @o_2("api/m/search/hotWords")
        z_2<NetBaseBean<HotWordsBean>> listHotWordsAlt(@a_2 Map<String, String> params);

        @o_2("/api/m/special/search/v1/n/report")
        NetworkResultHandler<b2_2> reportSearch(@a_2 JSONObject body);

        /**
         * Takes a typed SearchForumRequest, unlike the JSONObject bodies of the two searches
         * above.
         */
        @o_2("/api/m/search/forum/getSearchResultV2")
        NetworkResultHandler<ForumSearchResult> searchForum(@a_2 SearchForumRequest body);
    }

    /**
     * Same host pair as LorroRaApi. domainHistoryId is an int in every call here.
     */
    @BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://topic-preview.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://topic.example", netType = "release"),
    })
    public interface DomainHistoryApi {
        @f_2("/api/m/domainHistory/n/recommend/article/more/{domainHistoryId}/{page}/{size}")
        NetworkResultHandler<HistoryResponse<RecommendItem>> listRecommendArticleMore(@s_2("domainHistoryId") int domainHistoryId, @s_2("page") int page, @s_2("size") int size);

        // Takes a HistoryRecommendRequest body; there are no path or named values.
        @o_2("/api/m/domainHistory/n/location/update")
        NetworkResultHandler<b2_2> updateLocation(@a_2 HistoryRecommendRequest body);

        @o_2("/api/m/domainHistory/n/list")
        NetworkResultHandler<HistoryResult> listDomainHistory(@a_2 HistoryListRequest body);

        @f_2("/api/m/domainHistory/n/recommend/article/{domainHistoryId}")
        NetworkResultHandler<List<ProfessionalHistoryRecommendItem>> listRecommendArticles(@s_2("domainHistoryId") int domainHistoryId);

        @f_2("/api/m/domainHistory/n/allParams/{domainHistoryId}")
        NetworkResultHandler<FilterItem> getDomainParams(@s_2("domainHistoryId") int domainHistoryId);
    }

    public interface CommunityApi {
        /**
         * timestamp is a primitive long and must be given. searchTags below takes a boxed Long
         * that may be null.
         */
        @f_2("/api/m/post/v3/n/{partition}/{sortType}/{page}/{pageSize}")
        NetworkResultHandler<PostPageBean> listPosts(
            @s_2("partition") String partition, @s_2("sortType") String sortType, @s_2("page") int page, @s_2("pageSize") int pageSize,
            @t_2("timestamp") long timestamp);

        /**
         * listDescComments and listComments below differ only by the "/desc" path segment. They
         * share every parameter and the result type.
         */
        @f_2("/api/m/social/v3/comment/list/desc/{language}/{socialId}/{type}/{page}/{size}")
        NetworkResultHandler<CommentListResult> listDescComments(
            @s_2("language") String language, @s_2("socialId") String socialId, @s_2("type") String type, @s_2("page") int page, @s_2("size") int size,
            @t_2("lastCommentId") String lastCommentId);

        @o_2("/api/m/social/unlike/send")
        NetworkResultHandler<b2_2> sendUnlike(@a_2 SocialActionRequest body);

        /** 查询置顶话题 */
        @o_2("/api/m/social/square/v1/n/topic/top")
        NetworkResultHandler<List<TopicTop>> listTopTopics(@a_2 JSONObject body);

        @o_2("/api/m/social/v1/y/floor/comment/delete")
        NetworkResultHandler<b2_2> deleteComment(@a_2 CommentRef body);

        @f_2("/api/m/search/postsearchrecommend/getwords")
        NetworkResultHandler<HotSearchBean> getSearchWords(@t_2("postId") String postId);

        @f_2("/api/m/post/v2/n/recommend/topic")
        NetworkResultHandler<Post.TopicList> getRecommendTopic();

        @f_2("/api/m/post/v3/n/{postId}")
        NetworkResultHandler<Post> getPost(@s_2("postId") String postId);

        /**
         * The Java order puts commentId before type, while the path has {type} before {commentId}.
         * Callers must follow the Java order. The Java name socialId carries the "id" segment.
         */
        @f_2("/api/m/social/v1/comment/detail/{language}/{id}/{type}/{commentId}/{page}/{size}")
        NetworkResultHandler<CommentListResult> getCommentDetail(@s_2("language") String language, @s_2("id") String socialId,
                @s_2("commentId") String commentId, @s_2("type") String type, @s_2("page") int page, @s_2("size") int size, @t_2("lastCommentId") String lastCommentId);

        @o_2("/api/m/post/v3/y/save")
        NetworkResultHandler<String> savePost(@a_2 ReqPostContent body);

        /** 查询热门话题 */
        @f_2("/api/m/social/forum/topic/n/hot/list")
        NetworkResultHandler<List<TopicTop>> listHotTopics(@t_2("pageId") int pageId);

        @f_2("/api/m/post/v3/n/recommend/feed")
        NetworkResultHandler<PostPageBean> listRecommendFeed(@t_2("page") int page, @t_2("size") int size);

        @f_2("/api/m/community/v2/n/focus/feed/{page}/{pageSize}")
        NetworkResultHandler<PostPageBean> listFocusFeed(@s_2("page") int page, @s_2("pageSize") int pageSize, @t_2("timestamp") long timestamp);

        /**
         * timestamp is a boxed Long here and may be null. showFlag is a primitive int and must be
         * given.
         */
        @f_2("/api/m/post/v1/n/tag/search")
        NetworkResultHandler<MultiPage<TagBean>> searchTags(
            @t_2("tag") String tag, @t_2("page") int page, @t_2("size") int size, @t_2("timestamp") Long timestamp, @t_2("showFlag") int showFlag);

        @f_2("/api/m/social/v3/comment/list/{language}/{socialId}/{type}/{page}/{size}")
        NetworkResultHandler<CommentListResult> listComments(
            @s_2("language") String language, @s_2("socialId") String socialId, @s_2("type") String type, @s_2("page") int page, @s_2("size") int size,
            @t_2("lastCommentId") String lastCommentId);

        @f_2("/api/m/post/v1/n/topic/{topicId}/{page}/{pageSize}")
        NetworkResultHandler<PostPageBean> listTopicFeed(
            @s_2("topicId") String topicId, @s_2("page") int page, @s_2("pageSize") int pageSize, @t_2("timestamp") long timestamp);

        @o_2("/api/m/social/v3/comment/send")
        NetworkResultHandler<CommunityCommentBean> sendComment(@a_2 SocialItem body);

        @o_2("/api/m/social/v2/like/send")
        NetworkResultHandler<SocialStatusRequest> sendLike(@a_2 SocialActionRequest body);
    }

    /**
     * The payload type is Void, so no data is read from the reply; only the NetBaseBean wrapper
     * matters.
     */
    public interface AgreementApi {
        @o_2("/api/m/agreement/v1/n/save")
        z_2<NetBaseBean<Void>> saveAgreement(@a_2 ProtocolState body);
    }

    /**
     * Every call here returns the z_2<NetBaseBean<...>> form.
     */
    public interface TerritoryApi {
        @o_2("/api/m/urgeMe/v1/n/info")
        z_2<NetBaseBean<b2_2>> getUrgeInfo(@a_2 UrgeInfoRequest body);

        @o_2("/api/m/territory/v1/n/event/getList")
        z_2<NetBaseBean<EventListResponse>> listEvents(@a_2 GetEventListParam body);

        /**
         * The path fixes the "cn" segment; only eventId varies.
         */
        @f_2("/api/m/territory/v1/n/event/detail/cn/{eventId}")
        z_2<NetBaseBean<EvolveEventDetailBean>> getEventDetail(@s_2("eventId") String eventId);
    }

    /**
     * Report types are fetched per language. Saving takes a ReportRequest body.
     */
    public interface ReportApi {
        @f_2("/api/m/report/v1/types/{language}")
        NetworkResultHandler<List<ReportType>> listReportTypes(@s_2("language") String language);

        @o_2("/api/m/report/v2/save")
        NetworkResultHandler<b2_2> saveReport(@a_2 ReportRequest body);
    }

    /**
     * No arguments. The Upgrade payload comes inside the NetBaseBean wrapper.
     */
    public interface UpgradeApi {
        @f_2("/api/notification/m/v1/n/appUpgrade/check")
        z_2<NetBaseBean<Upgrade>> checkUpgrade();
    }

    /**
     * listFavorPage and listFavorByType use the same path ("v4/favor/list"); the second adds a
     * String type. Cancelling one favourite takes a single FavorCancelRequest.Item, while
     * cancelFavorList takes the whole FavorCancelRequest.
     */
    public interface FavorApi {
        @f_2("/api/m/social/v4/favor/list")
        NetworkResultHandler<MultiPage<CardBean>> listFavorPage(@t_2("page") int page, @t_2("size") int size);

        /** 取消所有收藏 */
        @o_2("/api/m/social/v2/y/favor/cancel/all")
        NetworkResultHandler<b2_2> cancelAllFavor(@a_2 FavorCancelAllRequest body);

        /** 取消单个收藏 */
        @o_2("/api/m/social/v2/y/favor/cancel")
        NetworkResultHandler<b2_2> cancelFavor(@a_2 FavorCancelRequest.Item body);

        @f_2("/api/m/social/v4/favor/list")
        NetworkResultHandler<MultiPage<CardBean>> listFavorByType(
            @t_2("page") int page, @t_2("size") int size, @t_2("type") String type);

        /** 取消收藏列表 */
        @o_2("/api/m/social/v2/y/favor/cancel/list")
        NetworkResultHandler<b2_2> cancelFavorList(@a_2 FavorCancelRequest body);
    }

    public interface SocialApi {
        @o_2("/api/m/social/v2/like/send")
        z_2<NetBaseBean<LikeResult>> sendLike(@a_2 LikeParam body);

        @o_2("/api/m/social/v2/comment/send")
        @Encrypt
        z_2<NetBaseBean<CommentBean>> sendComment(@a_2 CommentParam body);

        @o_2("/api/m/social/v3/comment/send")
        @Encrypt
        z_2<NetBaseBean<CommentBean>> sendCommentV3(@a_2 CommentParam body);

        @o_2("/api/m/social/v1/n/check")
        z_2<NetBaseBean<SocialAllResult>> checkSocial(@a_2 SocialAllParam body);

        @o_2("/api/m/social/v3/n/check")
        z_2<NetBaseBean<SocialAllResult>> checkSocialV3(@a_2 SocialAllParam body);

        @o_2("/api/m/social/v1/favor/send")
        z_2<NetBaseBean<FavorResult>> favor(@a_2 FavorParam body);
    }

    /**
     * Music history structure and list calls.
     */
    public interface ZalreVioApi {
        /**
         * The Java order is language then type, while the path has {type} before {language}.
         * Callers must follow the Java order.
         */
        @f_2("/api/m/zalrevio/listIdsStruct/n/{type}/{language}/v1")
        NetworkResultHandler<ZalreVioResponse> listIdsStruct(@s_2("language") String language, @s_2("type") String type);

        @o_2("/api/m/zalrevio/list/n/v1")
        NetworkResultHandler<List<Article>> listZalreVio(@a_2 RequestZalreVio body);
    }

    public interface MusicApi {
        @f_2("/api/m/special/music/n/listBoard/page/v2")
        NetworkResultHandler<MultiPage<MusicBillboardItem>> listBillboardPage(@t_2("musicType") String musicType, @t_2("page") int page,
                                                                              @t_2("pageSize") int pageSize);

        @o_2("/api/m/music/n/listMusicianBoardDetail/")
        z_2<NetBaseBean<MusicianBillboardData>> getMusicianBillboardDetail(@a_2 MusicianBoardRequest body);

        /**
         * The whole url is sent as a named value. Nothing here checks it for null or emptiness.
         */
        @f_2("/api/m/special/music/n/updateListens/v2")
        z_2<NetBaseBean<Boolean>> updateListens(@t_2("url") String url);

        @f_2("/api/m/special/music/n/medias/v2")
        NetworkResultHandler<MultiPage<ItemMediaAuthorInfoVO>> listMedias(@t_2("musicId") String musicId, @t_2("mediaType") String mediaType,
                                                                          @t_2("page") int page, @t_2("pageSize") int pageSize);

        @o_2("/api/m/special/music/n/page/v2")
        z_2<NetBaseBean<MultiPage<MusicItem>>> listMusic(@a_2 MusicListRequest body);

        @f_2("/api/m/special/music/n/listBoard/v2")
        z_2<NetBaseBean<List<MusicBillboardItem>>> getBillboard(@t_2("musicType") String musicType);

        @f_2("/api/m/special/music/n/listMusicBoardDetail/v2")
        z_2<NetBaseBean<MusicBillboardData>> getMusicBillboardDetail(@t_2("boardId") String boardId);

        @f_2("/api/m/special/music/n/musicdetail/v2")
        @Encrypt
        z_2<NetBaseBean<MusicDetailInfo>> getMusicDetail(@t_2("id") String id);

        @f_2("/api/m/special/music/n/period/detail/v2")
        @Encrypt
        z_2<NetBaseBean<MusicPeriod>> getMusicPeriod(@t_2("id") String id);

        @f_2("/api/m/special/music/n/period/list/v2")
        z_2<NetBaseBean<List<MusicPeriod>>> getMusicPeriodsList(@t_2("musicType") String musicType);

        @f_2("/api/m/special/music/n/style/detail/v2")
        @Encrypt
        z_2<NetBaseBean<MusicCategoryItem>> getMusicStyle(@t_2("id") String id);

        @f_2("/api/m/special/music/n/style/list/v2")
        z_2<NetBaseBean<List<MusicCategoryItem>>> getMusicStylesList(@t_2("musicType") String musicType);

        @f_2("/api/m/special/music/n/instrument/detail/v2")
        @Encrypt
        z_2<NetBaseBean<MusicCategoryItem>> getMusicalInstrument(@t_2("id") String id);

        @f_2("/api/m/special/music/n/instrument/list/v2")
        z_2<NetBaseBean<List<MusicCategoryItem>>> getMusicalInstrumentsList(@t_2("musicType") String musicType);

        @f_2("/api/m/special/music/n/musicianDetail/v2")
        @Encrypt
        z_2<NetBaseBean<MusicianDetail>> getMusician(@t_2("id") String id);

        @o_2("/api/m/special/music/n/musician/list/sort/v2")
        z_2<NetBaseBean<List<MusicianList.Item>>> getMusiciansList(@a_2 MusicianSortRequest body);
    }

    public interface CommentApi {
        @f_2("/api/m/social/v1/comment/hot/list/{language}/{socialId}/{page}/{size}")
        @Encrypt
        z_2<NetBaseBean<MultiPage<CommentBean>>> listHotComments(@s_2("language") String language, @s_2("socialId") String socialId,
                                                                 @s_2("page") int page, @s_2("size") int size, @t_2("timestamp") String timestamp);

        @o_2("/api/m/social/v2/comment/delete")
        z_2<NetBaseBean<CommentDeleteResult>> deleteComment(@a_2 CommentDeleteRequest body);

        @f_2("/api/m/social/v2/comment/list/{language}/{socialId}/{page}/{size}")
        @Encrypt
        z_2<NetBaseBean<MultiPage<CommentBean>>> listComments(@s_2("language") String language, @s_2("socialId") String socialId,
                                                              @s_2("page") int page, @s_2("size") int size, @t_2("timestamp") String timestamp);

        @o_2("/api/m/social/v2/comment/delete")
        z_2<NetBaseBean<CommentDeleteResult>> removeComment(@a_2 CommentDeleteRequest body);
    }

    public interface BigMapApi {
        @f_2("/api/m/item/timemap/firstEnter/check")
        @Encrypt
        z_2<NetBaseBean<TimeMapPreferences>> checkFirstEnter();

        /**
         * listNearbyNodes and filterNodes take the same TimemapNodeQuery and return the same page
         * type; only the path differs.
         */
        @o_2("api/m/v2/timemapNode/nearby")
        z_2<NetBaseBean<MultiPage<TimeMapRecommendNode>>> listNearbyNodes(@a_2 TimemapNodeQuery body);

        @o_2("api/m/territory/v2/n/event/getDynastyInfo")
        z_2<NetBaseBean<DynastyInfo>> getDynastyInfo(@a_2 DynastyInfoParam body);

        @o_2("/api/m/item/timemap/firstEnter/save")
        @Encrypt
        z_2<NetBaseBean<Void>> saveFirstEnter(@a_2 TimeMapPreferences body);

        @o_2("api/m/v2/timemapNode/filter")
        z_2<NetBaseBean<MultiPage<TimeMapRecommendNode>>> filterNodes(@a_2 TimemapNodeQuery body);

        @o_2("/api/m/search/v1/timemapSearch")
        z_2<NetBaseBean<BigMapSearchResult>> searchTimemap(@a_2 BigMapSearchParams body);
    }

    /**
     * Several calls here take their path values in a Java order that differs from the path.
     * getTimeAxisCountry takes id, countryId, language; listCountryTimeAxis takes countryId, from,
     * count, language; listTimeLines and getAxisAll take language last. Callers must follow the
     * Java order.
     */
    public interface TimeAxisApi {
        @f_2("/api/m/timeaxis/v2/country/{language}/{countryId}/{id}")
        @Encrypt
        NetworkResultHandler<AxisInfo> getTimeAxisCountry(@s_2("id") String id, @s_2("countryId") String countryId, @s_2("language") String language);

        /**
         * Updates the user's country with a CountrySelection body. listBookCountries below reads
         * the country list under the same "index/book/v3/n" prefix.
         */
        @o_2("/api/m/index/book/v3/n/user/country/update")
        NetworkResultHandler<b2_2> updateUserCountry(@a_2 CountrySelection body);

        @f_2("/api/m/timeaxis/mutable/v1/all/{language}/{topicId}/{axisId}")
        NetworkResultHandler<TopicAxisLocation> getMutableAll(
            @s_2("language") String language, @s_2("topicId") int topicId, @s_2("axisId") String axisId);

        @f_2("/api/m/timeaxis/v2/country/list/{language}/{countryId}/{from}/{count}")
        @Encrypt
        NetworkResultHandler<List<CountryLine>> listCountryTimeAxis(
            @s_2("countryId") String countryId, @s_2("from") int from, @s_2("count") int count, @s_2("language") String language);

        @f_2("/api/m/timeaxis/mutable/v1/topicList/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<Topic>> listTopicAxes(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/timeaxis/v2/list/{language}/{from}/{count}")
        @Encrypt
        NetworkResultHandler<List<TimeLine>> listTimeLines(@s_2("from") int from, @s_2("count") int count, @s_2("language") String language);

        @f_2("/api/m/timeaxis/mychannels")
        NetworkResultHandler<ChannelGroups> getMyChannels();

        @f_2("/api/timeaxis/all")
        @Encrypt
        NetworkResultHandler<List<TimeLineItem>> listAllAxes();

        /**
         * The body is a single ChannelGroups.Channel. saveChannelHistory takes the whole
         * ChannelGroups.
         */
        @o_2("/api/m/timeaxis/moreChannels/save")
        NetworkResultHandler<b2_2> saveMoreChannels(@a_2 ChannelGroups.Channel body);

        @f_2("/api/timeaxis/v2/all/{language}/{id}")
        @Encrypt
        NetworkResultHandler<AxisListInfo> getAxisAll(@s_2("id") String id, @s_2("language") String language);

        @f_2("/api/m/index/book/v3/n/country/list/{language}")
        NetworkResultHandler<CountryGroups> listBookCountries(@s_2("language") String language);

        @f_2("/api/m/timeaxis/mutable/v1/list/{language}/{topicId}/{from}/{count}")
        NetworkResultHandler<List<TimeLine>> listMutableTimeLines(
            @s_2("language") String language, @s_2("topicId") int topicId, @s_2("from") int from, @s_2("count") int count);

        @o_2("/api/m/timeaxis/channelList/history/save")
        NetworkResultHandler<b2_2> saveChannelHistory(@a_2 ChannelGroups body);

        @f_2("/api/m/timeaxis/v2/ids/{language}")
        NetworkResultHandler<ArrayList<String>> listTimeAxisIds(@s_2("language") String language);

        /**
         * Only this call in the interface returns the z_2<NetBaseBean<...>> form.
         */
        @f_2("/api/m/timeaxis/mutable/v1/id/{axisId}")
        @Encrypt
        z_2<NetBaseBean<TimeLineItem>> getAxisDetail(@s_2("axisId") String axisId);

        @f_2("/api/m/timeaxis/mutable/v1/ids/{language}/{topicId}")
        NetworkResultHandler<ArrayList<String>> listTopicIds(@s_2("language") String language, @s_2("topicId") int topicId);

        @o_2("/api/search/getTimeAxis")
        NetworkResultHandler<TimeAxisSearchResult> searchTimeAxis(@a_2 TimeAxisSearchRequest body);
    }

    public interface DrareTecApi {
        @f_2("/api/m/abPathSave/v1/n/detail/{language}/{id}")
        z_2<NetBaseBean<SaveABPathParam>> getSavedABPath(@s_2("language") String language, @s_2("id") String id);

        @f_2("/api/m/item/v1/relationPetal/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<RelationShipDetail>> getRelationPetal(@s_2("language") String language, @s_2("id") String id);

        @o_2("/api/m/ab_path/v1")
        @Encrypt
        z_2<NetBaseBean<ABPathResult>> findABPath(@a_2 ABPathRequest body);

        @f_2("/api/m/item/relation/v1/n/typeRelationItems/{language}")
        @Encrypt
        NetworkResultHandler<List<RelationTypeList.Item>> listTypeRelationItems(@s_2("language") String language);

        @f_2("/api/m/item/v4/relation/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<RelationShipDetail>> getRelation(@s_2("language") String language, @s_2("id") String id);

        @o_2("/api/m/familytree/v1/n/getFamilyInfo")
        @Encrypt
        NetworkResultHandler<FamilyInfo> getFamilyInfo(@a_2 FamilyInfoRequest body);

        @f_2("/api/m/recommend/v1/get/abpath/{language}/{page}/{size}")
        z_2<NetBaseBean<MultiPage<DrareTecRecommend>>> listABPathRecommend(@s_2("language") String language, @s_2("page") int page,
                                                                              @s_2("size") int size);

        @o_2("/api/m/abPathSave/v1/n/save")
        @Encrypt
        z_2<NetBaseBean<String>> saveABPath(@a_2 SaveABPathParam body);

        @f_2("/api/m/relation/v1/n/constellations/recommend/{language}")
        z_2<NetBaseBean<ConstellationRecommend>> getConstellationRecommend(@s_2("language") String language);

        @f_2("/api/m/recommend/v1/get/relation/{language}/{page}/{size}")
        @Encrypt
        z_2<NetBaseBean<MultiPage<DrareTecRecommend>>> listRelationRecommend(@s_2("language") String language, @s_2("page") int page,
                                                                                @s_2("size") int size);

        @f_2("/api/m/relation/v1/n/constellations/list/{language}")
        z_2<NetBaseBean<ConstellationList>> listConstellations(@s_2("language") String language);
    }

    /**
     * Country and period screening. listPeriodScreen takes a PeriodScreenRequest body.
     */
    public interface AllCountryApi {
        @f_2("/api/m/country/v1/all/screen/{language}")
        z_2<NetBaseBean<List<Continent>>> listContinents(@s_2("language") String language);

        @f_2("/api/m/country/v1/all/{language}")
        z_2<NetBaseBean<CountryInfo>> getAllCountries(@s_2("language") String language);

        @o_2("/api/m/country/v1/period/screen/")
        z_2<NetBaseBean<List<PeriodScreen>>> listPeriodScreen(@a_2 PeriodScreenRequest body);
    }

    /**
     * This interface mixes result shapes. The painting list and filter calls return the
     * z_2<NetBaseBean<...>> form, while the board, premium, article and artist calls return
     * NetworkResultHandler.
     */
    public interface PaintingApi {
        @o_2("/api/m/painting/v2/n/homepage/location/list")
        z_2<NetBaseBean<MultiPage<Painting>>> listLocationPaintings(@a_2 LocationPaintingsRequest body);

        @f_2("/api/m/painting/v2/n/homepage/period/{language}")
        z_2<NetBaseBean<List<PaintingPeriodMain>>> listPeriods(@s_2("language") String language);

        @o_2("/api/m/painting/v1/homepage/list")
        z_2<NetBaseBean<MultiPage<Painting>>> listLandeZa(@a_2 LandeZaRequest body);

        @f_2("/api/painting/v2/n/homepage/detail/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<PaintingDetail>> getPaintingDetail(@s_2("language") String language, @s_2("id") String id);

        @f_2(" /api/m/board/v3/n/{page}/{size}")
        NetworkResultHandler<MoreBillboardData> getBoardMore(@s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/painting/v1/n/premium/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<PremiumPainting>> listPremium(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/painting/v2/n/attr/{type}/{language}")
        z_2<NetBaseBean<PaintingAttrGroup>> getAttrs(@s_2("type") String type, @s_2("language") String language);

        @f_2("/api/m/search/recommend/painting_feed/{oid}/{language}/{page}/{size}")
        z_2<NetBaseBean<MultiPage<ArtistPainting>>> getPaintingRelatedRecommend(
            @s_2("oid") String oid, @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        /**
         * size is the only argument and is a path segment.
         */
        @f_2("/api/m/board/v2/n/{size}")
        NetworkResultHandler<ArrayList<BoardBean>> listBoardsV2(@s_2("size") int size);

        @f_2("/api/m/search/userrecommend/painting")
        NetworkResultHandler<MultiPage<Painting>> listUserRecommend(@t_2("page") int page, @t_2("size") int size);

        /** 作品筛选 */
        @o_2("/api/m/painting/v1/homepage/filter")
        z_2<NetBaseBean<List<PaintingFilterInfo>>> filterPaintings(@a_2 PaintingFilterRequest body);

        @f_2("/api/m/painting/v1/n/attr/{id}")
        z_2<NetBaseBean<CategoryDetailsBean>> getAttrDetail(@s_2("id") String id);

        @o_2("/api/m/painting/v1/homepage/tag/list")
        z_2<NetBaseBean<MultiPage<Painting>>> listTagPaintings(@a_2 TagPaintingsRequest body);

        @f_2("/api/m/painting/v1/n/recommend/{language}")
        NetworkResultHandler<RecommendPaintings> getRecommendPaintings(@s_2("language") String language);

        /** 获取图片检索结果 */
        @o_2("/api/search/imageMatch_v2")
        z_2<NetBaseBean<MultiPage<Painting>>> matchImage(@a_2 ImageMatchResultRequest body);

        /**
         * orderType is an int path segment. listPaintingItems below takes only boardId.
         */
        @f_2("/api/m/board/v1/n/artist/items/{boardId}/{orderType}")
        NetworkResultHandler<BoardItems<ArtistItem>> listArtistItems(@s_2("boardId") String boardId, @s_2("orderType") int orderType);

        @f_2("/api/m/board/v1/n/painting/items/{boardId}")
        NetworkResultHandler<BoardItems<PaintingItem>> listPaintingItems(@s_2("boardId") String boardId);

        @f_2("/api/m/painting/v1/n/attr/feed/{id}/{page}/{size}")
        z_2<NetBaseBean<MultiPage<Painting>>> listAttrFeed(@s_2("id") String id, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/painting/v1/n/artist/paintings/{boardItemId}/{page}/{pageSize}")
        NetworkResultHandler<MultiPage<Painting>> listArtistPaintings(
            @s_2("boardItemId") String boardItemId, @s_2("page") int page, @s_2("pageSize") int pageSize);

        @o_2("/api/m/painting/v1/homepage/period/list")
        z_2<NetBaseBean<MultiPage<Painting>>> listPeriodPaintings(@a_2 PeriodPaintingsRequest body);

        @f_2("/api/m/painting/v1/n/banner/{language}")
        NetworkResultHandler<List<Banner>> getBanners(@s_2("language") String language);

        @f_2("/api/m/painting/v1/homepage/filter/{category}/{language}")
        z_2<NetBaseBean<List<FilterGroup>>> getFilterGroups(@s_2("category") String category, @s_2("language") String language);

        @f_2("/api/m/painting/v1/n/articles/{language}/{page}/{size}")
        NetworkResultHandler<MultiPage<PaintingArticle>> listArticles(
            @s_2("language") String language, @s_2("page") int page, @s_2("size") int size);

        @f_2("/api/m/painting/v1/homepage/timemap/{language}")
        z_2<NetBaseBean<List<PaintingMapInfo>>> getTimemapList(@s_2("language") String language);

        @f_2("/api/m/painting/v1/n/attr/{type}/{language}")
        z_2<NetBaseBean<PaintingAttrDetail>> getAttrType(@s_2("type") String type, @s_2("language") String language);

        @f_2("/api/m/painting/v1/n/artist/{boardItemId}")
        @Encrypt
        NetworkResultHandler<PaintingArtist> getArtistDetail(@s_2("boardItemId") String boardItemId);
    }

    public interface CountryMainApi {
        @f_2("/api/m/link/v1/n/item/get")
        z_2<NetBaseBean<LinkPreviewResponse>> getLinkItem(@t_2("id") String id);

        @o_2("/api/m/country/v2/period/channel/get")
        @Encrypt
        z_2<NetBaseBean<PeriodChannelInfo>> getPeriodChannel(@a_2 CountryOtherParam body);

        @o_2("/api/m/country/v1/item/attach/paging/get")
        @Encrypt
        z_2<NetBaseBean<Paging>> getAttachPaging(@a_2 ItemAttachRequest body);

        @o_2("/api/m/country/v1/period/crazylist")
        z_2<NetBaseBean<CrazyListInfo>> getCrazyList(@a_2 CrazyListRequestParams body);

        @f_2("/api/m/country/v2/period/get/{language}/{periodId}")
        @Encrypt
        z_2<NetBaseBean<PeriodSummary>> getPeriod(@s_2("language") String language, @s_2("periodId") String periodId);

        @o_2("/api/m/country/v1/period/channel/group")
        z_2<NetBaseBean<List<ChannelGroup>>> listChannelGroups(@a_2 ItemAttachRequestWithOutPage body);

        @o_2("/api/m/country/v1/item/attach/get")
        @Encrypt
        z_2<NetBaseBean<List<ItemAttachGroup>>> listItemAttachGroups(@a_2 ItemAttachRequestWithOutPage body);

        @f_2("/api/m/country/v1/allPeriods/{id}")
        @Retry(count = 2)
        z_2<NetBaseBean<List<Period>>> getAllPeriods(@s_2("id") String id);

        @f_2("/api/m/country/v1/period/content/get/{periodId}")
        @Encrypt
        z_2<NetBaseBean<PeriodContent>> getContentByPeriodId(@s_2("periodId") String periodId);

        @f_2("/api/m/country/v1/period/leaders/getAll/{periodId}")
        @Encrypt
        z_2<NetBaseBean<List<Period>>> getLeadersByPeriodId(@s_2("periodId") String periodId);

        @f_2("/api/m/country/v1/period/event/get/{language}/{periodId}")
        @Encrypt
        z_2<NetBaseBean<List<Event>>> listPeriodEvents(@s_2("language") String language, @s_2("periodId") String periodId);

        @f_2("/api/m/country/v1/allRegimes/{id}")
        z_2<NetBaseBean<List<Period>>> listAllRegimes(@s_2("id") String id);

        @o_2("/api/m/country/v1/item/relation/get")
        @Encrypt
        z_2<NetBaseBean<ItemRelationInfo>> getItemRelation(@a_2 ItemAttachRequest body);

        @o_2("/api/m/link/v1/get")
        z_2<NetBaseBean<LinkPreviewResponse>> getLinkPreview(@a_2 LinkPreviewRequest body);
    }

    /**
     * Template content and submodule calls take raw JSONObject bodies. The v13 and v14 feed calls
     * take the same HomeFeedRequest and return the same HomeFeedPage; moving between them changes
     * only the path.
     */
    public interface HomepageNewApi {
        /** 获取iconBar数据 */
        @f_2("api/m/homeservice/v2/n/listIconBar")
        NetworkResultHandler<IconBarData> listIconBar();

        @o_2("/api/m/homeservice/v4/n/template/content")
        NetworkResultHandler<TemplateContentPage> getTemplateContent(@a_2 JSONObject body);

        @o_2("/api/m/social/n/attention/list/v2")
        NetworkResultHandler<FollowFeedResponse> listAttentionV2(@a_2 FollowFeedRequest body);

        @o_2("api/m/homeservice/v13/n/feed/recommend")
        NetworkResultHandler<HomeFeedPage> getFeedRecommendV13(@a_2 HomeFeedRequest body);

        @o_2("/api/m/homeservice/v2/n/submodule/list")
        NetworkResultHandler<TemplateAlbumPage> listSubmodules(@a_2 JSONObject body);

        @o_2("api/m/homeservice/v14/n/feed/recommend")
        NetworkResultHandler<HomeFeedPage> getFeedRecommendV14(@a_2 HomeFeedRequest body);
    }

    /**
     * Feed paging by language, page and size, all as path segments.
     */
    public interface HomeApi {
        @f_2("/api/m/homepage/v2/n/getFeed/{language}/{page}/{size}")
        NetworkResultHandler<FeedPage> getFeed(@s_2("language") String language, @s_2("page") int page, @s_2("size") int size);
    }

    /**
     * Login, SMS and token refresh calls. login uses the "auth/w1" path segment, the same one
     * AppealApi uses.
     */
    public interface AuthApi {
        @f_2("/api/m/social/auth/v1/y/tortatix/app/ticket")
        NetworkResultHandler<String> getTortatixTicket();

        @o_2("/api/auth/w1/n/login")
        z_2<NetBaseBean<String>> login(@a_2 LoginRequest body);

        @o_2("/api/m/auth/v1/n/sms/check")
        z_2<NetBaseBean<AuthResult>> smsCheck(@a_2 CheckSmsParam body);

        @f_2("/api/m/social/auth/v1/y/tortatix/user")
        NetworkResultHandler<String> getTortatixUser();

        @o_2("/api/m/auth/v1/n/weixin")
        z_2<NetBaseBean<AuthResult>> wechatLogin(@a_2 WechatAuthParam body);

        @f_2("api/m/homeservice/v3/n/adBanner/list")
        z_2<NetBaseBean<List<Banner>>> listAdBanners();

        @o_2("/api/m/social/user/recommend/switch/save")
        NetworkResultHandler<b2_2> saveRecommendSwitch(@a_2 JSONObject body);

        @f_2("/api/m/social/wx/v1/y/getBindInfo")
        NetworkResultHandler<SubscribeStatus> getBindInfo();

        /**
         * The body is a raw JSONObject, so field names are not checked at compile time.
         */
        @o_2("/api/m/social/auth/n/login/v3")
        NetworkResultHandler<LoginResult> loginV3(@a_2 JSONObject body);

        @o_2("/api/m/social/auth/v1/y/user/popup/save")
        NetworkResultHandler<Boolean> savePopup();

        @o_2("/api/m/auth/v1/n/sms/send")
        z_2<NetBaseBean<Void>> sendSms(@a_2 SendSmsParam body);

        @f_2("/api/m/auth/v1/refresh")
        z_2<NetBaseBean<String>> refresh();
    }

    @SecondaryServer
    public interface MapApi {
        @f_2("dlsgis/api/search/phantasm")
        z_2<NetBaseBean<SearchGISResult>> searchPhantasm(
            @t_2("q") String q, @t_2("itemid_country") String itemidCountry);

        @f_2("dlsgis/api/timeline")
        z_2<NetBaseBean<MapTimeLine>> getTimeline(@t_2("h") int h);

        @f_2("dlsgis/api/tile/purification")
        @Retry(count = 2)
        z_2<NetBaseBean<MapList<OidLayerInfo>>> getPurificationTiles(@t_2("oids") String oids);

        @f_2("dlsgis/api/tile/base")
        z_2<NetBaseBean<MapList<LayerInfo>>> getBaseTiles(@t_2("q") String q);

        @o_2("dlsgis/api/task/objectlist")
        z_2<NetBaseBean<MapList<MapObject>>> getTaskObjects(@a_2 GetMapObjectParam body);

        @o_2("dlsgis/api/stage/objectlist")
        z_2<NetBaseBean<TerritoryRelatedBean>> getStageObjects(@a_2 TerritoryRelatedParam body);
    }

    public interface TimemapNodeApi {
        @o_2("/api/m/v2/timemapNode/getTimemapNodeRecom")
        z_2<NetBaseBean<TimeMapRecommendations>> getTimemapNodeRecom(@a_2 TimeMapNodeRequest body);

        @f_2("/api/m/item/v1/timemap/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<MapKgs>> getTimemapDetail(@s_2("language") String language, @s_2("id") String id);

        @o_2("/api/m/item/v1/timemap/same")
        @Encrypt
        z_2<NetBaseBean<MultiPage<RecommendedNode>>> listSameTimemap(@a_2 TimeLocationRecomRequest body);
    }

    /**
     * getNoticeV6 and getMessageV6 use the same path and request type but declare NoticeBean and
     * MessageBean as results. getTabCount and getUserInfoV5 take userId as a long, while
     * getUserInfo takes it as a String.
     */
    public interface UserApi {
        /**
         * Same path as MessageApi.getUnreadCount, which returns the NetworkResultHandler form
         * instead of this wrapper.
         */
        @o_2("/api/m/message/v5/unread/count")
        z_2<NetBaseBean<MessageNoticeCountBean>> getUnreadCountV5(@a_2 MessageModuleRequest body);

        @f_2("/api/m/social/user/v4/n/userinfo/{userId}")
        NetworkResultHandler<User> getUserInfo(@s_2("userId") String userId);

        @o_2("/api/m/message/v6/get")
        @Encrypt
        z_2<NetBaseBean<NoticeBean>> getNoticeV6(@a_2 GetMessageNoticeParam body);

        @o_2("/api/m/message/v5/read")
        z_2<NetBaseBean<Void>> markRead(@a_2 ReadMessageBean body);

        @o_2("/api/m/auth/v1/y/profile/save")
        NetworkResultHandler<String> saveProfile(@a_2 UserSaveParam body);

        @f_2("/api/m/social/user/v1/y/achievement")
        NetworkResultHandler<AchieveInfo> getAchievement();

        /**
         * The Java name maindId matches the path segment name, so both spellings must stay in
         * step.
         */
        @f_2("/api/m/social/v1/n/midpage/comment/{type}/{maindId}/{commentId}")
        NetworkResultHandler<MidpageComment> getMidpageComment(
            @s_2("type") String type, @s_2("maindId") String maindId, @s_2("commentId") String commentId);

        @o_2("/api/m/message/v6/get")
        @Encrypt
        z_2<NetBaseBean<MessageBean>> getMessageV6(@a_2 GetMessageNoticeParam body);

        @f_2("/api/m/userCenter/n/content/count/v2")
        NetworkResultHandler<TabData> getTabCount(@t_2("userId") long userId);

        @f_2("/api/m/user/v5/n/user/info")
        NetworkResultHandler<UserInfo> getUserInfoV5(@t_2("userId") long userId);

        @f_2("/api/m/post/v2/y/draft/{postId}")
        z_2<NetBaseBean<Post>> getDraftPost(@s_2("postId") String postId);
    }

    /**
     * One encrypted intro call, keyed by language and id.
     */
    public interface EntryIntroApi {
        @f_2("/api/m/item/v1/intro/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<EntryIntro>> getEntryIntro(@s_2("language") String language, @s_2("id") String id);
    }

    public interface AgeClusteringApi {
        @f_2("/api/m/item/v1/clustering/age/{id}/{language}/{type}")
        @w_2
        z_2<NetBaseBean<List<People>>> listAgePeople(
            @s_2("id") String id, @s_2("language") String language, @s_2("type") String type);

        @f_2("api/m/item/v1/clustering/age/{id}/{startInternal}/{end}/{language}/{type} ")
        @w_2
        z_2<NetBaseBean<List<People>>> listAgePeopleRange(
            @s_2("id") String id, @s_2("startInternal") int startInternal, @s_2("end") int end, @s_2("language") String language, @s_2("type") String type);

        @f_2("/api/m/item/v1/clustering/{language}")
        @w_2
        z_2<NetBaseBean<MainData>> getClustering(
                @s_2("language") String language, @t_2("id") String id, @t_2("type") String type);
    }

    public interface CategoryApi {
        @f_2("/api/m/category/v1/list")
        @w_2
        z_2<NetBaseBean<List<Category>>> listCategories();

        @f_2("/api/m/category/v1/list/clustering")
        z_2<NetBaseBean<List<Category>>> listCategoriesClustering();
    }

    /**
     * page, size and sort are all ints in the path.
     */
    public interface ImageApi {
        @f_2("/api/m/media/v1/image/list/{language}/{itemId}/{page}/{size}/{sort}")
        z_2<NetBaseBean<ImagesInfo>> listImages(@s_2("language") String language, @s_2("itemId") String itemId,
                                                @s_2("page") int page, @s_2("size") int size, @s_2("sort") int sort);
    }

    /**
     * listBoards and listBoardPage use the same path and the same BookBoardRequest body. The first
     * returns the z_2<NetBaseBean<...>> form, the second returns NetworkResultHandler.
     */
    public interface BookApi {
        @f_2("/api/m/index/book/v3/n/detail/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<BookDetail>> getAncientBookDetail(@s_2("language") String language, @s_2("id") String id);

        @f_2("/api/m/index/book/v3/n/filter/{countryId}/{language}")
        z_2<NetBaseBean<List<BookLanguageFilter>>> listBookFilters(@s_2("countryId") String countryId, @s_2("language") String language);

        @f_2("/api/m/book/v1/list/{language}/{itemId}/{page}/{size}/{type}")
        @Encrypt
        z_2<NetBaseBean<MultiPage<BookInfo>>> listBookInfos(
                @s_2("language") String language, @s_2("itemId") String itemId, @s_2("page") int page, @s_2("size") int size, @s_2("type") int type);

        @o_2("/api/m/index/book/v1/list/hottags")
        @Encrypt
        z_2<NetBaseBean<BookListResponse>> listHotTagBooks(@a_2 BookTagRequest body);

        @o_2("/api/m/index/book/v2/list")
        @Encrypt
        z_2<NetBaseBean<BookListResponse>> listBooks(@a_2 BookListRequest body);

        @o_2("/api/m/index/book/v3/n/list")
        z_2<NetBaseBean<BookItemList>> listAncientBooks(@a_2 BookPageQuery body);

        @o_2("/api/m/index/book/v3/n/filter/result")
        z_2<NetBaseBean<BookItemList>> listFilterResult(@a_2 BookFilterResultRequest body);

        /**
         * type is an int path segment placed before the id.
         */
        @f_2("/api/m/book/v1/detail/{type}/{id}")
        @Encrypt
        z_2<NetBaseBean<BookInfo>> getBookDetail(@s_2("type") int type, @s_2("id") String id);

        @o_2("/api/m/book/v1/content/")
        z_2<NetBaseBean<BookContent>> getBookContent(@a_2 GetBookContentParam body);

        /**
         * mode is an int path segment.
         */
        @f_2("/api/m/index/book/v3/n/catalogue/{language}/{id}/{mode}")
        @Encrypt
        z_2<NetBaseBean<BookCatalogue>> getCatalogue(@s_2("language") String language, @s_2("id") String id, @s_2("mode") int mode);

        @o_2("/api/m/index/book/v1/n/board/list")
        z_2<NetBaseBean<BookBoardList>> listBoards(@a_2 BookBoardRequest body);

        @o_2("/api/m/index/book/v3/n/print/content")
        z_2<NetBaseBean<PrintContent>> getPrintContent(@a_2 BookContentRequest body);

        @o_2("/api/m/index/book/v4/n/content")
        @Encrypt
        z_2<NetBaseBean<BookContentNew>> getContent(@a_2 BookContentRequest body);

        @o_2("/api/m/index/book/v1/n/board/list")
        NetworkResultHandler<BookBoardList> listBoardPage(@a_2 BookBoardRequest body);

        @o_2("/api/m/index/book/v2/aggregate")
        @Encrypt
        z_2<NetBaseBean<List<BookFilterInfo>>> aggregateFilters(@a_2 BookFilterRequest body);

        @f_2("/api/m/index/book/v2/detail/{language}/{id}")
        @Encrypt
        z_2<NetBaseBean<BookNewInfo>> getBookNewDetail(@s_2("language") String language, @s_2("id") String id);

        @f_2("/api/m/index/book/v3/n/period/{countryId}/{language}")
        z_2<NetBaseBean<BookPeriodList>> listPeriods(@s_2("countryId") String countryId, @s_2("language") String language);

        @o_2("/api/m/index/book/v1/n/board/detail")
        NetworkResultHandler<BookBoardDetailResult> getBoardDetail(@a_2 BookBoardDetailRequest body);
    }

    /**
     * Article list paging by language, id, page and size, all as path segments.
     */
    public interface ArticleApi {
        @f_2("/api/m/article/v1/list/{language}/{id}/{page}/{size}")
        z_2<NetBaseBean<ArticleListInfo>> getArticleList(
                @s_2("language") String language, @s_2("id") String id, @s_2("page") int page, @s_2("size") int size);
    }

    /**
     * Painting list paging by language, itemId, page, size and sort, all as path segments.
     */
    public interface ListApi {
        @f_2("/api/m/painting/v1/list/{language}/{itemId}/{page}/{size}/{sort}")
        z_2<NetBaseBean<PaintingMain>> listPaintingMain(@s_2("language") String language, @s_2("itemId") String itemId, @s_2("page") int page,
                                                        @s_2("size") int size, @s_2("sort") int sort);
    }

    /**
     * timemapSug (v2) and timemapSugV1 take different request and result types. paintingSug and
     * bookSug share GetPaintingSugParam. getSuggestion and homeSuggestion share
     * GetSuggestionParam.
     */
    public interface SearchApi {
        @o_2("/api/m/search/v2/timemapSug")
        z_2<NetBaseBean<BigMapSug2>> timemapSug(@a_2 GetBigMapSugParam2 body);

        @f_2("api/m/homeservice/hotSearch/v3")
        z_2<NetBaseBean<List<HotWord>>> listHotSearch(@t_2("source") String source);

        @f_2("/api/search/timemapHotWords")
        z_2<NetBaseBean<List<BigmapHotWord>>> listTimemapHotWords();

        @o_2("/api/m/search/v2/getItems/")
        z_2<NetBaseBean<SearchItemListInfo>> getSearchItems(@a_2 SearchParam body);

        @o_2("/api/m/search/forum/verticalSearchV2")
        z_2<NetBaseBean<MultiPageSearchResult>> verticalSearch(@a_2 SearchParamWithLanguage body);

        @f_2("/api/m/homeservice/learning/sug")
        z_2<NetBaseBean<SearchSug>> getLearningSug(@t_2("keyword") String keyword);

        @f_2("/api/m/ab_path/v1/{language}/{id}")
        z_2<NetBaseBean<DrareTecBean>> findItemIntroById(@s_2("language") String language, @s_2("id") String id);

        /**
         * Items come back as raw JSONObject, so their fields are not typed and each caller must
         * read them itself.
         */
        @o_2("/api/m/datacenter/search/v7/n/all")
        z_2<NetBaseBean<MultiPage<JSONObject>>> searchAll(@a_2 SearchParam body);

        @f_2("/api/m/search/v1/dynasty/suggestion")
        z_2<NetBaseBean<List<DynastySuggestion>>> getDynastySuggestion(@t_2("name") String name);

        /**
         * page and size are primitive ints that must be given. keyword is a String and may be
         * null.
         */
        @f_2("/api/m/search/usersearch/verticalSearch")
        z_2<NetBaseBean<MultiPage<SearchUserItem>>> getSearchUser(
                @t_2("page") int page, @t_2("size") int size, @t_2("keyword") String keyword);

        @o_2("/api/m/search/v1/familyRels")
        z_2<NetBaseBean<MultiPage<InferCard.InferEntry>>> listFamilyRels(@a_2 FamilyRelsRequest body);

        @o_2("/api/m/search/v1/mediaimage/")
        z_2<NetBaseBean<List<SearchImageInfo>>> listMediaImages(@a_2 SearchParam body);

        @o_2("/api/m/search/v1/getSuggestion")
        z_2<NetBaseBean<SearchSuggestionMain>> getSuggestion(@a_2 GetSuggestionParam body);

        @o_2("/api/m/search/v2/paintingSug")
        z_2<NetBaseBean<MultiPage<PaintingSug>>> paintingSug(@a_2 GetPaintingSugParam body);

        @o_2("/api/m/search/v2/ancientBookSug")
        z_2<NetBaseBean<MultiPage<BookSug>>> bookSug(@a_2 GetPaintingSugParam body);

        @o_2("/api/m/datacenter/search/v2/n/homeSuggestion")
        z_2<NetBaseBean<HomeSuggestionResult>> homeSuggestion(@a_2 GetSuggestionParam body);

        @o_2("/api/m/search/v1/relatedbook/")
        z_2<NetBaseBean<MultiPageWithKeywords<SearchBookItem>>> zalnoMex(@a_2 SearchParam body);

        @o_2("/api/m/search/v1/timemapSug")
        z_2<NetBaseBean<BigMapSug>> timemapSugV1(@a_2 GetBigMapSugParam body);

        @o_2("/api/m/search/v1/article/")
        z_2<NetBaseBean<MultiPageWithKeywords<ArticleBean>>> searchArticles(@a_2 SearchParam body);
    }
}
