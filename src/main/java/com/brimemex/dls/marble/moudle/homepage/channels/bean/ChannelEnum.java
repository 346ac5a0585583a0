/*
 * Lists in-app channel routes as constants, each carrying its path. The constructor prefixes a
 * fixed scheme to the path once, so getPath and getUrl just return precomputed strings. The url is
 * the form ChannelNativeItem.getDefault matches against by exact string equality. Paths that share
 * a prefix, such as "/ncov" and "/ncov/pasteventlist", are therefore still distinct routes.
 */
package com.brimemex.dls.marble.moudle.homepage.channels.bean;

public enum ChannelEnum {
    Top100("/top100"),

    DynasticHistory("/dynasticHistory"),

    WorldDynasticHistory("/worldDynasticHistory"),

    /**
     * Constant names are used as written, odd capitals included; only the path string takes part
     * in url matching.
     */
    SpaceTimeMAp("/timeMap"),

    DrareTec("/relationalMap"),

    /**
     * Matching is case-sensitive, so a url built from "/abpath" would not equal this one.
     */
    ABPath("/ABpath"),

    AllHistoryRule("/historicalLaw"),

    ValtaNex("/valtaNex"),

    LorroRa("/lorroRa"),

    AllWars("/allWar"),

    CountryBriefHistory("/globalBriefHistory"),

    AllCountry("/allCountry"),

    AllBook("/book"),

    AllMonument("/monument"),

    LandeZa("/allPainting"),

    AllMusic("/allMusic"),

    ValviTor("/valviTor"),

    ArtHistory("/artHistory"),

    Religion("/allReligion"),

    TechnologyHistory("/technologyHistory"),

    /**
     * This path differs from the constant's name; the path, not the name, builds the url.
     */
    UniversalBriefHistory("/knlgtree"),
    /**
     * RentaFen and UniversalBriefHistory have separate paths and resolve to different default
     * items.
     */
    RentaFen("/rentaFen"),
    /**
     * getDefault gives HistoryDuration and HistoryContinue the same name and icon, but their urls
     * stay distinct.
     */
    HistoryDuration("/ncov"),
    HistoryContinue("/historynews"),
    AllNowColumn("/allNow/column"),

    QualityReading("/boutiqueRead"),
    /**
     * This path extends HistoryDuration's "/ncov", yet the two urls never match each other because
     * comparison is whole-string.
     */
    AntiPlague("/ncov/pasteventlist"),

    AllFuture("/allfuture"),

    AllFutureMain("/allfuturemain"),

    Museum3D("/3d/museum"),

    Milkyway("/3d/milkyway"),

    /**
     * Of the three "/3d" routes, only Museum3D and Milkyway have a default item; getDefault
     * returns null for this one.
     */
    Unity3D("/3d/load"),

    Philosophy("/allPhilosophy"),

    AllPsychology("/allPsychology"),
    Study("/study"),

    ZalreVio("/zalreVio"),

    TopBillboard("/topBillboard"),

    AllChannels("/allChannels"),

    Discovery("/discovery"),

    /**
     * "/top100/module" and "/top100" are separate urls, and getDefault matches only the latter.
     */
    Top100Model("/top100/module"),

    AudioBook("/audio/detail"),

    videoDisplay("/video/detail"),
    /**
     * The two video routes differ only in their last path segment.
     */
    videoDisplayList("/video/list"),

    LadderVideoDisplay("/knowledgeLadderPointVideo"),
    TwoDPillar("/timeColumn"),
    Chronology("/historyList"),

    TemplateDetail("/homepage/templateDetails"),

    //histories：人物/事件/组织/著作/物品集合页
    SpecialTemplateDetails("/homepage/specialTemplateDetails"),

    //缴费支付页面
    Payment("/paymentPage"),

    UGCMake("/ugcmake"),

    //热门榜单
    HotBillBoard("/hotbillboard"),

    //贡献榜单
    ContributionBillboard("/contributionbillboard"),

    InsightDetail("/insightdetail"),

    //新的洞见资源详情
    InsightResourceDetail("/insightResourceDetail"),

    //历史洞见列表
    InsightList("/insightdetailList"),

    //VIP专属列表
    SpecialVipList("/specialVipList"),

    //问知天梯
    KnowledgeLadder("/knowledgeLadder"),

    CollectUserMessage("/collectUserMessage"),

    CollectUserMessagePlanA("/collectUserMessagePlanA"),

    //意见反馈
    AllFeedback("/tuxiaocao"),

    //大搜索
    BigSearch("/globalSearchSug"),

    //电子书详情
    EBookDetail("/eBookDetail"),

    EpubReader("/epubReader"),

    //兑换中心
    RedemptionCenter("/redemptionCenter"),

    //免费特权
    PremiumForFreeList("/eBookVipContentList"),

    //已购电子书
    PremiumPurchasedList("/eBookPurchasedList"),

    // 练兵场
    PracticeDetail("/practice/detail"),

    //提交提问题目
    SubmitAsk("/submitAsk"),

    //提问题目
    GetQuestion("/getQuestion"),

    // 悬赏问答
    PracticeList("/practice/list"),

    //追问
    AskList("/listAskQuestion"),

    // 错题列表
    WrongQuestionList("/ladderWrongQuestionList"),

    // 错题重复考
    WrongQuestionDetail("/ladderWrongQuestion/detail"),
    // 错题考试结果
    WrongQuestionResult("/ladderWrongQuestion/result"),

    //阶梯学习日历
    LadderCalendar("/ladderCalendar"),
    //阶梯结业证书
    LadderEvaluationRecords("/ladderEvaluationRecords"),
    //独立阶梯列表
    LadderList("/AloneLadderList"),

    //启蒙阶梯 知识点学习
    YoungLadderStudy("/youngLadder/study"),
    //启蒙阶梯 知识点测试
    YoungLadderTest("/youngLadder/test"),
    //启蒙阶梯 知识点笔记
    YoungLadderRecord("/youngLadder/record"),
    //启蒙阶梯 知识点答疑
    YoungLadderAnswer("/youngLadder/answer"),
    //启蒙阶梯 知识点初始答疑
    YoungLadderAsk("/youngLadder/ask"),
    //启蒙阶梯 知识点测试完成
    YoungLadderFinish("/youngLadder/finish"),
    //启蒙阶梯 知识点开始学习页
    YoungLadderStart("/youngLadder/start"),
    //启蒙阶梯 知识点完成页
    YoungLadderPointFinish("/youngLadder/pointFinish"),

    //启蒙阶梯 练习册
    YoungLadderPracticeDetail("/youngLadder/practiceDetail"),

    //启蒙阶梯 每日答疑
    YoungLadderAskDetail("/youngLadder/askDetail"),

    //启蒙阶梯 考试
    YoungLadderExam("/youngLadder/exam"),

    //启蒙阶梯 考试结果
    YoungLadderExamResult("/youngLadder/examResult"),
    //启蒙阶梯 错题回顾考试
    YoungLadderWrongBookExam("/youngLadder/wrongBookExam"),
    //启蒙阶梯 错题回顾成绩
    YoungLadderReviewExamResult("/youngLadder/wrongBookExamResult"),

    //启蒙阶梯 直播课列表
    YoungLadderLiveList("/youngLadder/livingList"),
    //问识阶梯 知识点学习
    WSLadderLearn("/wenshiLadder/study"),
    //问识阶梯 知识点测试
    WSLadderTest("/wenshiLadder/test"),
    //问识阶梯 知识点笔记
    WSLadderNote("/wenshiLadder/record"),

    //问识阶梯 级别详情（每日一练的入口）
    WSLadderLevelDetail("/wenshiLadder/levelDetail"),

    //问识阶梯 知识点评估章节
    WSLadderPointReport("/wenshiLadder/pointReport"),

    //问识阶梯 章节评估考试
    WSLadderSectionReport("/wenshiLadder/sectionReport"),

    //问识阶梯 章节考试记录
    WSLadderSectionRecord("/wenshiLadder/sectionRecord"),

    //问识阶梯 章节测试
    WSLadderSectionTest("/wenshiLadder/sectionTest"),

    //问识阶梯 直播课表
    WSLadderLiveClass("/wenshiLadder/livingList"),

    //跳转app小程序
    MiniApp("/miniApp"),

    /**
     * QuestionBankTest's path only adds a suffix to this one; each still builds its own url.
     */
    QuestionBank("/QuestionBank"),

    QuestionBankTest("/QuestionBankTest"),

    //问识阶梯知识点视频页
    KLadderPoint("/kLadderPoint"),

    //问识阶梯知识点完成页
    kLadderPointComplete("/kLadderPointComplete"),

    //启蒙阶梯会员课程列表
    vipModuleContentList("/vipModuleContentList"),

    //今日国学阶梯列表页
    ladderNewsList("/ladderNewsList"),

    //今日国学阶梯学习页
    ladderNewsStudy("/ladderNewsStudy"),

    //今日国学阶梯测试页
    ladderNewsTest("/ladderNewsTest"),

    ladderHomework("/readWrite"),

    aiReport("/aiReport/detail"),

    // 问识阶梯 引导页
    qLadderGuide("/wenshiLadder/guide"),

    // AI对话
    aiDialogueHome("/aiDialogue/home"),
    // 历史环节
    aiDialogue("/aiDialogue"),

    aiLadderCourse("/aiLadderCourse"),

    aiLadderCourseDetail("/aiLadderCourseVideo"),

    aiLadderWorks("/aiLadderWorks"),

    aiWorkDetail("/aiWorkDetail"),

    aiAgentChat("/agentChat"),

    aiLadderStudy("/aiLadder/study"),
    aiPracticeHome("/aiPracticeHome"),
    aiAgentEmbellish("/agentEmbellish"),

    login("/login"),

    // 星愿商城
    starProductDetail("/starProductDetail"),
    myStarCoin("/myStarCoin"),
    // 订单详情
    orderDetail("/order/detail"),
    // 装扮
    myDress("/mallDressUp"),
    // 问识涂鸦测试结果
    colorQuestionResult("/coloringQuestionsResult"),

    //跳转问识阶梯AI直读巩固题
    WSAILadderTest("/aiLadder/test"),
    WSAILadderPractice("/aiPracticeDetail"),

    //跳转问识阶梯地球仪结果页
    qLadderStepResult("/infantLadderStepFinish"),

    //跳转ai阶梯地球仪结果页
    qLadderAIStepResult("/aiLadderStepFinish"),

    aiLadderGuide("/aiLadder/guide"),

    aiLadderThinkTest("/aiLadderThinkTest");

    /**
     * Shared prefix for every url. Changing it changes all urls and every string that getDefault
     * can match.
     */
    private static final String host = "marble://";

    private final String path;
    /**
     * url is derived from path in the constructor and never reassigned, so the two stay in step.
     */
    private final String url;

    ChannelEnum(String path) {
        this.path = path;
        url = host + path;
    }

    /**
     * Returns the bare path without the scheme, unlike getUrl.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the full string with the scheme; this is the form ChannelNativeItem compares
     * against.
     */
    public String getUrl() {
        return url;
    }
}
