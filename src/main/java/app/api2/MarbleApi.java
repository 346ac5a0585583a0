/*
 * Declares the Retrofit endpoints the app calls on its backend: ladder learning points and levels,
 * exams and question banks, AI agent and teacher chats, ebooks, articles and insights, the
 * star-coin mall, orders, addresses and account settings. Every method is a Kotlin suspend
 * function as Java sees it. Retrofit builds the request from the annotations and suspends on the
 * trailing Continuation, then resumes it with the parsed body, and the Object return holds either
 * that result or the coroutine suspension marker. Nearly all results arrive wrapped in
 * NetBaseBean; trackEbook, fetchUrlAsString and fetchUrlStream instead resume with Unit, a plain
 * String or a raw ResponseBody. The interface holds no state, so calls can be made in any order,
 * though several pairs share one path and differ only in request or response type.
 */
package app.api2;

import userinfo.AnswerItem;
import userinfo.OpInfo;
import ai.model.AiAgentConversationInfo;
import ai.model.AIAgentUserPrompt;
import ai.model.AICourseResponse;
import ai.model.AiLadderInfo;
import ai.model.AiLadderLearnInfo;
import ai.model.AiLadderPoint;
import ai.model.AiLadderWorkResultResponse;
import ai.model.AiOpenBoxResult;
import ailadder.AiPointActionRequest;
import ai.model.AIPointGuide;
import ai.model.AiQuestionInfo;
import ai.model.CompleteAICourseResult;
import ai.model.AISubmitUserPromptResponse;
import ai.model.AIWorksNotice;
import circle.CircleDeleteRequest;
import community.CircleInfo2;
import community.CircleList2;
import community.CircleSearchRequest;
import deliver.DeliverCheckResult;
import app.article.DialogConfig;
import app.book2.BookInfo2;
import app.book2.ReadingProgress;
import article.bean.ArticleCategoryCounts;
import exambook.ExamBook;
import app.home.model.HistoryItem;
import app.timeline7.ActionBean;
import ladderaction.LevelStatus;
import app.learning.AbilityReport;
import app.learning.ErrorStatistics;
import app.learning.GradeList;
import app.learning.GradePageParam;
import app.learning.GradeResponse;
import app.learning.HomeworkFeedback;
import app.learning.HomeworkInfo;
import app.learning.HomeworkRecord;
import app.learning.LadderLevel;
import app.learning.LadderLevelState;
import app.learning.LadderPlanInfo;
import app.learning.LadderPointMembers;
import app.learning.LadderSectionInfo;
import app.learning.LadderStage;
import app.learning.LadderStageInfo;
import app.learning.LearnPoints;
import app.learning.LadderQuestion;
import app.learning.LearnQuestions;
import app.learning.MyJigsawState;
import app.learning.PagedQuestionList;
import app.learning.PointDetail;
import app.learning.PointNote;
import app.learning.PointStep;
import app.learning.SectionActionRequest;
import app.learning.SectionInfoRequest;
import app.learning.SelectableOption;
import app.learning.StarProgress;
import learning.TagLevelsHome;
import learning.TagLevelsRequest;
import app.learning.TalkQuestionDetailResponse;
import app.learning.TalkingQuestionHomeResponse;
import app.learning.TalkingQuestionSearchResponse;
import app.learning.TransactionInfo;
import ai.model.UserActionRecord;
import app.learning.VideoStepInfo;
import app.learning.CourseListState;
import app.learning.LearnPathInfo;
import app.learning.YearLessons;
import learnplan.CustomPurchasedLadders;
import app.ladder.DayPlan;
import app.ladder.FollowCalendar;
import app.ladder.PlanJump;
import marker.RequestMarker;
import notify.AlarmInfo;
import notify.NotifyDialogs;
import assessment.QuizReport;
import app.price.ContactInfo;
import app.price.ExchangeHome;
import app.price.ExchangeItemPage;
import app.price.ExchangeOrderDetail;
import app.price.ExchangeRequest;
import app.price.OrderInfo;
import app.price.OrderListPage;
import app.price.OrderPayResult;
import app.price.ProductDetail;
import app.price.ProductPurchase;
import app.price.PurchaseInfo;
import app.price.StarCoinOverview;
import app.price.UserVirtualItems;
import purchased.PurchasedToastRequest;
import app.banner.UserToastItem;
import redeem.RedeemUseRecords;
import region.AddressRegion;
import app.stairs.AskCoinReward;
import app.stairs.AskDetail;
import app.stairs.AskListResponse;
import app.stairs.AskPopupInfo;
import app.stairs.AskQuestionRequest;
import app.stairs.CalendarSummary;
import app.stairs.DailyLadderInfo;
import app.stairs.ExamAccessInfo;
import app.stairs.ExamModuleInfo;
import app.stairs.ExamPreCheckRequest;
import app.stairs.LadderDetail;
import app.stairs.LadderLearnProgress;
import app.stairs.LadderPointState;
import app.stairs.LearnCalendarRequest;
import app.stairs.LearnProgress;
import app.stairs.LearnSection;
import stairs.LearnStepDetail;
import app.stairs.LearningOverview;
import stairs.LevelDetailRequest;
import app.stairs.MedalWallBean;
import app.stairs.ModuleRequest;
import app.stairs.PointDetail2;
import stairs.PointLearnCompleteRequest;
import app.stairs.PointRef;
import app.stairs.PointReview;
import app.stairs.PointStarSummary;
import app.stairs.PracticeList;
import app.stairs.PracticeRequest;
import app.stairs.QuestionPage;
import app.stairs.ReplyNotice;
import app.stairs.ResultPage;
import app.stairs.TopicInfo;
import app.study.CourseDetails;
import app.study.FinishedCourse;
import app.study.PlanInfo;
import app.study.ShareCertificate;
import app.study.StudyCertificateResult;
import app.study.StudyGoal;
import app.study.StudyPlanResult;
import bean.VideoInfoBean;
import toast.ToastItem;
import app.album.data.PlaySession;
import videosearch.VideoSearchRequest;
import videosearch.VideoSearchResponse;
import vipcontent.ModuleProductList;
import app.question2.ExamReport;
import app.question2.LearningPoint;
import app.question2.MatchResult2;
import app.question2.NavigateProgress;
import app.question2.QuestionResult;
import app.question2.SpeechAnswer;
import app.certificate.AnswerPage;
import app.certificate.AudioGroups;
import app.certificate.AudioListResponse;
import app.certificate.CertificateInfo;
import app.certificate.CertificateList;
import app.certificate.CertificateRef;
import app.certificate.DailyQuestion;
import app.certificate.DescribedList;
import app.certificate.ExamRecord;
import app.certificate.ExamStageInfo;
import youngladder.ExamTestInfo;
import app.certificate.ExchangeInfo;
import app.certificate.LadderCardList;
import app.certificate.LadderIntro;
import app.certificate.LadderPointPage;
import app.certificate.LearnReport;
import app.certificate.LearnerStats;
import app.certificate.LikePage;
import app.certificate.MindMapLayout;
import app.certificate.ModifyPrompt;
import youngladder.NewsLearnState;
import app.certificate.NoteList;
import app.certificate.PointNavigation;
import app.certificate.PointRulePage;
import app.certificate.PointTestInfo;
import app.certificate.PointVideos;
import app.certificate.PrivilegeInfo;
import app.certificate.QuestionDetail2;
import app.certificate.QuestionRecord;
import app.certificate.RankResult;
import app.certificate.ScoreReview;
import app.certificate.ShareTextInfo;
import app.certificate.StarResult;
import app.certificate.StepProgress;
import com.alibaba.fastjson.JSONObject;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.common.integration.ServiceMarker;
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean;
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherConversationInfo;
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean;
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean;
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo;
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiPracticeHomeResponse;
import com.brimemex.dls.marble.moudle.appwidget.bean.HotRank;
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation;
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean;
import com.brimemex.dls.marble.moudle.epub.bean.BookReadInfo;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.PresaleHeaderIcon;
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResult;
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResultV2;
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.PlanListBean;
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder;
import com.brimemex.dls.marble.moudle.homepage.mine.checkin.model.CheckInResponse;
import com.brimemex.dls.marble.moudle.homepage.mine.join.bean.JoinStudyInfo;
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenRequest;
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse;
import com.brimemex.dls.marble.moudle.homepage.msg.bean.ReInfoById;
import com.brimemex.dls.marble.moudle.homepage.msg.bean.UserInfo2;
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestBean;
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankProductInfo;
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankTagInfo;
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankUserInfo;
import com.brimemex.dls.marble.moudle.net.bean.MultiPagePangXin;
import com.brimemex.dls.marble.moudle.payment.model.bean.CoinSettlementResult;
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductBody;
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeCards;
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult;
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtRequest;
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtResponse;
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentFeed;
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentResponse;
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag;
import com.brimemex.dls.marble.moudle.question.QuestionAiParams;
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest;
import com.brimemex.dls.marble.moudle.question.backend.MarkQuestionReadRequest;
import com.brimemex.dls.marble.moudle.question.backend.StartAnswerRequest;
import com.brimemex.dls.marble.moudle.question.entity.Question1;
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView;
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo;
import com.brimemex.dls.marble.moudle.question.entity.ResponseLadderMedal;
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionFeedBackRequest;
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.bean.AudioSearchDetailRequest;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.bean.AudioSearchDetailResponse;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult;
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean;
import com.brimemex.dls.marble.moudle.stairs.bean.PointLearnInfo;
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean;
import com.brimemex.dls.marble.moudle.stairs.bean.SectionExamResult;
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem;
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem;
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress;
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddressResult;
import com.brimemex.dls.marble.moudle.study.model.bean.ItemPage;
import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultPage;
import com.brimemex.dls.marble.moudle.study.model.bean.StudyLearningInfo;
import com.brimemex.dls.marble.moudle.study.model.bean.StudyResources;
import com.brimemex.dls.marble.moudle.studyplan.backend.CourseDetailRequest;
import com.brimemex.dls.marble.moudle.studyplan.backend.RelearnRequest;
import com.brimemex.dls.marble.moudle.studyplan.backend.SwitchRequest;
import com.brimemex.dls.marble.moudle.teachassistant.backend.BannerResponse;
import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionCollectRequest;
import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionRecordRequest;
import com.brimemex.dls.marble.moudle.teachassistant.model.QuestionRecordResponse;
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelResponse;
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperRequest;
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperResponse;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.CompleteActionParams;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.CompleteAskRequest;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.GetMedaInfo;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioInfo;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioTexts;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsHomeBean;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.TTSGenerateBean;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.TTSGenerateResult;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookFilterFramework;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookPointListResult;
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity;
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlRequest;
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle;
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight;
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle;
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic;
import com.brimemex.dls.marble.moudle.ugc.article.search.RequestEntries;
import com.brimemex.dls.marble.moudle.ugc.article.search.RequestSaveEntries;
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries;
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseSaveEntries;
import com.brimemex.dls.marble.moudle.user.content.bean.SingleDetailInsightResponse;
import com.brimemex.dls.marble.moudle.user.device.bean.UserDeviceInfo;
import com.brimemex.dls.marble.moudle.user.person.bean.User;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.CheckInSwitchRequest;
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SubscribeMessageParam;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MarbleApi extends ServiceMarker {

    /**
     * pointId, step and agentId are all boxed, so any that is null is left out:
     * getAgentUserPrompt(5L, null, 7L) requests .../userPrompt?pointId=5&agentId=7.
     * submitAgentPrompt posts to the sibling submitUserPrompt path and resumes with
     * AISubmitUserPromptResponse.
     */
    @GET("/api/m/special/vLadder/ai/agent/y/userPrompt")
    @Nullable
    Object getAgentUserPrompt(@Query("pointId") @Nullable Long pointId, @Query("step") @Nullable Integer step, @Query("agentId") @Nullable Long agentId, @NotNull Continuation<? super NetBaseBean<AIAgentUserPrompt>> continuation);

    /**
     * Shares the exam test create path with createQuestionTestByForm, which sends an
     * ExamPreCheckRequest body instead of a QuestionRequest. Both resume with QuestionOverView, so
     * the two must stay in step with whatever this one endpoint accepts.
     */
    @POST("/api/m/special/exam/test/y/create")
    @Nullable
    Object createQuestionTest(@Body @Nullable QuestionRequest questionRequest, @NotNull Continuation<? super NetBaseBean<QuestionOverView>> continuation);

    /**
     * Posts the LadderStageInfo as the request body and resumes with the LadderLevelState for that
     * wenshi level.
     */
    @POST("/api/m/special/vLadder/wenshi/y/level/detail/v1")
    @Nullable
    Object getWenshiLevelDetail(@Body @NotNull LadderStageInfo ladderStageInfo, @NotNull Continuation<? super NetBaseBean<LadderLevelState>> continuation);

    /**
     * The JSONObject body is an untyped map, so its keys are not checked at compile time and must
     * match what the talking-question home endpoint reads.
     */
    @POST("/api/m/special/exam/talking/question/home")
    @Nullable
    Object getTalkingQuestionHome(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<TalkingQuestionHomeResponse>> continuation);

    /**
     * Resumes with TalkQuestionDetailResponse, the same type that getTalkingQuestionDetail returns
     * for one question id.
     */
    @POST("/api/m/special/exam/talking/question/submitAnswer")
    @Nullable
    Object submitTalkingAnswer(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<TalkQuestionDetailResponse>> continuation);

    /**
     * ladderId is a primitive long, so it is always sent; there is no form of this call without
     * one.
     */
    @GET("/api/m/special/ai/practice/homepage/v1")
    @Nullable
    Object getAiPracticeHomepage(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AiPracticeHomeResponse>> continuation);

    /**
     * saveArticleV4 and saveArticleV3 send the same PostArticle and expect the same
     * ResponsePostArticle. They differ only in the v4 versus v3 path segment.
     */
    @POST("/api/m/article/v4/y/save")
    @Nullable
    Object saveArticleV4(@Body @NotNull PostArticle postArticle, @NotNull Continuation<? super NetBaseBean<ResponsePostArticle>> continuation);

    /**
     * The result is NetBaseBean<Object>, so whatever data the server returns is not bound to any
     * specific class.
     */
    @POST("/api/m/social/user/learning/report")
    @Nullable
    Object reportLearning(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Object>> continuation);

    /**
     * Sits beside saveArticleV4. Choosing between the two selects the server's v3 or v4 handler
     * for an identical payload.
     */
    @POST("/api/m/article/v3/y/save")
    @Nullable
    Object saveArticleV3(@Body @NotNull PostArticle postArticle, @NotNull Continuation<? super NetBaseBean<ResponsePostArticle>> continuation);

    /**
     * Posts to the same path as completeAiPointActionTyped. This variant takes a free-form
     * JSONObject and the other a UserActionRecord, and both resume with an AiLadderPoint.
     */
    @POST("/api/m/special/vLadder/ai/y/point/completeAction/v1")
    @Nullable
    Object completeAiPointAction(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<AiLadderPoint>> continuation);

    /**
     * pointId and step are primitives and always sent, so getAiPointLearnInfo(12, 2) requests
     * ...?pointId=12&step=2. The wenshi learn-info calls at other paths return the same
     * VideoStepInfo type.
     */
    @GET("/api/m/special/vLadder/ai/y/point/getPointLearnInfo/v1")
    @Nullable
    Object getAiPointLearnInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<VideoStepInfo>> continuation);

    /**
     * Resumes with a plain List rather than a paged wrapper, so the whole attachment list arrives
     * in one response.
     */
    @GET("/api/m/special/attach/list")
    @Nullable
    Object listAttachments(@NotNull Continuation<? super NetBaseBean<List<DownloadBean>>> continuation);

    /**
     * deleteNewsReportText, updateNewsReportText and reportNewsExam each post a JSONObject under
     * /news/exam/ and resume with an ExamRecord. The caller therefore receives the record's state
     * from each of the three.
     */
    @POST("/api/m/special/vLadder/news/exam/deleteReportText")
    @Nullable
    Object deleteNewsReportText(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExamRecord>> continuation);

    /**
     * pointId is a String here, while most point endpoints take a long. Retrofit writes it into
     * the query as given, URL-encoded.
     */
    @GET("/api/m/special/vLadder/point/practice/detail")
    @Nullable
    Object getPracticeDetail(@Query("pointId") @NotNull String pointId, @NotNull Continuation<? super NetBaseBean<PracticeDetailBean>> continuation);

    /**
     * Young v1 share info for one point, keyed by a primitive pointId and parsed into a
     * PointRulePage.
     */
    @GET("/api/m/special/vLadder/young/v1/y/point/getShareInfo")
    @Nullable
    Object getYoungPointShareInfo(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<PointRulePage>> continuation);

    /**
     * getYoungRankAllList and getRiseRankList read two rankings of the same ladder under
     * /rank/young/v1/y/. They resume with RankResult and DescribedList respectively.
     */
    @GET("/api/m/special/vLadder/rank/young/v1/y/all/list")
    @Nullable
    Object getYoungRankAllList(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<RankResult>> continuation);

    @GET("/api/m/social/auth/v3/n/userModal")
    @Nullable
    Object getUserModal(@NotNull Continuation<? super NetBaseBean<OpInfo>> continuation);

    /**
     * getWenshiPointNoteInfo (under wenshi/v2/y) and getWenshiPointNoteInfoV1 (under wenshi/y)
     * return the same PointNote type from two separate path families.
     */
    @GET("/api/m/special/vLadder/wenshi/v2/y/point/getPointNoteInfo/v1")
    @Nullable
    Object getWenshiPointNoteInfo(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<PointNote>> continuation);

    /**
     * pointId travels as a String and ladderId as a long. getQuestion, at /question/getQuestion,
     * takes the same pair and resumes with AskDetail.
     */
    @GET("/api/m/special/vLadder/question/y/preAsk")
    @Nullable
    Object getPreAsk(@Query("pointId") @NotNull String pointId, @Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AskPopupInfo>> continuation);

    /**
     * Takes a String pointId, unlike the long one used by getPointLearnStep1 and getLearnStep2
     * under the same /v2/point/learn/ prefix.
     */
    @GET("/api/m/special/vLadder/v2/point/learn/info")
    @Nullable
    Object getPointLearnInfoV2(@Query("pointId") @NotNull String pointId, @NotNull Continuation<? super NetBaseBean<PointLearnInfo>> continuation);

    /**
     * Same path as getStudySummaryByUser but with no userId query. Calling that method with a null
     * userId produces an identical request.
     */
    @GET("/api/m/special/study/user/n/summary")
    @Nullable
    Object getStudySummary(@NotNull Continuation<? super NetBaseBean<StudyPlanResult>> continuation);

    @GET("/api/m/auth/v4/y/profile/{language}")
    @Nullable
    Object getUserProfile(@Path("language") @Nullable String language, @NotNull Continuation<? super NetBaseBean<UserInfo>> continuation);

    /**
     * Resumes with NetBaseBean<Unit>, so the response carries no typed payload beyond the
     * envelope.
     */
    @POST("/api/m/special/exam/y/question/read")
    @Nullable
    Object markQuestionRead(@Body @NotNull MarkQuestionReadRequest markQuestionReadRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * Posts a typed PracticeRequest and resumes with a PracticeList. listEnPointPractice and
     * listYoungPractice read the en and young paths, with a JSONObject body and a query cursor
     * respectively.
     */
    @POST("/api/m/special/vLadder/point/practice/list")
    @Nullable
    Object listPointPractice(@Body @NotNull PracticeRequest practiceRequest, @NotNull Continuation<? super NetBaseBean<PracticeList>> continuation);

    @GET("/api/m/homeservice/v1/card/hotRank")
    @Nullable
    Object hotRank(@NotNull Continuation<? super NetBaseBean<HotRank>> continuation);

    /**
     * listFavorQuestion and listWrongQuestionsBank both post a GradePageParam to
     * /wenshi/questionbank/ and resume with the same PagedQuestionList. Paging state built for one
     * therefore fits the other's response type.
     */
    @POST("/api/m/special/vLadder/wenshi/questionbank/listFavorQuestion")
    @Nullable
    Object listFavorQuestion(@Body @NotNull GradePageParam gradePageParam, @NotNull Continuation<? super NetBaseBean<PagedQuestionList>> continuation);

    /**
     * getRadarData and getWenshiUserPointDetail read a QuizReport for the same pointId from
     * /report/getRadarData and /report/detail/v3.
     */
    @GET("/api/m/special/vLadder/wenshi/point/user/report/getRadarData")
    @Nullable
    Object getRadarData(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<QuizReport>> continuation);

    /**
     * keyword and type are nullable and dropped when null, while page is always sent. So
     * searchLearning("math", null, 0) requests .../learning/search?keyword=math&page=0.
     * searchLearningAll takes only the keyword and returns StudyResources.
     */
    @GET("/api/m/homeservice/learning/search")
    @Nullable
    Object searchLearning(@Query("keyword") @Nullable String keyword, @Query("type") @Nullable String type, @Query("page") int page, @NotNull Continuation<? super NetBaseBean<SearchResultPage>> continuation);

    /**
     * createLearnPlan, editLearnPlan and deleteLearnPlan share the /user/learn/plan/y/.../v3
     * family. Each posts a JSONObject and resumes with Unit, so no plan comes back, and
     * listLearnPlans or getPlanDetail must be called to read the new state.
     */
    @POST("/api/m/special/vLadder/user/learn/plan/y/create/v3")
    @Nullable
    Object createLearnPlan(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * Unlike getYoungPointNoteInfo, which is a GET keyed by pointId, this posts a JSONObject body
     * and resumes with a NoteList.
     */
    @POST("/api/m/special/vLadder/young/v1/y/getExamPointNoteInfo")
    @Nullable
    Object getExamPointNoteInfo(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<NoteList>> continuation);

    @GET("/api/m/special/vLadder/v2/point/learn/getTestParam")
    @Nullable
    Object getTestParam(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<ModuleRequest>> continuation);

    /**
     * swapAiQuestion, submitAiTestAnswer and createAiTest each post a JSONObject under
     * /wenshi/point/ai/ and resume with an AiTestBean.
     */
    @POST("/api/m/special/exam/ladder/wenshi/point/ai/swapQuestion")
    @Nullable
    Object swapAiQuestion(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<AiTestBean>> continuation);

    /**
     * Reads the myLadder v5 list into MyLadderResultV2. listMyLadders reads the v1 list into
     * MyLadderResult.
     */
    @GET("/api/m/homeservice/myLadder/v5/list")
    @Nullable
    Object getMyLadderV2(@NotNull Continuation<? super NetBaseBean<MyLadderResultV2>> continuation);

    /**
     * getExamTestInfo and getPointTestInfo both take a nullable pointId under /young/v1/y/.
     * Passing null sends the request with no query string at all.
     */
    @GET("/api/m/special/vLadder/young/v1/y/getExamTestInfo")
    @Nullable
    Object getExamTestInfo(@Query("pointId") @Nullable Long pointId, @NotNull Continuation<? super NetBaseBean<ExamTestInfo>> continuation);

    /**
     * grade is an int here. getQuestionBankProducts, getQuestionBankTagInfo and
     * getQuestionBankUser, under /questionbank/v1/y/homepage/, take it as a String.
     */
    @GET("/api/m/special/vLadder/wenshi/questionbank/listGrade")
    @Nullable
    Object listGrade(@Query("grade") int grade, @NotNull Continuation<? super NetBaseBean<GradeList>> continuation);

    /**
     * getTeacherBoxInfo and getLlmHistory are keyed by the same tid under /llm/y/.
     * getAiAgentBoxInfo and getAiAgentHistory are the agent-keyed calls under /ai/agent/y/.
     */
    @GET("/api/m/special/llm/y/boxInfo")
    @Nullable
    Object getTeacherBoxInfo(@Query("tid") long tid, @NotNull Continuation<? super NetBaseBean<AiTeacherConversationInfo>> continuation);

    /**
     * Ends in the same /point/practice/detail as getPracticeDetail but sits under /v2/. It takes a
     * long pointId and resumes with a LadderPointState.
     */
    @GET("/api/m/special/vLadder/v2/point/practice/detail")
    @Nullable
    Object getPracticeDetailV2(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<LadderPointState>> continuation);

    /**
     * moduleId is boxed and omitted when null. The result is an ArrayList rather than a List, as
     * it also is in getProductCategories.
     */
    @GET("/api/m/special/knowledgeLadder/vipContent/n/listModuleProductTypes")
    @Nullable
    Object listModuleProductTypes(@Query("moduleId") @Nullable Long moduleId, @NotNull Continuation<? super NetBaseBean<ArrayList<PremiumContentTag>>> continuation);

    /**
     * orderType and ladderId are both primitives, so every call must supply both.
     */
    @GET("/api/m/product/star/getUserStarInfo")
    @Nullable
    Object getUserStarInfo(@Query("orderType") int orderType, @Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<StarCoinOverview>> continuation);

    @GET("/api/m/social/wx/v1/n/getSubscribeMessageParam")
    @Nullable
    Object getSubscribeMessageParam(@Query("scene") int scene, @NotNull Continuation<? super NetBaseBean<SubscribeMessageParam>> continuation);

    /**
     * Reads an audit record back into a PostArticle, the same type that saveArticleV3 and
     * saveArticleV4 send.
     */
    @GET("/api/article/audit/v2/detail")
    @RequestMarker
    @Nullable
    Object getArticleAuditDetail(@Query("auditId") @NotNull String auditId, @NotNull Continuation<? super NetBaseBean<PostArticle>> continuation);

    /**
     * Resumes with a bare Integer inside the envelope. preCheckTopicAward, a GET on the sibling
     * preCheck path, takes a String topicId and returns an AskCoinReward.
     */
    @POST("/api/m/special/vLadder/y/topic/award/get")
    @Nullable
    Object awardTopicGet(@Body @NotNull TopicInfo topicInfo, @NotNull Continuation<? super NetBaseBean<Integer>> continuation);

    @GET("/api/m/mall/product/v1/coin/settlement")
    @Nullable
    Object getCoinSettlement(@NotNull Continuation<? super NetBaseBean<CoinSettlementResult>> continuation);

    /**
     * Posts a QuestionRecordRequest to /exam/test/y/list. listExamTestsByLadder reads
     * /test/y/list/vladder with a ladderId and cursor instead.
     */
    @POST("/api/m/special/exam/test/y/list")
    @Nullable
    Object listQuestionRecords(@Body @NotNull QuestionRecordRequest questionRecordRequest, @NotNull Continuation<? super NetBaseBean<QuestionRecordResponse>> continuation);

    /**
     * getSectionMem (under wenshi/v2/section) and getWenshiSectionMem (under wenshi/section) take
     * the same SectionInfoRequest and resume with the same LadderPointMembers.
     */
    @POST("/api/m/special/vLadder/wenshi/v2/section/y/getSectionMem/v1")
    @Nullable
    Object getSectionMem(@Body @NotNull SectionInfoRequest sectionInfoRequest, @NotNull Continuation<? super NetBaseBean<LadderPointMembers>> continuation);

    /**
     * refreshLadder and refreshLadderV2 both send ladderId as a String. They differ in result:
     * ReplyNotice from /y/refresh, LadderLearnProgress from /v2/y/refresh.
     */
    @GET("/api/m/special/vLadder/y/refresh")
    @Nullable
    Object refreshLadder(@Query("ladderId") @NotNull String ladderId, @NotNull Continuation<? super NetBaseBean<ReplyNotice>> continuation);

    @POST("/api/m/special/exam/talking/question/search")
    @Nullable
    Object searchTalkingQuestion(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<TalkingQuestionSearchResponse>> continuation);

    /**
     * nextPageParam and userId are both boxed and dropped when null, so listLikedUsers(3, null,
     * null) requests only ?ladderId=3.
     */
    @GET("/api/m/special/vLadder/rank/young/v1/y/user/like/list")
    @Nullable
    Object listLikedUsers(@Query("ladderId") long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @Query("userId") @Nullable Long userId, @NotNull Continuation<? super NetBaseBean<LikePage>> continuation);

    /**
     * Resumes with an ActionBean, the same type that completeEnAction, completeYoungPointAction
     * and completeAskAction return.
     */
    @POST("/api/m/special/vLadder/news/learn/complete/video")
    @Nullable
    Object completeNewsVideo(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ActionBean>> continuation);

    /**
     * getNewsVideo, getEnPointLearnInfo and getYoungPointLearnInfo all resume with PointVideos.
     * This one is keyed by newsId, the others by pointId.
     */
    @GET("/api/m/special/vLadder/news/learn/video")
    @Nullable
    Object getNewsVideo(@Query("newsId") long newsId, @NotNull Continuation<? super NetBaseBean<PointVideos>> continuation);

    /**
     * Posts to /upload/v2/getTtsToken and resumes with a ShareTextInfo. generateTts posts
     * separately to /api/tts/v2/generate with a typed TTSGenerateBean.
     */
    @POST("/api/m/upload/v2/getTtsToken")
    @RequestMarker
    @Nullable
    Object getTtsToken(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ShareTextInfo>> continuation);

    /**
     * id is a primitive long. clearTalkingAnswer takes the same kind of id as a query on a POST.
     */
    @GET("/api/m/special/exam/talking/question/detail")
    @Nullable
    Object getTalkingQuestionDetail(@Query("id") long id, @NotNull Continuation<? super NetBaseBean<TalkQuestionDetailResponse>> continuation);

    /**
     * Reads /certificate/v1/y/userInfo into a ModifyPrompt. saveCertificateUserInfo posts a
     * CertificateRef to the matching saveUserInfo path and resumes with CertificateInfo, the type
     * getCertificateDetail also returns.
     */
    @GET("/api/m/special/vLadder/certificate/v1/y/userInfo")
    @Nullable
    Object getCertificateUserInfo(@Query("certificateId") long certificateId, @Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<ModifyPrompt>> continuation);

    /**
     * nextPageParam is the cursor and is omitted when null. listYoungAskQuestions is the young v1
     * call, which takes a nullable ladderId and returns AnswerPage.
     */
    @GET("/api/m/special/vLadder/question/y/listAskQuestion")
    @Nullable
    Object listAskQuestion(@Query("ladderId") long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<AskListResponse>> continuation);

    /**
     * Resumes with a List of SmartPlanPurchasedLadder. listCustomPurchasedLadders reads the v2
     * custom list as a single CustomPurchasedLadders wrapper.
     */
    @GET("/api/m/special/vLadder/user/learn/plan/y/purchased/ladder/list/smart")
    @RequestMarker
    @Nullable
    Object listSmartPurchasedLadders(@NotNull Continuation<? super NetBaseBean<List<SmartPlanPurchasedLadder>>> continuation);

    @GET("/api/m/mall/order/deliver/checkByUserId")
    @Nullable
    Object checkDeliverByUserId(@NotNull Continuation<? super NetBaseBean<DeliverCheckResult>> continuation);

    @GET("/api/m/homeservice/v10/ladderProduct")
    @Nullable
    Object getLadderProduct(@NotNull Continuation<? super NetBaseBean<LadderProductResult>> continuation);

    /**
     * pointId is boxed and omitted when null, as in getExamTestInfo. The two read PointTestInfo
     * and ExamTestInfo from sibling young v1 paths.
     */
    @GET("/api/m/special/vLadder/young/v1/y/point/getPointTestInfo")
    @Nullable
    Object getPointTestInfo(@Query("pointId") @Nullable Long pointId, @NotNull Continuation<? super NetBaseBean<PointTestInfo>> continuation);

    /**
     * getWenshiSectionReport and getSectionReport take the same three primitives, e.g. ladderId=4,
     * stageNo=1, stageSectionNo=2. They read /wenshi/getUserSectionReport as AbilityReport and
     * /wenshi/v2/section/getReport as ExamReport.
     */
    @GET("/api/m/special/vLadder/wenshi/getUserSectionReport")
    @Nullable
    Object getWenshiSectionReport(@Query("ladderId") long ladderId, @Query("stageNo") int stageNo, @Query("stageSectionNo") int stageSectionNo, @NotNull Continuation<? super NetBaseBean<AbilityReport>> continuation);

    @POST("/api/m/mall/product/star/getPurchaseInstruction/v2")
    @Nullable
    Object getPurchaseInstruction(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ContactInfo>> continuation);

    /**
     * likeRank and likeRankYoung are identical in path, JSONObject body and Unit result, so either
     * one sends the same request.
     */
    @POST("/api/m/special/vLadder/rank/young/v1/y/like")
    @Nullable
    Object likeRank(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * openAwardBox (young v1) and openWenshiAwardBox (wenshi v1) post the same
     * TimelineStep.LevelStatusInfo body, written by its full name, and both resume with
     * StarResult.
     */
    @POST("/api/m/special/vLadder/young/v1/y/level/openAwardBox")
    @Nullable
    Object openAwardBox(@Body @NotNull app.timeline7.TimelineStep.LevelStatusInfo levelStatusInfo, @NotNull Continuation<? super NetBaseBean<StarResult>> continuation);

    /**
     * getEnPointNoteInfo and getYoungPointNoteInfo both take a nullable pointId and resume with
     * ScoreReview from the en and young v1 paths.
     */
    @GET("/api/m/special/vLadder/point/en/getPointNoteInfo")
    @Nullable
    Object getEnPointNoteInfo(@Query("pointId") @Nullable Long pointId, @NotNull Continuation<? super NetBaseBean<ScoreReview>> continuation);

    /**
     * addFavoriteQuestion and deleteExamFavorite post a LadderQuestion to /favorite/v1/.
     * addExamFavorite and removeExamFavorite post a QuestionCollectRequest to /favorite/y/. All
     * four resume with Unit.
     */
    @POST("/api/m/special/exam/user/favorite/v1/add")
    @Nullable
    Object addFavoriteQuestion(@Body @NotNull LadderQuestion ladderQuestion, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * orderNum is a required String sent with ladderId. submitDeliverInfo posts an ExchangeRequest
     * to the sibling /order/star/submitDeliverInfo path.
     */
    @GET("/api/m/order/star/getSubmitDeliverInfoPage")
    @Nullable
    Object getSubmitDeliverInfoPage(@Query("ladderId") long ladderId, @Query("orderNum") @NotNull String orderNum, @NotNull Continuation<? super NetBaseBean<ExchangeOrderDetail>> continuation);

    @GET("/api/m/special/ai/teacher/y/listProduct")
    @Nullable
    Object listAiTeacherProducts(@NotNull Continuation<? super NetBaseBean<AiTeacherProductBean>> continuation);

    /**
     * getEbookDetail and getEbookRead take the same String bookId under /special/ebook/ and return
     * BookInfo2 and BookReadInfo.
     */
    @GET("/api/m/special/ebook/detail")
    @Nullable
    Object getEbookDetail(@Query("bookId") @NotNull String bookId, @NotNull Continuation<? super NetBaseBean<BookInfo2>> continuation);

    /**
     * The v4 settlement is keyed by a primitive productId only and resumes with a PurchaseInfo.
     */
    @GET("/api/m/product/star/settlement/v4")
    @Nullable
    Object getStarSettlement(@Query("productId") long productId, @NotNull Continuation<? super NetBaseBean<PurchaseInfo>> continuation);

    /**
     * planId is required. listLearnPlans returns every plan as List<PlanListBean>, the element
     * type this call returns for one plan.
     */
    @GET("/api/m/special/vLadder/user/learn/plan/y/detail")
    @Nullable
    Object getPlanDetail(@Query("planId") long planId, @NotNull Continuation<? super NetBaseBean<PlanListBean>> continuation);

    /**
     * grade is a String here together with an int liveType. listLiveCourses, under /wenshi/live/,
     * takes an int grade and no liveType.
     */
    @GET("/api/m/special/live/v1/n/getLiveCourseList")
    @Nullable
    Object getLiveCourseList(@Query("grade") @NotNull String grade, @Query("liveType") int liveType, @NotNull Continuation<? super NetBaseBean<YearLessons>> continuation);

    /**
     * getWenshiHomepage (/wenshi/n/homepage/v2) and getWenshiHomepageV1 (/wenshi/v2/n/homepage/v1)
     * both take only ladderId. They resume with different types, LadderPlanInfo and
     * NavigateProgress.
     */
    @GET("/api/m/special/vLadder/wenshi/n/homepage/v2")
    @Nullable
    Object getWenshiHomepage(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<LadderPlanInfo>> continuation);

    /**
     * startExamTest posts to /test/y/start and getExamTest reads /test/y/get by id. This call
     * posts a QuestionSubmitRequest to /test/y/submit and resumes with QuestionResultInfo.
     */
    @POST("/api/m/special/exam/test/y/submit")
    @Nullable
    Object submitQuestionTest(@Body @NotNull QuestionSubmitRequest questionSubmitRequest, @NotNull Continuation<? super NetBaseBean<QuestionResultInfo>> continuation);

    /**
     * The result type is written by its full name, app.certificate.StageList, because it is not
     * imported.
     */
    @GET("/api/m/special/vLadder/news/state")
    @Nullable
    Object getNewsState(@Query("newsId") long newsId, @NotNull Continuation<? super NetBaseBean<app.certificate.StageList>> continuation);

    @GET("/api/m/special/vLadder/wenshi/v2/n/homepage/v1")
    @Nullable
    Object getWenshiHomepageV1(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<NavigateProgress>> continuation);

    /**
     * useRedeemCode and usePassword post a JSONObject to /code/v2/use and /code/v2/usePassword.
     * Both resume with the nested RedeemCodeListResult.RedeemResult.
     */
    @POST("/api/m/datacenter/mall/code/v2/use")
    @Nullable
    Object useRedeemCode(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<RedeemCodeListResult.RedeemResult>> continuation);

    /**
     * grade is a String. getQuestionBankTagInfo and getQuestionBankUser take the same String grade
     * under /questionbank/v1/y/homepage/.
     */
    @GET("/api/m/special/vLadder/wenshi/questionbank/v1/y/homepage/productList")
    @Nullable
    Object getQuestionBankProducts(@Query("grade") @NotNull String grade, @NotNull Continuation<? super NetBaseBean<QuestionBankProductInfo>> continuation);

    /**
     * Resumes with the whole chat history as one List, with no cursor. getLlmHistory returns the
     * same AiTeacherChatHistoryBean element type.
     */
    @GET("/api/m/special/vLadder/ai/agent/y/history")
    @Nullable
    Object getAiAgentHistory(@Query("agentId") long agentId, @NotNull Continuation<? super NetBaseBean<List<AiTeacherChatHistoryBean>>> continuation);

    /**
     * ladderId and userId are both primitive longs and always sent.
     */
    @GET("/api/m/special/vLadder/certificate/v2/y/myCertificateList")
    @Nullable
    Object getMyCertificates(@Query("ladderId") long ladderId, @Query("userId") long userId, @NotNull Continuation<? super NetBaseBean<CertificateList>> continuation);

    /**
     * All three parameters are primitives, so (7, 2, 3) requests ?pointId=7&step=2&ladderId=3.
     */
    @GET("/api/m/special/vLadder/wenshi/v2/y/point/getShareInfo/v1")
    @Nullable
    Object getWenshiPointShareInfo(@Query("pointId") long pointId, @Query("step") int step, @Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<LearnReport>> continuation);

    /**
     * audioItemId is a String here, while getAudioTranscriptTime, getAudioQuestion and
     * getAudioMindMap take it as a long. The transcript arrives as a plain String inside the
     * envelope.
     */
    @GET("/api/m/special/audio/v1/n/contentTranscript")
    @Nullable
    Object getContentTranscript(@Query("audioItemId") @NotNull String audioItemId, @NotNull Continuation<? super NetBaseBean<String>> continuation);

    @GET("/api/m/special/vLadder/v2/y/refresh")
    @Nullable
    Object refreshLadderV2(@Query("ladderId") @NotNull String ladderId, @NotNull Continuation<? super NetBaseBean<LadderLearnProgress>> continuation);

    /**
     * completeWenshiPointAction and completeWenshiPointActionV2 map to the same wenshi/v2/y path
     * with the same PointStep body and PointDetail result. completeWenshiPointActionY posts the
     * same types to /wenshi/y/.
     */
    @POST("/api/m/special/vLadder/wenshi/v2/y/point/completeAction/v1")
    @Nullable
    Object completeWenshiPointAction(@Body @NotNull PointStep pointStep, @NotNull Continuation<? super NetBaseBean<PointDetail>> continuation);

    /**
     * The result type is the nested LevelDetail.Points, a member class of the LevelDetail that
     * getYoungLevelDetail returns.
     */
    @GET("/api/m/special/vLadder/point/en/getPointInfo")
    @Nullable
    Object getPointInfoEn(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<LevelDetail.Points>> continuation);

    @POST("/api/m/special/exam/ladder/wenshi/point/ai/submitAnswer")
    @Nullable
    Object submitAiTestAnswer(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<AiTestBean>> continuation);

    @POST("/api/m/special/vLadder/y/share/get")
    @Nullable
    Object getLadderShare(@Body @NotNull PointRef pointRef, @NotNull Continuation<? super NetBaseBean<LearningOverview>> continuation);

    /**
     * preCheckExamTest posts the same ExamPreCheckRequest type to /test/v2/y/preCheck and resumes
     * with ExamAccessInfo instead of a created test.
     */
    @POST("/api/m/special/exam/test/y/create")
    @Nullable
    Object createQuestionTestByForm(@Body @Nullable ExamPreCheckRequest examPreCheckRequest, @NotNull Continuation<? super NetBaseBean<QuestionOverView>> continuation);

    @POST("/api/m/html/convert/v1")
    @RequestMarker
    @Nullable
    Object convertHtml(@Body @NotNull HtmlRequest htmlRequest, @NotNull Continuation<? super NetBaseBean<HtmlConvertedEntity>> continuation);

    /**
     * Sends no grade and returns a GradeResponse. listGrade sends an int grade and returns a
     * GradeList.
     */
    @GET("/api/m/special/vLadder/wenshi/questionbank/v1/n/listGrade")
    @Nullable
    Object listQuestionBankGrades(@NotNull Continuation<? super NetBaseBean<GradeResponse>> continuation);

    @POST("/api/m/special/vLadder/rank/young/v1/y/like")
    @Nullable
    Object likeRankYoung(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * position is required and sent as the query value exactly as given, URL-encoded.
     */
    @GET("/api/m/user/n/getUserNotifyDialogs")
    @Nullable
    Object getUserNotifyDialogs(@Query("position") @NotNull String position, @NotNull Continuation<? super NetBaseBean<NotifyDialogs>> continuation);

    @GET("/api/m/special/ebook/read")
    @Nullable
    Object getEbookRead(@Query("bookId") @NotNull String bookId, @NotNull Continuation<? super NetBaseBean<BookReadInfo>> continuation);

    /**
     * recordId is boxed and omitted when null.
     */
    @GET("/api/m/special/vLadder/ai/works/defaultAgentDetail")
    @Nullable
    Object getDefaultAgentDetail(@Query("recordId") @Nullable Long recordId, @NotNull Continuation<? super NetBaseBean<AiQuestionInfo>> continuation);

    /**
     * userId fills the {userId} path segment, so it must be non-null when the call is made.
     * getUserInfoV5 instead takes a long userId as a query and returns UserInfo rather than User.
     */
    @GET("/api/m/social/user/v4/n/userinfo/{userId}")
    @Nullable
    Object getUserInfoById(@Path("userId") @Nullable String userId, @NotNull Continuation<? super NetBaseBean<User>> continuation);

    /**
     * submitPracticeAnswer, getAiPracticeDetail and getDefaultAgentDetail all resume with
     * AiQuestionInfo.
     */
    @POST("/api/m/special/ai/practice/submit")
    @Nullable
    Object submitPracticeAnswer(@Body @NotNull QuestionAiParams questionAiParams, @NotNull Continuation<? super NetBaseBean<AiQuestionInfo>> continuation);

    /**
     * nextPageParam is dropped when null. getWrongQuestionDetail reads one entry by id, and
     * deleteWrongExam targets an examId.
     */
    @GET("/api/m/special/exam/user/wrong/question/y/v1/list")
    @Nullable
    Object listWrongQuestions(@Query("ladderId") long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<QuestionPage>> continuation);

    @GET("/api/m/special/vLadder/young/v3/n/homepage")
    @Nullable
    Object getYoungHomepage(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<LadderInfo>> continuation);

    @GET("/api/m/special/vLadder/rank/young/v1/y/rise/list")
    @Nullable
    Object getRiseRankList(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<DescribedList>> continuation);

    /**
     * getLearnDayInfo and getLearnCalendar post typed bodies, DailyLadderInfo and
     * LearnCalendarRequest, under /user/. They resume with LearnProgress and CalendarSummary.
     */
    @POST("/api/m/special/vLadder/user/getDayInfo")
    @Nullable
    Object getLearnDayInfo(@Body @NotNull DailyLadderInfo dailyLadderInfo, @NotNull Continuation<? super NetBaseBean<LearnProgress>> continuation);

    /**
     * getNewsExamInfo and getNewsExamInfoByPoint share this path and differ only in the query key,
     * newsId versus pointId. invokeNewsQuestion posts under the same /news/exam/ prefix and
     * returns the same NewsQuestionBean.
     */
    @GET("/api/m/special/vLadder/news/exam/info")
    @Nullable
    Object getNewsExamInfo(@Query("newsId") long newsId, @NotNull Continuation<? super NetBaseBean<NewsQuestionBean>> continuation);

    /**
     * submitYoungPracticeAnswer, submitPointPractice and submitEnPointPractice each post a
     * JSONObject and resume with Unit, so no result data comes back from a submission.
     */
    @POST("/api/m/special/vLadder/young/v1/y/point/practice/submit")
    @Nullable
    Object submitYoungPracticeAnswer(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * The body type is AnswerItem, posted as given to /auth/v2/y/updateInfo. The call resumes with
     * Unit.
     */
    @POST("/api/m/social/auth/v2/y/updateInfo")
    @Nullable
    Object updateUserInfo(@Body @NotNull AnswerItem userInfoUpdate, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/exam/n/homePage")
    @Nullable
    Object getExamHomePage(@NotNull Continuation<? super NetBaseBean<BannerResponse>> continuation);

    /**
     * getEnPointPracticeDetail, getPracticeDetail and getYoungPracticeDetail all take a String
     * pointId and resume with PracticeDetailBean.
     */
    @GET("/api/m/special/vLadder/point/en/getPointPracticeDetail")
    @Nullable
    Object getEnPointPracticeDetail(@Query("pointId") @NotNull String pointId, @NotNull Continuation<? super NetBaseBean<PracticeDetailBean>> continuation);

    @GET("/api/m/special/knowledgeLadder/vipContent/n/getProductCategory")
    @Nullable
    Object getProductCategories(@NotNull Continuation<? super NetBaseBean<ArrayList<PremiumContentTag>>> continuation);

    @POST("/api/m/special/vLadder/certificate/v1/y/saveUserInfo")
    @Nullable
    Object saveCertificateUserInfo(@Body @NotNull CertificateRef certificateRef, @NotNull Continuation<? super NetBaseBean<CertificateInfo>> continuation);

    /**
     * getNormalList, getVirtualList, listCertificationProducts and feedProductStar each post a
     * JSONObject and resume with ExchangeItemPage. This one targets listPhysicalProduct.
     */
    @POST("/api/m/mall/product/star/v2/listPhysicalProduct")
    @Nullable
    Object getNormalList(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExchangeItemPage>> continuation);

    /**
     * Reads the device list into UserDeviceInfo. unbindDevice posts a JSONObject to the sibling
     * remove/v1 path.
     */
    @GET("/api/m/social/user/login/device/y/list/v1")
    @RequestMarker
    @Nullable
    Object listDeviceLogins(@NotNull Continuation<? super NetBaseBean<UserDeviceInfo>> continuation);

    @POST("/api/m/special/star/listUserStarDetail")
    @Nullable
    Object listUserStarDetail(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ProductDetail>> continuation);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root. The two forms give the same URL only when the base URL has no
     * path beyond its root.
     */
    @GET("api/m/special/ebook/y/bookshelf/delete")
    @Nullable
    Object deleteEbookShelf(@Query("bookId") @NotNull String bookId, @NotNull Continuation<? super NetBaseBean<String>> continuation);

    /**
     * labelType is always sent, and the labels come back as a bare List of PaperLabelResponse.
     * listPaper posts a PaperRequest to /exam/n/paper/list.
     */
    @GET("/api/m/special/exam/n/label/listByType")
    @Nullable
    Object listPaperLabels(@Query("labelType") int labelType, @NotNull Continuation<? super NetBaseBean<List<PaperLabelResponse>>> continuation);

    /**
     * getChronologyDialog and getTimeMapDialog read different paths into the same DialogConfig
     * type.
     */
    @GET("/api/m/special/chronology/n/getDialog")
    @Nullable
    Object getChronologyDialog(@NotNull Continuation<? super NetBaseBean<DialogConfig>> continuation);

    @GET("/api/m/special/vLadder/news/v2/home")
    @Nullable
    Object getNewsHome(@NotNull Continuation<? super NetBaseBean<NewsHomeBean>> continuation);

    @POST("/api/m/special/vLadder/user/learn/plan/y/edit/v3")
    @Nullable
    Object editLearnPlan(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/exam/user/wrong/question/y/detail")
    @Nullable
    Object getWrongQuestionDetail(@Query("id") long id, @NotNull Continuation<? super NetBaseBean<Question1>> continuation);

    /**
     * addEbookShelf and deleteEbookShelf mirror each other: both are GETs with a String bookId and
     * both resume with a String. This path keeps its leading slash.
     */
    @GET("/api/m/special/ebook/y/bookshelf/add")
    @Nullable
    Object addEbookShelf(@Query("bookId") @NotNull String bookId, @NotNull Continuation<? super NetBaseBean<String>> continuation);

    @POST("/api/m/special/vLadder/wenshi/v2/y/point/completeAction/v1")
    @Nullable
    Object completeWenshiPointActionV2(@Body @NotNull PointStep pointStep, @NotNull Continuation<? super NetBaseBean<PointDetail>> continuation);

    /**
     * parseInnerLinks posts RequestEntries to the v2 innerlink/parse path. This call posts
     * RequestSaveEntries to the v1 innerlink/save path.
     */
    @POST("/api/m/article/v1/y/article/innerlink/save")
    @Nullable
    Object saveInnerLinks(@Body @NotNull RequestSaveEntries requestSaveEntries, @NotNull Continuation<? super NetBaseBean<ResponseSaveEntries>> continuation);

    /**
     * A POST whose only input is the id query, so Retrofit sends it with an empty request body.
     */
    @POST("/api/m/special/exam/talking/question/clearAnswer")
    @Nullable
    Object clearTalkingAnswer(@Query("id") long id, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * Posts the same AiTeacherUserInfo type that getAiTeacherUserInfo reads, and resumes only with
     * Unit.
     */
    @POST("/api/m/special/ai/teacher/y/saveUserInfo")
    @Nullable
    Object saveAiTeacherUserInfo(@Body @NotNull AiTeacherUserInfo aiTeacherUserInfo, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/audio/v1/n/getAudioItemContentTranscriptTime")
    @Nullable
    Object getAudioTranscriptTime(@Query("audioItemId") long audioItemId, @NotNull Continuation<? super NetBaseBean<NewsAudioTexts>> continuation);

    @POST("/api/m/report/v2/save")
    @Nullable
    Object saveQuestionFeedback(@Body @NotNull QuestionFeedBackRequest questionFeedBackRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * listWrongQuestionsWenshi and listLadderFavorQuestions take the same ladderId and int
     * levelRange, so (9, 2) requests ?ladderId=9&levelRange=2. They return LearnPoints and
     * LearnQuestions.
     */
    @GET("/api/m/special/vLadder/wenshi/listWrongQuestion")
    @Nullable
    Object listWrongQuestionsWenshi(@Query("ladderId") long ladderId, @Query("levelRange") int levelRange, @NotNull Continuation<? super NetBaseBean<LearnPoints>> continuation);

    /**
     * The answer arrives as a bare Integer inside the envelope.
     */
    @GET("/api/m/social/circle/v1/y/checkCreateCirclePrivilege")
    @Nullable
    Object checkCreateCirclePrivilege(@NotNull Continuation<? super NetBaseBean<Integer>> continuation);

    @GET("/api/m/homeservice/presaleHeaderIcon")
    @Nullable
    Object getPresaleHeaderIcon(@NotNull Continuation<? super NetBaseBean<PresaleHeaderIcon>> continuation);

    @POST("/api/m/special/vLadder/y/section/exam/result")
    @Nullable
    Object getSectionExamResult(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<SectionExamResult>> continuation);

    /**
     * Posts a JSONObject and resumes with CompleteAICourseResult. getAiCourseDetail reads a course
     * by its primitive courseId.
     */
    @POST("/api/m/special/vLadder/ai/course/y/completeAction/v1")
    @Nullable
    Object completeAiCourseAction(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<CompleteAICourseResult>> continuation);

    @POST("/api/m/product/star/v2/y/listCertificationProduct")
    @Nullable
    Object listCertificationProducts(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExchangeItemPage>> continuation);

    @POST("/api/m/special/vLadder/news/exam/updateReportText")
    @Nullable
    Object updateNewsReportText(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExamRecord>> continuation);

    @POST("/api/m/article/v2/y/article/innerlink/parse")
    @Nullable
    Object parseInnerLinks(@Body @NotNull RequestEntries requestEntries, @NotNull Continuation<? super NetBaseBean<ResponseEntries>> continuation);

    /**
     * The answer is a Boolean inside the envelope. getCheckInStatistics reads a CheckInResponse
     * from /signIn/statistics.
     */
    @GET("/api/m/social/user/signIn/isSignInToday")
    @Nullable
    Object isSignInToday(@NotNull Continuation<? super NetBaseBean<Boolean>> continuation);

    @POST("/api/m/special/vLadder/wenshi/section/y/getSectionMem/v1")
    @Nullable
    Object getWenshiSectionMem(@Body @NotNull SectionInfoRequest sectionInfoRequest, @NotNull Continuation<? super NetBaseBean<LadderPointMembers>> continuation);

    /**
     * Versioned v2, while the sibling AI learn-info and step-result calls use v1. pointId and step
     * are both required.
     */
    @GET("/api/m/special/vLadder/ai/y/point/getPointGuideInfo/v2")
    @Nullable
    Object getAiPointGuideInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<AIPointGuide>> continuation);

    @GET("/api/m/special/vLadder/news/audio/home")
    @Nullable
    Object getNewsAudioHome(@NotNull Continuation<? super NetBaseBean<NewsAudioInfo>> continuation);

    @POST("/api/m/special/vLadder/point/en/listEnPointPractice")
    @Nullable
    Object listEnPointPractice(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<LadderPointPage>> continuation);

    /**
     * The same QuestionDetail2 type is both posted and returned.
     */
    @POST("/api/m/special/vLadder/young/v1/y/point/question/submit")
    @Nullable
    Object submitYoungPointQuestion(@Body @NotNull QuestionDetail2 questionDetail2, @NotNull Continuation<? super NetBaseBean<QuestionDetail2>> continuation);

    /**
     * ladderId is always sent and nextPageParam is dropped when null.
     */
    @GET("/api/m/special/exam/test/y/list/vladder")
    @Nullable
    Object listExamTestsByLadder(@Query("ladderId") long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<ResultPage>> continuation);

    @GET("/api/m/special/vLadder/wenshi/questionbank/v1/y/homepage/tag")
    @Nullable
    Object getQuestionBankTagInfo(@Query("grade") @NotNull String grade, @NotNull Continuation<? super NetBaseBean<QuestionBankTagInfo>> continuation);

    /**
     * All four query parameters are boxed, so getAiAgentBoxInfo(1L, null, 2, null) requests
     * .../boxInfo?pointId=1&type=2.
     */
    @GET("/api/m/special/vLadder/ai/agent/y/boxInfo")
    @Nullable
    Object getAiAgentBoxInfo(@Query("pointId") @Nullable Long pointId, @Query("step") @Nullable Integer step, @Query("type") @Nullable Integer type, @Query("agentId") @Nullable Long agentId, @NotNull Continuation<? super NetBaseBean<AiAgentConversationInfo>> continuation);

    @GET("/api/m/special/study/user/course/y/finished/list")
    @Nullable
    Object listFinishedCourses(@NotNull Continuation<? super NetBaseBean<List<FinishedCourse>>> continuation);

    /**
     * aiType is always sent and id is dropped when null, so getAiPracticeDetail(1, null) requests
     * ?aiType=1.
     */
    @GET("/api/m/special/ai/practice/detail")
    @Nullable
    Object getAiPracticeDetail(@Query("aiType") int aiType, @Query("id") @Nullable Long id, @NotNull Continuation<? super NetBaseBean<AiQuestionInfo>> continuation);

    @POST("/api/m/special/exam/user/favorite/y/add")
    @Nullable
    Object addExamFavorite(@Body @NotNull QuestionCollectRequest questionCollectRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * listUserAddresses and saveAddress both resume with UserAddressResult. deleteAddress posts a
     * JSONObject and returns Unit.
     */
    @GET("/api/m/mall/user/address/list")
    @Nullable
    Object listUserAddresses(@NotNull Continuation<? super NetBaseBean<UserAddressResult>> continuation);

    @POST("/api/m/special/vLadder/point/practice/submit")
    @Nullable
    Object submitPointPractice(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * getWenshiPointLearnInfo (under wenshi/v2/y) and getWenshiYPointLearnInfo (under wenshi/y)
     * take the same pointId and step. They return the same VideoStepInfo as getAiPointLearnInfo.
     */
    @GET("/api/m/special/vLadder/wenshi/v2/y/point/getPointLearnInfo/v1")
    @Nullable
    Object getWenshiPointLearnInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<VideoStepInfo>> continuation);

    @POST("/api/m/special/vLadder/y/learnTime/save")
    @Nullable
    Object saveLearnTime(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * Posts a typed AskQuestionRequest and resumes with Unit. getPreAsk, listAskQuestion and
     * getQuestion read from the same /question/ family.
     */
    @POST("/api/m/special/vLadder/question/y/ask")
    @Nullable
    Object askQuestion(@Body @NotNull AskQuestionRequest askQuestionRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/vLadder/ai/course/y/detail/v1")
    @Nullable
    Object getAiCourseDetail(@Query("courseId") long courseId, @NotNull Continuation<? super NetBaseBean<AiLadderLearnInfo>> continuation);

    @GET("/api/m/social/circle/v3/n/myCircles")
    @Nullable
    Object listMyCircles(@NotNull Continuation<? super NetBaseBean<CircleList2>> continuation);

    @GET("/api/m/special/vLadder/ai/n/homepage/v2")
    @Nullable
    Object getAiHomepageV2(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AiLadderInfo>> continuation);

    /**
     * Posts a JSONObject, not the typed LevelDetailRequest that getLevelDetailV2 sends, and
     * resumes with a LevelDetail.
     */
    @POST("/api/m/special/vLadder/young/v1/y/level/detail")
    @Nullable
    Object getYoungLevelDetail(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<LevelDetail>> continuation);

    @GET("/api/m/special/vLadder/user/learn/plan/y/list")
    @Nullable
    Object listLearnPlans(@NotNull Continuation<? super NetBaseBean<List<PlanListBean>>> continuation);

    @GET("/api/m/special/vLadder/wenshi/y/point/getPointLearnInfo/v1")
    @Nullable
    Object getWenshiYPointLearnInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<VideoStepInfo>> continuation);

    @GET("/api/m/special/exam/test/y/getImageFillColorResult")
    @Nullable
    Object getImageFillColorResult(@Query("id") long id, @NotNull Continuation<? super NetBaseBean<QuestionResult>> continuation);

    @GET("/api/m/special/ai/teacher/y/getUserInfo")
    @Nullable
    Object getAiTeacherUserInfo(@NotNull Continuation<? super NetBaseBean<AiTeacherUserInfo>> continuation);

    /**
     * listNewsAudioCards and getNewsAudioCards read /news/listAudioCard and /news/audio/cards into
     * AudioListResponse and AudioGroups.
     */
    @GET("/api/m/special/vLadder/news/listAudioCard")
    @Nullable
    Object listNewsAudioCards(@NotNull Continuation<? super NetBaseBean<AudioListResponse>> continuation);

    /**
     * The body type is app.audit2.AuditRecord, written by its full name, and the call resumes with
     * Unit.
     */
    @POST("/api/m/social/circle/v1/y/delete")
    @Nullable
    Object deleteCircle(@Body @NotNull app.audit2.AuditRecord circleDeleteRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @POST("/api/m/special/exam/user/favorite/v1/delete")
    @Nullable
    Object deleteExamFavorite(@Body @NotNull LadderQuestion ladderQuestion, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @POST("/api/m/special/vLadder/point/saveUserScore")
    @Nullable
    Object saveUserScore(@Body @Nullable PointStarSummary pointStarSummary, @NotNull Continuation<? super NetBaseBean<PointReview>> continuation);

    /**
     * All four queries are boxed and omitted when null, so a call with only ladderId and stageNo
     * set sends just those two.
     */
    @GET("/api/m/special/vLadder/young/v1/y/point/question/detail")
    @Nullable
    Object getYoungPointQuestionDetail(@Query("ladderId") @Nullable Long ladderId, @Query("sectionNo") @Nullable Integer sectionNo, @Query("stageNo") @Nullable Integer stageNo, @Query("levelNo") @Nullable Integer levelNo, @NotNull Continuation<? super NetBaseBean<QuestionRecord>> continuation);

    @POST("/api/m/auth/v1/y/user/baseInfo/list")
    @Nullable
    Object listUserBaseInfo(@Body @Nullable ReInfoById reInfoById, @NotNull Continuation<? super NetBaseBean<List<UserInfo2>>> continuation);

    @GET("/api/m/special/vLadder/user/learn/plan/y/status")
    @Nullable
    Object getLearnPlanStatus(@NotNull Continuation<? super NetBaseBean<PlanJump>> continuation);

    @GET("/api/m/special/study/user/certificate/y/acquired/latest")
    @Nullable
    Object getLatestAcquiredCertificate(@NotNull Continuation<? super NetBaseBean<ShareCertificate>> continuation);

    /**
     * getHomeworkRecordDetail and getHomeworkDetail both return HomeworkFeedback but take
     * different ids, homeworkRecordId and homeworkId. listHomeworkRecords and listHomeworks mirror
     * them with JSONObject bodies and HomeworkInfo results.
     */
    @GET("/api/m/special/vLadder/homework/record/detail/v1")
    @Nullable
    Object getHomeworkRecordDetail(@Query("homeworkRecordId") long homeworkRecordId, @NotNull Continuation<? super NetBaseBean<HomeworkFeedback>> continuation);

    /**
     * ladderId and nextPageParam are both boxed, so a call with both null sends no query at all.
     */
    @GET("/api/m/special/vLadder/young/v1/y/listPractice")
    @Nullable
    Object listYoungPractice(@Query("ladderId") @Nullable Long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<LadderPointPage>> continuation);

    /**
     * startDay and endDay are longs sent as given, and the interface does not check their order.
     * getCalendarDay reads a single day instead.
     */
    @GET("/api/m/special/vLadder/user/learn/plan/n/calendar/v3")
    @Nullable
    Object getPlanCalendar(@Query("startDay") long startDay, @Query("endDay") long endDay, @NotNull Continuation<? super NetBaseBean<FollowCalendar>> continuation);

    @GET("/api/m/auth/v1/n/send/system/msg")
    @Nullable
    Object sendSystemMsg(@NotNull Continuation<? super NetBaseBean<String>> continuation);

    /**
     * Its Continuation takes Unit directly rather than a NetBaseBean, so no envelope is parsed.
     * The caller sees only normal completion or a thrown exception.
     */
    @POST("/api/m/special/ebook/y/track")
    @Nullable
    Object trackEbook(@Body @NotNull ReadingProgress readingProgress, @NotNull Continuation<? super Unit> continuation);

    @POST("/api/m/special/vLadder/v2/level/detail")
    @Nullable
    Object getLevelDetailV2(@Body @NotNull LevelDetailRequest levelDetailRequest, @NotNull Continuation<? super NetBaseBean<LearnSection>> continuation);

    @GET("/api/m/special/vLadder/y/topic/award/preCheck")
    @Nullable
    Object preCheckTopicAward(@Query("topicId") @NotNull String topicId, @NotNull Continuation<? super NetBaseBean<AskCoinReward>> continuation);

    @GET("/api/m/special/vLadder/user/learn/plan/v2/y/purchased/ladder/list/custom")
    @Nullable
    Object listCustomPurchasedLadders(@NotNull Continuation<? super NetBaseBean<CustomPurchasedLadders>> continuation);

    @GET("/api/m/special/vLadder/young/getWrongTestTips")
    @Nullable
    Object getWrongTestTips(@NotNull Continuation<? super NetBaseBean<String>> continuation);

    /**
     * Takes the same SectionInfoRequest body as getSectionMem and getSectionGuideInfo, and here
     * resumes with a LadderStage.
     */
    @POST("/api/m/special/vLadder/wenshi/section/y/getSectionStateInfo/v1")
    @Nullable
    Object getSectionStateInfo(@Body @NotNull SectionInfoRequest sectionInfoRequest, @NotNull Continuation<? super NetBaseBean<LadderStage>> continuation);

    @POST("/api/m/datacenter/mall/code/v2/usePassword")
    @Nullable
    Object usePassword(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<RedeemCodeListResult.RedeemResult>> continuation);

    @GET("/api/m/homeservice/getTestVideoInfo")
    @Nullable
    Object getTestVideoInfo(@NotNull Continuation<? super NetBaseBean<VideoInfoBean>> continuation);

    /**
     * Posts a JSONObject to /order/deliver/saveAddress and returns Unit. saveAddress, by contrast,
     * posts a typed UserAddress to /mall/user/address/save.
     */
    @POST("/api/m/mall/order/deliver/saveAddress")
    @Nullable
    Object saveDeliverAddress(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @POST("/api/m/special/vLadder/wenshi/y/point/completeAction/v1")
    @Nullable
    Object completeWenshiPointActionY(@Body @NotNull PointStep pointStep, @NotNull Continuation<? super NetBaseBean<PointDetail>> continuation);

    /**
     * Another path without a leading slash, so it too is resolved against the base URL's path.
     */
    @GET("api/m/social/user/signIn/statistics")
    @Nullable
    Object getCheckInStatistics(@NotNull Continuation<? super NetBaseBean<CheckInResponse>> continuation);

    /**
     * userId is a String here and dropped when null. getMyCertificates, under
     * /vLadder/certificate/, takes long ladderId and userId instead.
     */
    @GET("/api/m/special/study/user/certificate/n/list")
    @Nullable
    Object listCertificates(@Query("userId") @Nullable String userId, @NotNull Continuation<? super NetBaseBean<List<StudyCertificateResult>>> continuation);

    /**
     * recordId is a primitive long and always sent, and the result is RedeemCodeCards.
     */
    @GET("/api/m/datacenter/mall/code/detailRecord")
    @Nullable
    Object getRedeemRecordDetail(@Query("recordId") long recordId, @NotNull Continuation<? super NetBaseBean<RedeemCodeCards>> continuation);

    @GET("/api/m/special/audio/v1/n/getAudioItemQuestion")
    @Nullable
    Object getAudioQuestion(@Query("audioItemId") long audioItemId, @NotNull Continuation<? super NetBaseBean<DailyQuestion>> continuation);

    @POST("/api/m/special/exam/n/paper/list")
    @Nullable
    Object listPaper(@Body @NotNull PaperRequest paperRequest, @NotNull Continuation<? super NetBaseBean<PaperResponse>> continuation);

    @GET("/api/m/special/afterSales/v1/y/listAfterSalesEntity")
    @Nullable
    Object getAfterSalesInfo(@NotNull Continuation<? super NetBaseBean<JoinStudyInfo>> continuation);

    @GET("/api/m/special/llm/y/history")
    @Nullable
    Object getLlmHistory(@Query("tid") long tid, @NotNull Continuation<? super NetBaseBean<List<AiTeacherChatHistoryBean>>> continuation);

    @GET("/api/m/user/v5/n/user/info")
    @Nullable
    Object getUserInfoV5(@Query("userId") long userId, @NotNull Continuation<? super NetBaseBean<UserInfo>> continuation);

    @GET("/api/m/special/audio/v1/n/getAudioItemMindMap")
    @Nullable
    Object getAudioMindMap(@Query("audioItemId") long audioItemId, @NotNull Continuation<? super NetBaseBean<MindMapLayout>> continuation);

    /**
     * resourceId and resourceType are both required Strings. countResource, under
     * /homeservice/essence/, takes only resourceId and returns ArticleCategoryCounts.
     */
    @GET("/api/basicService/essence/n/getByResourceId")
    @Nullable
    Object getInsightsByResource(@Query("resourceId") @NotNull String resourceId, @Query("resourceType") @NotNull String resourceType, @NotNull Continuation<? super NetBaseBean<List<ResponseInsight>>> continuation);

    @GET("/api/m/mall/user/address/list/regions")
    @Nullable
    Object listRegions(@Query("parentId") long parentId, @NotNull Continuation<? super NetBaseBean<List<AddressRegion>>> continuation);

    @POST("/api/m/special/vLadder/homework/record/list/v1")
    @Nullable
    Object listHomeworkRecords(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<HomeworkInfo>> continuation);

    @POST("/api/m/special/vLadder/ai/agent/y/submitUserPrompt")
    @Nullable
    Object submitAgentPrompt(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<AISubmitUserPromptResponse>> continuation);

    /**
     * sendAuthCode posts with no body at all, and checkAuthCode posts a JSONObject to the sibling
     * checkCode/v1 path. Both resume with Unit.
     */
    @POST("/api/m/social/user/authentication/y/checkCode/v1")
    @Nullable
    Object checkAuthCode(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/vLadder/news/audio/listUserNewsPrivilege")
    @Nullable
    Object listNewsPrivileges(@NotNull Continuation<? super NetBaseBean<PrivilegeInfo>> continuation);

    /**
     * belongType is dropped from the URL when null.
     */
    @GET("/api/m/special/ai/teacher/y/home")
    @Nullable
    Object getAiTeacherHome(@Query("belongType") @Nullable String belongType, @NotNull Continuation<? super NetBaseBean<AiTeacherHomePageBean>> continuation);

    /**
     * The filter options arrive as an ArrayList of SelectableOption. listYoungFilterItems reads
     * the young path into a single WrongBookFilterFramework.
     */
    @GET("/api/m/special/vLadder/wenshi/listWrongFilter")
    @Nullable
    Object listWrongFilter(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<ArrayList<SelectableOption>>> continuation);

    /**
     * withAuditingEssence is a primitive boolean written as true or false, e.g.
     * ?id=42&withAuditingEssence=false.
     */
    @GET("/api/m/article/v3/n/detail")
    @RequestMarker
    @Nullable
    Object getArticleDetail(@Query("id") @NotNull String id, @Query("withAuditingEssence") boolean withAuditingEssence, @NotNull Continuation<? super NetBaseBean<PostArticle>> continuation);

    /**
     * studyCourse and restudyCourse post typed requests to /course/y/study and /course/y/restudy.
     * The first resumes with CourseDetails, the second only with a Boolean.
     */
    @POST("/api/m/special/study/user/course/y/study")
    @Nullable
    Object studyCourse(@Body @NotNull CourseDetailRequest courseDetailRequest, @NotNull Continuation<? super NetBaseBean<CourseDetails>> continuation);

    /**
     * getMedalWall (young v2) takes long ladderId and userId and returns GetMedaInfo.
     * getMedalWallByLadder (/y/medal/wall) takes only a nullable ladderId and returns
     * MedalWallBean.
     */
    @GET("/api/m/special/vLadder/young/v2/y/getMedalWall")
    @Nullable
    Object getMedalWall(@Query("ladderId") long ladderId, @Query("userId") long userId, @NotNull Continuation<? super NetBaseBean<GetMedaInfo>> continuation);

    @GET("/api/m/mall/code/v1/list")
    @Nullable
    Object listRedeemCodes(@NotNull Continuation<? super NetBaseBean<RedeemCodeListResult>> continuation);

    @POST("/api/m/special/vLadder/wenshi/y/point/detail/v1")
    @Nullable
    Object getWenshiPointDetail(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<LearnPathInfo>> continuation);

    /**
     * searchAudio and searchVideo post typed requests to /datacenter/search/v1/n/audio and /video.
     */
    @POST("/api/m/datacenter/search/v1/n/audio")
    @Nullable
    Object searchAudio(@Body @NotNull AudioSearchDetailRequest audioSearchDetailRequest, @NotNull Continuation<? super NetBaseBean<AudioSearchDetailResponse>> continuation);

    /**
     * Requests /todayInHistory/v1/card/todayInHistory and resumes with a single HistoryItem.
     */
    @GET("/api/m/todayInHistory/v1/card/todayInHistory")
    @Nullable
    Object getValviTor(@NotNull Continuation<? super NetBaseBean<HistoryItem>> continuation);

    /**
     * Posts a JSONObject and resumes with a HomeworkRecord.
     */
    @POST("/api/m/special/vLadder/homework/submit/v1")
    @Nullable
    Object submitHomework(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<HomeworkRecord>> continuation);

    @GET("/api/m/special/vLadder/young/v1/point/practice/detail")
    @Nullable
    Object getYoungPracticeDetail(@Query("pointId") @NotNull String pointId, @NotNull Continuation<? super NetBaseBean<PracticeDetailBean>> continuation);

    @POST("/api/m/datacenter/search/v1/n/video")
    @Nullable
    Object searchVideo(@Body @Nullable VideoSearchRequest videoSearchRequest, @NotNull Continuation<? super NetBaseBean<VideoSearchResponse>> continuation);

    @GET("/api/m/special/vLadder/young/v1/y/listAskQuestion")
    @Nullable
    Object listYoungAskQuestions(@Query("ladderId") @Nullable Long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<AnswerPage>> continuation);

    /**
     * Returns the same AbilityReport type as getWenshiSectionReport, but is keyed by a single
     * pointId.
     */
    @GET("/api/m/special/vLadder/wenshi/getUserPointReport")
    @Nullable
    Object getWenshiUserPointReport(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<AbilityReport>> continuation);

    @POST("/api/tts/v2/generate")
    @Nullable
    Object generateTts(@Body @NotNull TTSGenerateBean ttsGenerateBean, @NotNull Continuation<? super NetBaseBean<TTSGenerateResult>> continuation);

    @GET("/api/m/special/live/user/v1/y/getTxLiveToken")
    @Nullable
    Object getTxLiveToken(@Query("lessonId") long lessonId, @NotNull Continuation<? super NetBaseBean<TransactionInfo>> continuation);

    @POST("/api/m/special/vLadder/wenshi/y/level/openAwardBox/v1")
    @Nullable
    Object openWenshiAwardBox(@Body @NotNull app.timeline7.TimelineStep.LevelStatusInfo levelStatusInfo, @NotNull Continuation<? super NetBaseBean<StarResult>> continuation);

    @GET("/api/m/special/vLadder/young/v1/y/listYoungFilterItem")
    @Nullable
    Object listYoungFilterItems(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<WrongBookFilterFramework>> continuation);

    /**
     * A GET under /wrong/question/y/v2/ keyed by examId, while listWrongQuestions reads
     * /y/v1/list.
     */
    @GET("/api/m/special/exam/user/wrong/question/y/v2/delete")
    @Nullable
    Object deleteWrongExam(@Query("examId") long examId, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * useDressItem and cancelVirtualItem post a JSONObject to /mall/virtual/item/use and
     * /item/cancel and return Unit. listVirtualDresses reads UserVirtualItems.
     */
    @POST("/api/m/mall/virtual/item/use")
    @Nullable
    Object useDressItem(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * medalId is boxed and dropped when null.
     */
    @GET("/api/m/special/vLadder/y/medal/detail")
    @Nullable
    Object getMedalDetail(@Query("medalId") @Nullable Long medalId, @NotNull Continuation<? super NetBaseBean<ResponseLadderMedal>> continuation);

    @GET("/api/m/special/vLadder/ai/course/n/homepage/v1")
    @Nullable
    Object getAiCourseHomepage(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AICourseResponse>> continuation);

    @POST("/api/m/special/vLadder/user/getLearnCalendar")
    @Nullable
    Object getLearnCalendar(@Body @NotNull LearnCalendarRequest learnCalendarRequest, @NotNull Continuation<? super NetBaseBean<CalendarSummary>> continuation);

    @GET("/api/m/special/vLadder/wenshi/point/user/report/detail/v3")
    @Nullable
    Object getWenshiUserPointDetail(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<QuizReport>> continuation);

    @POST("/api/m/mall/order/star/v2/list")
    @Nullable
    Object listStarOrders(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<OrderListPage>> continuation);

    /**
     * placeOrder (/order/place/v3, ProductPurchase to OrderPayResult) and placeStarOrder
     * (/order/star/place/v1, ProductBody to OrderInfo) use different bodies and results.
     */
    @POST("/api/m/order/place/v3")
    @Nullable
    Object placeOrder(@Body @NotNull ProductPurchase productPurchase, @NotNull Continuation<? super NetBaseBean<OrderPayResult>> continuation);

    @GET("/api/m/homeservice/myLadder/v1/list")
    @Nullable
    Object listMyLadders(@NotNull Continuation<? super NetBaseBean<MyLadderResult>> continuation);

    @POST("/api/m/special/exam/test/v2/y/preCheck")
    @Nullable
    Object preCheckExamTest(@Body @NotNull ExamPreCheckRequest examPreCheckRequest, @NotNull Continuation<? super NetBaseBean<ExamAccessInfo>> continuation);

    @POST("/api/m/social/user/login/device/y/remove/v1")
    @Nullable
    Object unbindDevice(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/vLadder/wenshi/listLadderFavorQuestion")
    @Nullable
    Object listLadderFavorQuestions(@Query("ladderId") long ladderId, @Query("levelRange") int levelRange, @NotNull Continuation<? super NetBaseBean<LearnQuestions>> continuation);

    @POST("/api/m/special/exam/user/favorite/y/delete")
    @Nullable
    Object removeExamFavorite(@Body @NotNull QuestionCollectRequest questionCollectRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * getPointLearnStep1 reads step1 into PointDetail2, and getLearnStep2 reads step2 into
     * app.stairs.PointDetail. That is a different class from the imported
     * app.learning.PointDetail.
     */
    @GET("/api/m/special/vLadder/v2/point/learn/step1")
    @Nullable
    Object getPointLearnStep1(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<PointDetail2>> continuation);

    @GET("/api/m/special/vLadder/homework/detail/v1")
    @Nullable
    Object getHomeworkDetail(@Query("homeworkId") long homeworkId, @NotNull Continuation<? super NetBaseBean<HomeworkFeedback>> continuation);

    @POST("/api/m/special/exam/test/y/start")
    @Nullable
    Object startExamTest(@Body @NotNull StartAnswerRequest startAnswerRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @POST("/api/m/social/im/v1/getToken")
    @Nullable
    Object getImToken(@Body @NotNull ImTokenRequest imTokenRequest, @NotNull Continuation<? super NetBaseBean<ImTokenResponse>> continuation);

    @GET("/api/m/special/vLadder/young/v1/y/point/complete")
    @Nullable
    Object getYoungPointComplete(@Query("pointId") @Nullable Long pointId, @NotNull Continuation<? super NetBaseBean<PointNavigation>> continuation);

    @POST("/api/m/mall/code/listUserUseRecord")
    @Nullable
    Object listUseRecords(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<RedeemUseRecords>> continuation);

    @POST("/api/m/special/vLadder/news/exam/invokeQuestion")
    @Nullable
    Object invokeNewsQuestion(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<NewsQuestionBean>> continuation);

    /**
     * Unlike getAiPointGuideInfo, this path has no version suffix and resumes with LearningPoint
     * rather than AIPointGuide.
     */
    @GET("/api/m/special/vLadder/wenshi/v2/y/point/getPointGuideInfo")
    @Nullable
    Object getWenshiPointGuideInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<LearningPoint>> continuation);

    @POST("/api/m/order/star/submitDeliverInfo")
    @Nullable
    Object submitDeliverInfo(@Body @NotNull ExchangeRequest exchangeRequest, @NotNull Continuation<? super NetBaseBean<OrderListItem>> continuation);

    /**
     * Resumes with a MultiPagePangXin of UserToastItem, the same paged wrapper that searchCircles
     * uses for CircleInfo2.
     */
    @POST("/api/m/homeservice/getPurchasedUserToast")
    @Nullable
    Object getPurchasedUserToast(@Body @NotNull PurchasedToastRequest purchasedToastRequest, @NotNull Continuation<? super NetBaseBean<MultiPagePangXin<UserToastItem>>> continuation);

    @GET("/api/m/homeservice/learning/search/all")
    @Nullable
    Object searchLearningAll(@Query("keyword") @Nullable String keyword, @NotNull Continuation<? super NetBaseBean<StudyResources>> continuation);

    @GET("/api/m/special/vLadder/certificate/v1/y/detail")
    @Nullable
    Object getCertificateDetail(@Query("certificateId") long certificateId, @Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<CertificateInfo>> continuation);

    /**
     * ladderId is a String here, as in refreshLadder and getLadderHomepageV3.
     */
    @GET("/api/m/special/vLadder/y/getMaxLevelExamInfo")
    @Nullable
    Object getMaxLevelExamInfo(@Query("ladderId") @NotNull String ladderId, @NotNull Continuation<? super NetBaseBean<ExamModuleInfo>> continuation);

    /**
     * id and audit are primitives and language is required. deleteEssence sends the same three
     * queries to /y/essence/del.
     */
    @GET("/api/m/social/user/n/essence/detail")
    @Nullable
    Object getEssenceDetail(@Query("id") long id, @Query("audit") boolean audit, @Query("language") @NotNull String language, @NotNull Continuation<? super NetBaseBean<SingleDetailInsightResponse>> continuation);

    @GET("/api/m/special/vLadder/point/en/getPointLearnInfo")
    @Nullable
    Object getEnPointLearnInfo(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<PointVideos>> continuation);

    /**
     * listSwitches reads a List of CheckInSwitchRequest, and saveCheckInSwitch posts one back, so
     * one type serves as both the read result and the save body.
     */
    @GET("/api/m/social/user/switch/v1/n/list")
    @Nullable
    Object listSwitches(@NotNull Continuation<? super NetBaseBean<List<CheckInSwitchRequest>>> continuation);

    @GET("/api/m/homeservice/v4/learning")
    @Nullable
    Object getLearningHomeV4(@NotNull Continuation<? super NetBaseBean<StudyLearningInfo>> continuation);

    /**
     * completeEnAction and completeYoungPointAction post the same CompleteActionParams type to the
     * en and young v1 completeAction paths.
     */
    @POST("/api/m/special/vLadder/point/en/completeAction")
    @Nullable
    Object completeEnAction(@Body @NotNull CompleteActionParams completeActionParams, @NotNull Continuation<? super NetBaseBean<ActionBean>> continuation);

    @POST("/api/m/special/vLadder/point/en/getHome")
    @Nullable
    Object getEnHome(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<LadderIntro>> continuation);

    // Requests the given absolute URL and returns the raw body as text.
    @com.brimemex.dls.marble.common.integration.FunctionApi
    @GET
    @Nullable
    Object fetchUrlAsString(@Url @NotNull String url, @NotNull Continuation<? super String> continuation);

    /**
     * Resumes with Unit, so nothing beyond the envelope is typed.
     */
    @POST("/api/m/special/llm/checkSensitiveWord")
    @Nullable
    Object checkSensitiveWord(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * productType is always sent and moduleId is dropped when null. The result type,
     * app.premium.model.PremiumContentDetail, is written by its full name.
     */
    @GET("/api/m/special/knowledgeLadder/vipContent/n/listModuleProduct")
    @Nullable
    Object listModuleProducts(@Query("productType") int productType, @Query("moduleId") @Nullable Long moduleId, @NotNull Continuation<? super NetBaseBean<app.premium.model.PremiumContentDetail>> continuation);

    /**
     * listProducts and listVipProducts send identical queries to the same listProduct path but
     * parse the response into different types, PremiumContentResponse and PremiumContentFeed. (2,
     * null, null) requests ?productType=2 for either.
     */
    @GET("/api/m/special/knowledgeLadder/vipContent/n/listProduct")
    @Nullable
    Object listProducts(@Query("productType") int productType, @Query("nextPageParam") @Nullable String nextPageParam, @Query("productCategory") @Nullable Integer productCategory, @NotNull Continuation<? super NetBaseBean<PremiumContentResponse>> continuation);

    @GET("/api/m/special/study/user/n/summary")
    @Nullable
    Object getStudySummaryByUser(@Query("userId") @Nullable String userId, @NotNull Continuation<? super NetBaseBean<StudyPlanResult>> continuation);

    /**
     * Resumes with a List of question.QuestionItem, written by its full name.
     */
    @GET("/api/m/special/exam/n/book/list")
    @Nullable
    Object listExamBooks(@NotNull Continuation<? super NetBaseBean<List<question.QuestionItem>>> continuation);

    @POST("/api/m/social/user/authentication/y/sendCode/v1")
    @Nullable
    Object sendAuthCode(@NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/vLadder/wenshi/questionbank/v1/y/myJigsaw")
    @Nullable
    Object getMyJigsaw(@Query("grade") int grade, @NotNull Continuation<? super NetBaseBean<MyJigsawState>> continuation);

    /**
     * nextPageParam is dropped when null. getAiWorksNotify reads /works/notifyList for the same
     * ladderId.
     */
    @GET("/api/m/special/vLadder/ai/y/works/list/v2")
    @Nullable
    Object listAiWorks(@Query("ladderId") long ladderId, @Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<AiLadderWorkResultResponse>> continuation);

    /**
     * The hot insights for a keyword, shown before a search is made.
     */
    @GET("/api/basicService/essence/n/hot")
    @Nullable
    Object getEssenceArticle(@Query("keyword") @NotNull String keyword, @NotNull Continuation<? super NetBaseBean<List<ResponseInsight>>> continuation);

    /**
     * keyword and category are both required. getEssenceArticle takes only the keyword, at
     * /essence/n/hot.
     */
    @GET("/api/basicService/essence/n/search")
    @Nullable
    Object searchEssence(@Query("keyword") @NotNull String keyword, @Query("category") @NotNull String category, @NotNull Continuation<? super NetBaseBean<List<ResponseInsight>>> continuation);

    @POST("/api/m/order/star/place/v1")
    @Nullable
    Object placeStarOrder(@Body @NotNull ProductBody productBody, @NotNull Continuation<? super NetBaseBean<OrderInfo>> continuation);

    @GET("/api/m/special/vLadder/v2/n/homepage/v3")
    @Nullable
    Object getLadderHomepageV3(@Query("ladderId") @NotNull String ladderId, @NotNull Continuation<? super NetBaseBean<LadderDetail>> continuation);

    @POST("/api/m/userCenter/v2/n/purchased/products")
    @Nullable
    Object listPurchasedProducts(@Body @NotNull PremiumBoughtRequest premiumBoughtRequest, @NotNull Continuation<? super NetBaseBean<PremiumBoughtResponse>> continuation);

    @GET("/api/m/special/vLadder/young/v1/y/point/getPointNoteInfo")
    @Nullable
    Object getYoungPointNoteInfo(@Query("pointId") @Nullable Long pointId, @NotNull Continuation<? super NetBaseBean<ScoreReview>> continuation);

    /**
     * nextPageParam is the only query and is dropped when null.
     */
    @GET("/api/m/homeservice/learning/recommend")
    @Nullable
    Object listRecommendedLearning(@Query("nextPageParam") @Nullable String nextPageParam, @NotNull Continuation<? super NetBaseBean<ItemPage>> continuation);

    @GET("/api/m/social/user/alarm/get")
    @RequestMarker
    @Nullable
    Object getAlarm(@NotNull Continuation<? super NetBaseBean<ipalarm.IPAlarmBean>> continuation);

    @GET("/api/m/special/vLadder/news/audio/cards")
    @Nullable
    Object getNewsAudioCards(@NotNull Continuation<? super NetBaseBean<AudioGroups>> continuation);

    @GET("/api/m/social/user/y/essence/del")
    @Nullable
    Object deleteEssence(@Query("id") long id, @Query("audit") boolean audit, @Query("language") @NotNull String language, @NotNull Continuation<? super NetBaseBean<String>> continuation);

    @POST("/api/m/special/study/user/course/y/restudy")
    @Nullable
    Object restudyCourse(@Body @NotNull RelearnRequest relearnRequest, @NotNull Continuation<? super NetBaseBean<Boolean>> continuation);

    /**
     * Both the body and the result type are written by their full names, app.learning.GradeTagInfo
     * and app.learning.ChallengeInfo.
     */
    @POST("/api/m/special/vLadder/wenshi/questionbank/getTagLevelsHome")
    @Nullable
    Object getTagLevels(@Body @NotNull app.learning.GradeTagInfo tagLevelsRequest, @NotNull Continuation<? super NetBaseBean<app.learning.ChallengeInfo>> continuation);

    // Streams the given absolute URL without buffering the body.
    @com.brimemex.dls.marble.common.integration.FunctionApi
    @GET
    @Streaming
    @Nullable
    Object fetchUrlStream(@Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/m/mall/virtual/item/cancel")
    @Nullable
    Object cancelVirtualItem(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * getChronologyPurchased and getVipProduct both resume with PurchasedSituation, from different
     * paths.
     */
    @GET("/api/m/special/chronology/n/purchased/v2")
    @Nullable
    Object getChronologyPurchased(@NotNull Continuation<? super NetBaseBean<PurchasedSituation>> continuation);

    @POST("/api/m/html/convert")
    @Nullable
    Object convertHtmlSimple(@Body @NotNull HtmlRequest htmlRequest, @NotNull Continuation<? super NetBaseBean<HtmlConvertedEntity>> continuation);

    @GET("/api/m/special/vLadder/y/medal/wall")
    @Nullable
    Object getMedalWallByLadder(@Query("ladderId") @Nullable Long ladderId, @NotNull Continuation<? super NetBaseBean<MedalWallBean>> continuation);

    /**
     * A POST with nothing but the Continuation, so Retrofit sends an empty body.
     */
    @POST("/api/m/social/auth/logout/v2")
    @Nullable
    Object logout(@NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    /**
     * ladderId and userId are always sent. getUserPerformance reads /y/user/performance with
     * ladderId only and returns AchievementBean.
     */
    @GET("/api/m/special/vLadder/achievement/v1/y/get")
    @Nullable
    Object getAchievement(@Query("ladderId") long ladderId, @Query("userId") long userId, @NotNull Continuation<? super NetBaseBean<LearnerStats>> continuation);

    /**
     * getWenshiStepResultInfo and getAiStepResultInfo share the pointId and step queries and the
     * StepProgress result. They differ only in the wenshi/v2/y versus ai/y path.
     */
    @GET("/api/m/special/vLadder/wenshi/v2/y/point/getStepResultInfo/v1")
    @Nullable
    Object getWenshiStepResultInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<StepProgress>> continuation);

    @GET("/api/m/product/star/home")
    @Nullable
    Object getStarHome(@NotNull Continuation<? super NetBaseBean<ExchangeHome>> continuation);

    @POST("/api/m/special/vLadder/homework/list/v1")
    @Nullable
    Object listHomeworks(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<HomeworkInfo>> continuation);

    @GET("/api/m/special/vLadder/news/exam/info")
    @Nullable
    Object getNewsExamInfoByPoint(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<NewsQuestionBean>> continuation);

    @GET("/api/m/special/vLadder/ai/y/works/notifyList")
    @Nullable
    Object getAiWorksNotify(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AIWorksNotice>> continuation);

    @POST("/api/m/special/vLadder/wenshi/v2/section/y/getSectionGuideInfo/v1")
    @Nullable
    Object getSectionGuideInfo(@Body @NotNull SectionInfoRequest sectionInfoRequest, @NotNull Continuation<? super NetBaseBean<LadderSectionInfo>> continuation);

    /**
     * Posts a SpeechAnswer to /upload/voiceToText/match and resumes with a MatchResult2.
     */
    @POST("/api/m/upload/voiceToText/match")
    @Nullable
    Object voiceToTextMatch(@Body @NotNull SpeechAnswer speechAnswer, @NotNull Continuation<? super NetBaseBean<MatchResult2>> continuation);

    @POST("/api/m/social/circle/v2/n/circles/search")
    @Nullable
    Object searchCircles(@Body @NotNull CircleSearchRequest circleSearchRequest, @NotNull Continuation<? super NetBaseBean<MultiPagePangXin<CircleInfo2>>> continuation);

    /**
     * Takes no parameters, and the whole collection comes back as one List of LadderLevel.
     */
    @GET("/api/m/special/vLadder/wenshi/getMedalCollection")
    @Nullable
    Object listMedalCollection(@NotNull Continuation<? super NetBaseBean<List<LadderLevel>>> continuation);

    /**
     * monthNum is always sent as an int.
     */
    @GET("/api/m/special/vLadder/news/audio/listProduct")
    @Nullable
    Object listNewsAudioProducts(@Query("monthNum") int monthNum, @NotNull Continuation<? super NetBaseBean<ExchangeInfo>> continuation);

    @POST("/api/m/special/study/user/y/calendar/state")
    @Nullable
    Object updateCalendarState(@Body @NotNull SwitchRequest switchRequest, @NotNull Continuation<? super NetBaseBean<Boolean>> continuation);

    @POST("/api/m/special/vLadder/young/v1/y/point/completeAction")
    @Nullable
    Object completeYoungPointAction(@Body @NotNull CompleteActionParams completeActionParams, @NotNull Continuation<? super NetBaseBean<ActionBean>> continuation);

    @GET("/api/m/special/vLadder/wenshi/live/v1/n/getLiveCourseList")
    @Nullable
    Object listLiveCourses(@Query("grade") int grade, @NotNull Continuation<? super NetBaseBean<CourseListState>> continuation);

    @POST("/api/m/special/vLadder/user/learn/plan/y/delete/v3")
    @Nullable
    Object deleteLearnPlan(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/vLadder/y/user/performance")
    @Nullable
    Object getUserPerformance(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AchievementBean>> continuation);

    @GET("/api/m/special/vLadder/ai/y/point/getStepResultInfo/v1")
    @Nullable
    Object getAiStepResultInfo(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<StepProgress>> continuation);

    /**
     * savePlan and getPlanDetailStudy both resume with StudyGoal, and the detail GET takes no plan
     * id.
     */
    @POST("/api/m/special/study/user/plan/y/save")
    @Nullable
    Object savePlan(@Body @NotNull PlanInfo planInfo, @NotNull Continuation<? super NetBaseBean<StudyGoal>> continuation);

    @POST("/api/m/special/vLadder/news/exam/report")
    @Nullable
    Object reportNewsExam(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExamRecord>> continuation);

    /**
     * keyword is required, and the matches come back as a List of ArticleItemMusic.
     */
    @GET("/api/m/special/music/v1/n/search")
    @Nullable
    Object searchMusic(@Query("keyword") @NotNull String keyword, @NotNull Continuation<? super NetBaseBean<List<ArticleItemMusic>>> continuation);

    @GET("/api/m/special/study/user/plan/y/detail")
    @Nullable
    Object getPlanDetailStudy(@NotNull Continuation<? super NetBaseBean<StudyGoal>> continuation);

    @GET("/api/m/special/knowledgeLadder/vipContent/n/listProduct")
    @Nullable
    Object listVipProducts(@Query("productType") int productType, @Query("nextPageParam") @Nullable String nextPageParam, @Query("productCategory") @Nullable Integer productCategory, @NotNull Continuation<? super NetBaseBean<PremiumContentFeed>> continuation);

    @GET("/api/m/homeservice/essence/n/countResource")
    @Nullable
    Object countResource(@Query("resourceId") @NotNull String resourceId, @NotNull Continuation<? super NetBaseBean<ArticleCategoryCounts>> continuation);

    @POST("/api/m/social/user/switch/v1/y/save")
    @Nullable
    Object saveCheckInSwitch(@Body @NotNull CheckInSwitchRequest checkInSwitchRequest, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/special/vLadder/wenshi/v2/section/getReport")
    @Nullable
    Object getSectionReport(@Query("ladderId") long ladderId, @Query("stageNo") int stageNo, @Query("stageSectionNo") int stageSectionNo, @NotNull Continuation<? super NetBaseBean<ExamReport>> continuation);

    @POST("/api/m/special/vLadder/young/v1/y/level/completeAskAction")
    @Nullable
    Object completeAskAction(@Body @NotNull CompleteAskRequest completeAskRequest, @NotNull Continuation<? super NetBaseBean<ActionBean>> continuation);

    @POST("/api/m/mall/user/address/delete")
    @Nullable
    Object deleteAddress(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @POST("/api/m/special/vLadder/ai/y/point/completeAction/v1")
    @Nullable
    Object completeAiPointActionTyped(@Body @NotNull ai.model.UserActionRecord aiPointActionRequest, @NotNull Continuation<? super NetBaseBean<AiLadderPoint>> continuation);

    @POST("/api/m/mall/user/address/save")
    @Nullable
    Object saveAddress(@Body @NotNull UserAddress userAddress, @NotNull Continuation<? super NetBaseBean<UserAddressResult>> continuation);

    @GET("/api/m/special/vLadder/young/v1/listActivity")
    @Nullable
    Object listYoungActivities(@Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<LadderCardList>> continuation);

    /**
     * Posts a SectionActionRequest to /wenshi/section/y/completeAction/v1 and resumes with
     * StarProgress.
     */
    @POST("/api/m/special/vLadder/wenshi/section/y/completeAction/v1")
    @Nullable
    Object completeWenshiSectionAction(@Body @NotNull SectionActionRequest sectionActionRequest, @NotNull Continuation<? super NetBaseBean<StarProgress>> continuation);

    @GET("/api/m/special/vLadder/young/v1/y/point/getPointLearnInfo")
    @Nullable
    Object getYoungPointLearnInfo(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<PointVideos>> continuation);

    @POST("/api/m/special/exam/ladder/wenshi/point/ai/create")
    @Nullable
    Object createAiTest(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<AiTestBean>> continuation);

    @POST("/api/m/special/vLadder/wenshi/questionbank/listWrongQuestion")
    @Nullable
    Object listWrongQuestionsBank(@Body @NotNull GradePageParam gradePageParam, @NotNull Continuation<? super NetBaseBean<PagedQuestionList>> continuation);

    @GET("/api/m/special/vLadder/wenshi/questionbank/v1/y/homepage/user")
    @Nullable
    Object getQuestionBankUser(@Query("grade") @NotNull String grade, @NotNull Continuation<? super NetBaseBean<QuestionBankUserInfo>> continuation);

    /**
     * Posts a PlaySession to /video/n/track/save/v2 and expects the envelope, unlike trackEbook,
     * which expects none.
     */
    @POST("/api/m/video/n/track/save/v2")
    @Nullable
    Object saveVideoTrack(@Body @NotNull PlaySession playSession, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @GET("/api/m/mall/virtual/getVirtualDressList")
    @Nullable
    Object listVirtualDresses(@NotNull Continuation<? super NetBaseBean<UserVirtualItems>> continuation);

    @GET("/api/m/special/vLadder/question/getQuestion")
    @Nullable
    Object getQuestion(@Query("pointId") @NotNull String pointId, @Query("ladderId") long ladderId, @NotNull Continuation<? super NetBaseBean<AskDetail>> continuation);

    @POST("/api/m/product/star/feed")
    @Nullable
    Object feedProductStar(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExchangeItemPage>> continuation);

    /**
     * productId is always sent, and the result is a single ExchangeItem.
     */
    @GET("/api/m/product/star/detail/v2")
    @Nullable
    Object getExchangeItemDetail(@Query("productId") long productId, @NotNull Continuation<? super NetBaseBean<ExchangeItem>> continuation);

    @POST("/api/m/social/v1/favor/send")
    @Nullable
    Object sendFavor(@Body @Nullable FavorParam favorParam, @NotNull Continuation<? super NetBaseBean<FavorResult>> continuation);

    /**
     * Posts an ExamStageInfo and resumes with a WrongBookPointListResult.
     */
    @POST("/api/m/special/vLadder/young/v1/y/listYoungExamTest")
    @Nullable
    Object listYoungExamTests(@Body @NotNull ExamStageInfo examStageInfo, @NotNull Continuation<? super NetBaseBean<WrongBookPointListResult>> continuation);

    /**
     * pointId and step travel as query parameters on a POST, so Retrofit sends an empty body.
     */
    @POST("/api/m/special/vLadder/ai/y/point/openStarBox/v1")
    @Nullable
    Object openAiStarBox(@Query("pointId") long pointId, @Query("step") int step, @NotNull Continuation<? super NetBaseBean<AiOpenBoxResult>> continuation);

    @GET("/api/m/special/vLadder/wenshi/y/point/getPointNoteInfo/v1")
    @Nullable
    Object getWenshiPointNoteInfoV1(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<PointNote>> continuation);

    @GET("/api/m/homeservice/v1/n/listToast")
    @Nullable
    Object listToasts(@NotNull Continuation<? super NetBaseBean<List<ToastItem>>> continuation);

    /**
     * grade and type are both ints and always sent, so (3, 1) requests ?grade=3&type=1.
     */
    @GET("/api/m/special/vLadder/wenshi/questionbank/listTagInfo")
    @Nullable
    Object listTagInfo(@Query("grade") int grade, @Query("type") int type, @NotNull Continuation<? super NetBaseBean<ErrorStatistics>> continuation);

    @GET("/api/m/special/timeMap/vip/n/getDialog")
    @Nullable
    Object getTimeMapDialog(@NotNull Continuation<? super NetBaseBean<DialogConfig>> continuation);

    /**
     * Posts a PointLearnCompleteRequest and resumes with a String inside the envelope.
     */
    @POST("/api/m/special/vLadder/v2/point/learn/complete")
    @Nullable
    Object completeLearnPoint(@Body @NotNull PointLearnCompleteRequest pointLearnCompleteRequest, @NotNull Continuation<? super NetBaseBean<String>> continuation);

    /**
     * day is a single long, while getPlanCalendar covers a range with startDay and endDay. The
     * result is an ArrayList of DayPlan.
     */
    @GET("/api/m/special/vLadder/user/learn/plan/y/calendar/day/v5")
    @Nullable
    Object getCalendarDay(@Query("day") long day, @NotNull Continuation<? super NetBaseBean<ArrayList<DayPlan>>> continuation);

    @POST("/api/m/special/vLadder/point/en/submitPointPracticeAnswer")
    @Nullable
    Object submitEnPointPractice(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<Unit>> continuation);

    @POST("/api/m/mall/product/star/listVirtualProduct/v1")
    @Nullable
    Object getVirtualList(@Body @NotNull JSONObject params, @NotNull Continuation<? super NetBaseBean<ExchangeItemPage>> continuation);

    @GET("/api/m/special/exam/test/y/get")
    @Nullable
    Object getExamTest(@Query("id") long id, @NotNull Continuation<? super NetBaseBean<QuestionOverView>> continuation);

    @POST("/api/m/social/v3/n/check")
    @Nullable
    Object checkSocial(@Body @Nullable SocialAllParam socialAllParam, @NotNull Continuation<? super NetBaseBean<SocialAllResult>> continuation);

    @GET("/api/m/special/timeMap/vip/getVipProduct")
    @Nullable
    Object getVipProduct(@NotNull Continuation<? super NetBaseBean<PurchasedSituation>> continuation);

    @GET("/api/m/special/vLadder/v2/point/learn/step2")
    @Nullable
    Object getLearnStep2(@Query("pointId") long pointId, @NotNull Continuation<? super NetBaseBean<app.stairs.PointDetail>> continuation);

}
