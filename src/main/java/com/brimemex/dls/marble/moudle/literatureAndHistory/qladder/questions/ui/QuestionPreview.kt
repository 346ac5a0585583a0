/*
 * Builds sample questions and shows them in QuestionPage inside two Compose previews on a
 * landscape Pixel 5 spec. choosePre fills a list of five questions whose titles, option counts,
 * images and answer lists differ. fillPre1 shows one question that uses option letters rather than
 * option ids as its answers. In each preview, options and answers are set on the entity inside
 * apply blocks, the id is given, and then the question goes into the list that QuestionPage
 * receives.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import app.core2.AppHolder

/**
 * Sample data for the Compose previews of the question screens. Previews load no remote images,
 * so the image addresses are empty and the image views show their placeholders.
 */
object QuestionPreview {
    fun getQuestionImageUrl(): String = ""

    fun getLadderImageUrl(): String = ""
}


/**
 * Only the first question in choosePre uses this value. In the later option blocks, a plain
 * imageUrl assignment goes to the QuestionOption property, because a top-level val cannot be
 * reassigned.
 */
val imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"

// 梯子相关 imageUrl
val ladderImageUrl =
    "https://img.example/ladder/2023-03-31/64263c9cbabdbc26a565a1c6.png"

/**
 * Previews render in the landscape orientation set on this spec, so the layout is checked at that
 * width.
 */
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun choosePre() {
    // Each id is computed as the list size plus one, just before the add. The five questions
    // therefore get ids 1, 2, 3, 4 and 5 in order, and reordering an add would change them.
    val questions = mutableListOf<QuestionDetail>()
    val question = QuestionDetail()
    question.apply {
        title = "如果你穿越江畔见他的作品和他交流\n就是雷锋精神分裂"
        imageUrls = listOf(imageUrl)
        questionType = 1
        answer = arrayListOf<Long>(1)
        options = listOf<QuestionOption>(QuestionOption().apply {
            id = 1
            // Inside the option's apply, a plain title refers to the option. This line reads
            // question.title explicitly, and that title was already set two blocks earlier in the
            // same apply. As a result, all four options repeat the question text.
            title = question.title
        }, QuestionOption().apply {
            id = 2
            title = question.title
        },
            QuestionOption().apply {
                id = 3
                title = question.title
            },
            QuestionOption().apply {
                id = 4
                title = question.title
            })
    }
    question.id = (questions.size + 1).toLong()
    questions.add(question)

    val question1 = QuestionDetail()
    question1.apply {
        // This question has no imageUrls, so it covers the layout without a question image, next
        // to the first question, which has one.
        title = "如果你穿越到汨，想引用一句他的作品和他交流"
        questionType = 1
        answer = arrayListOf<Long>(1)
        options = listOf<QuestionOption>(QuestionOption().apply {
            id = 1
            title = "答案1"
        }, QuestionOption().apply {
            id = 2
            title = "答案2"
        },
            QuestionOption().apply {
                id = 3
                title = "答案3"
            },
            QuestionOption().apply {
                id = 4
                title = "答案4"
            })
    }
    question1.id = (questions.size + 1).toLong()
    questions.add(question1)

    val question2 = QuestionDetail()
    question2.apply {
        title = "如果你穿越到汨，想引用一句他的作品和他交流"
        questionType = 1
        answer = arrayListOf<Long>(1)
        // Only two options are given here, so the page is also shown with fewer choices than the
        // four used elsewhere.
        options = listOf<QuestionOption>(QuestionOption().apply {
            id = 1
            title = "答案1"
        }, QuestionOption().apply {
            id = 2
            title = "答案2"
        }
        )
    }
    question2.id = (questions.size + 1).toLong()
    questions.add(question2)


    val question3 = QuestionDetail()
    question3.apply {
        // The title repeats one sentence three times to make a long title that must wrap.
        title =
            "流如果你穿越到汨罗江畔见到屈原，想引用一句他的作品和他交流如果你穿越到汨罗江畔见到屈原，想引用一句他的作品和他交流如果你穿越到汨罗江畔见到屈原，想引用一句他的作品和他交流"
        questionType = 2
        // Questions with questionType 2 carry two answer ids, 1 and 3, and every option has its
        // own image.
        answer = arrayListOf<Long>(1, 3)
        options = listOf<QuestionOption>(QuestionOption().apply {
            id = 1
            title = "答案1"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        }, QuestionOption().apply {
            id = 2
            title = "答案2"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        }, QuestionOption().apply {
            id = 3
            title = "答案3"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        }, QuestionOption().apply {
            id = 4
            title = "答案4"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        })
    }
    question3.id = (questions.size + 1).toLong()
    questions.add(question3)

    val question4 = QuestionDetail()
    question4.apply {
        // The title is short, but the options and answers are the same as the previous question,
        // so the two differ only in title length.
        title =
            "流如果你穿越到汨罗江畔见到屈原，"
        questionType = 2
        answer = arrayListOf<Long>(1, 3)
        options = listOf<QuestionOption>(QuestionOption().apply {
            id = 1
            title = "答案1"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        }, QuestionOption().apply {
            id = 2
            title = "答案2"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        }, QuestionOption().apply {
            id = 3
            title = "答案3"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        }, QuestionOption().apply {
            id = 4
            title = "答案4"
            imageUrl = "https://pics7.baidu.com/feed/a8ec8a13632762d013f4be15725d4ff5533dc697.jpeg@f_auto?token=YOUR_TOKEN"
        })
    }
    question4.id = (questions.size + 1).toLong()
    questions.add(question4)


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // With an empty onClick, selections in the preview change nothing outside QuestionPage.
        QuestionPage(
            ttsText = "这个是测试哦",
            questions = questions,
            onClick = { index ->

            }
        )
    }

}

@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun fillPre1() {
    // The preview's Context is given to AppHolder before QuestionPage is composed below.
    AppHolder.setContext(LocalContext.current)
    val question = QuestionDetail()
    // The title holds four '#' characters, and answerNoList has four entries, so their counts are
    // equal.
    question.title = "如果你到汨罗江畔见#到，\n" +
            "如果你到汨罗江畔见#到，\n" +
            "如果你到汨罗江畔见#到，\n" +
            "如果你到汨罗江畔见#到"
    // These answers are option letters, not the numeric ids used in choosePre. They use only "A"
    // and "B", the two optionNo values set below.
    question.answerNoList = arrayListOf(
        "B",
        "A",
        "A",
        "A"
    )
    question.questionType = 5
    question.options = listOf(QuestionOption().apply {
        id = 1
        title = "答案1"
        optionNo = "A"
        // Only the first option starts with isPlayingSound set to 2. The other options keep their
        // default value.
        isPlayingSound.value = 2
    }, QuestionOption().apply {
        id = 2
        title = "答案字多时撑"
        optionNo = "B"
    }, QuestionOption().apply {
        id = 3
        title = "答案33"
    },
        QuestionOption().apply {
            id = 4
            title = "答案4123"
        })
    // The id is set directly because this preview holds a single question.
    question.id = 1

    val questions = arrayListOf<QuestionDetail>(question)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Yellow),
        contentAlignment = Alignment.Center
    ) {
        QuestionPage(
            ttsText = "这个是测试哦",
            questions = questions,
            onClick = { index ->

            }
        )
    }

}
