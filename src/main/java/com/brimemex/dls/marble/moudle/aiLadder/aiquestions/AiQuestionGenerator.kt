/*
 * Builds randomised sample question data for the AI ladder screens, so repeated calls return
 * different content. The choice (type 8) and tagged (type 9) builders each fill one
 * QuestionDetail, wrap it in a Question1 and return a QuestionOverView holding only that question.
 * buildResultRecord takes a detail such as the one from createChoiceQuestion, plus the picked
 * option index, and returns a new overview that pairs the detail with a generated AiStepDetail.
 * createAiStatus builds an AiQuestionInfo with fixed coin numbers and a randomly filled or empty
 * record.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import ai.model.AiGeneratorType
import ai.model.AiQuestionInfo
import ai.model.AiStepDetail
import ai.model.QuizQuestion
import ai.model.SongInfo
import ai.model.VideoDetailSimpleVO
import app.learning.TalkChoice
import app.learning.TalkChoiceItem
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionTag2
import kotlin.random.Random

object AiQuestionGenerator {
    val ids = listOf(6381L)

    /**
     * 创建带提示词的选择成生成
     *
     * @param aiType 生成类型, 不在 1..4 内时随机选取
     */
    fun createChoiceQuestion(aiType : Int = -1): QuestionOverView {
        return with(QuestionDetail()) {
            questionType = 8

            // A value from 1 to 4 is kept as given, so 3 stays 3; the default -1, or any other
            // value such as 0 or 7, picks one of the four generator types at random.
            this.aiType = if(aiType in 1..4){
                aiType
            }else{
                listOf(
                    AiGeneratorType.TEXT,
                    AiGeneratorType.IMAGE,
                    AiGeneratorType.MUSIC,
                    AiGeneratorType.VIDEO
                ).random()
            }

            guideText = "快来试一试, 选择提示词, 生成你的创作吧！"

            // The count is 5 to 20 inclusive; inside repeat, `it` is the zero-based index, so a
            // count of 5 gives labels 选项0 to 选项4.
            optionTexts = (5..20).random().let {
                val list = mutableListOf<String>()
                repeat(it) {
                    list.add("选项$it")
                }
                list
            }

            // The with receiver becomes the question, and this last expression is the value the
            // method returns.
            Question1().apply {
                question = this@with
            }.let {
                QuestionOverView().apply {
                    questions = listOf(it)
                }
            }
        }
    }

    /** An overview with no questions, shown instead of a new test. */
    fun createEmptyOverview(): QuestionOverView = QuestionOverView()

    /**
     * Copies the detail's id, type, AI type, options and guide text into a new AiStepDetail, and
     * records selectedIndex as the answer.
     */
    fun buildResultRecord(selectedIndex: Int, questionDetail: QuestionDetail) =
        QuestionOverView().apply {

            AiStepDetail().also {
                it.questionId = questionDetail.id
                it.questionType = questionDetail.questionType
                it.aiType = questionDetail.aiType
                it.aiSelectQuestionResult = QuizQuestion().apply {
                    options = questionDetail.optionTexts
                    answerIndex = selectedIndex
                    prompt = questionDetail.guideText
                }
                // The upper bound is exclusive, so the status is 1, 2 or 3; only 2 gets the
                // finished prompt and a result below.
                it.completeStatus = Random.nextInt(1, 4)
                it.prompt = if (it.completeStatus == 2) {
                    "太棒了，作品已经生成了"
                } else {
                    questionDetail.guideText
                }
                it.waitingText =
                    "生成视频、音乐, 采用下面的文案: 预计需要x分钟，你可以继续学习，生成成功后在作品集中查"

                // The when has no else branch, so an aiType outside the four generator types
                // leaves every result field unset.
                if (it.completeStatus == 2) {
                    when (it.aiType) {
                        AiGeneratorType.TEXT -> {
                            it.resultText = "这是文本类型答案"
                        }
                        AiGeneratorType.IMAGE -> {
                            it.resultImageUrl = "https://picsum.photos/200/300"
                        }
                        AiGeneratorType.MUSIC -> {
                            it.resultSong = SongInfo().also { song ->
                                song.lyrics = "我们已走得太远 已没有话题\n只好对你说你看 你看\n月亮的脸偷偷的在改变\n月亮的脸偷偷的在改变"
                            }
                        }
                        AiGeneratorType.VIDEO -> {
                            it.resultVideo = VideoDetailSimpleVO().also { video ->
                                video.cover = "https://picsum.photos/200/300"
                            }
                        }
                    }
                }

                // This writes to the caller's questionDetail, so the random skip flag stays on
                // that object after the call.
                questionDetail.isCanSkip = Random.nextBoolean()

            }.let {aiStepDetail ->
                Question1().apply {
                    question = questionDetail
                    aiQuestionUserRecord = aiStepDetail
                }
            }.let {question->
                questions = listOf(question)
            }

        }

    /**
     * Uses the same aiType rule as createChoiceQuestion. It builds four choice groups with 3 to 9
     * options each and 1 to 4 tags, then wraps the detail in a single-question overview.
     */
    fun createTaggedQuestion(aiType : Int = -1) = QuestionDetail().apply {
        questionType = 9
        aiType.let {
            this@apply.aiType = if(it in 1..4){
                it
            }else{
                listOf(
                    AiGeneratorType.TEXT,
                    AiGeneratorType.IMAGE,
                    AiGeneratorType.MUSIC,
                    AiGeneratorType.VIDEO
                ).random()
            }
        }
        guideText = "请填写下面的内容"
        title = "螺纹接（）头篮球哈（）挤破头叫我玩（）六氟化硫美（）国哈偶叫我人费拉拉发脾"

        // The let here only scopes the building of the list; its receiver is not used.
        choices = let {
            val list = mutableListOf<TalkChoice>()
            repeat(4){i->
                list.add(TalkChoice().apply {
                    prompt = "请填写${i+1}的内容"

                    options = let {
                        val choiceItems = mutableListOf<TalkChoiceItem>()
                        repeat(Random.nextInt(3, 10)){ j->
                            choiceItems.add( TalkChoiceItem().apply {
                                // Labels are one-based, so i = 0 and j = 2 give 题目1 选项3.
                                content = "题目${i+1}" + " 选项${j+1}"
                            })
                        }
                        choiceItems
                    }
                })
            }
            list
        }

        tags = let {
            val list = mutableListOf<QuestionTag2>()
            repeat(Random.nextInt(1, 5)){i->
                list.add(QuestionTag2().apply {
                    text = "提示${i+1}"
                    tag = "tag${i+1}"
                })
            }
            list
        }
    }.let {
        Question1().apply {
            question = it
        }
    }.let {
        QuestionOverView().apply {
            questions = listOf(it)
        }
    }



    /**
     * The generator type is random, while the price of 100, the balance of 1000 and the 5-second
     * refresh are fixed.
     */
    fun createAiStatus(
    ) = AiQuestionInfo().apply {
        aiType = listOf(
            AiGeneratorType.TEXT,
            AiGeneratorType.IMAGE,
            AiGeneratorType.MUSIC,
            AiGeneratorType.VIDEO
        ).random()
        aiCoinPrice = 100
        userAiCoinNum = 1000
        refreshIntervalSeconds = 5

        // Half the time the record is a bare AiStepDetail; otherwise it is a finished record with
        // status 2 and a result that matches the chosen type.
        if (Random.nextBoolean()) {
            aiQuestionUserRecord = AiStepDetail()
        } else {
            aiQuestionUserRecord = AiStepDetail().also {
                // Inside also, aiType, userAiCoinNum, aiCoinPrice and aiCoinLinkUrl read the
                // AiQuestionInfo receiver, so the record mirrors the values set above.
                it.aiType = aiType
                it.id = 100L
                it.userAiCoinNum = userAiCoinNum
                it.aiCoinPrice = aiCoinPrice
                // This method never assigns aiCoinLinkUrl, so the record gets whatever value the
                // new AiQuestionInfo already holds.
                it.aiCoinLinkUrl = aiCoinLinkUrl
                it.completeStatus = 2
                it.waitingText =
                    "生成视频、音乐, 采用下面的文案: 预计需要x分钟，你可以继续学习，生成成功后在作品集中查"
                it.prompt = "我是一段测试描述，随机不变啊啊"
                it.guideText = "太棒了，作品已经生成了"
                when (it.aiType) {
                    AiGeneratorType.TEXT -> {
                        it.resultText = "这是文本类型答案"
                    }
                    AiGeneratorType.IMAGE -> {
                        it.resultImageUrl = "https://picsum.photos/200/300"
                    }
                    AiGeneratorType.MUSIC -> {
                        it.resultSong = SongInfo().also { song ->
                            song.lyrics =
                                "我们已走得太远 已没有话题\n只好对你说你看 你看\n月亮的脸偷偷的在改变\n月亮的脸偷偷的在改变"
                        }
                    }
                    AiGeneratorType.VIDEO -> {
                        it.resultVideo = VideoDetailSimpleVO().also { video ->
                            video.cover = "https://picsum.photos/200/300"
                        }
                    }
                }
            }
        }
    }
}
