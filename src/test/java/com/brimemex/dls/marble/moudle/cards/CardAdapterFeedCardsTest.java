package com.brimemex.dls.marble.moudle.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.decor.HotTopicCardDelegate;
import app.imagegrid.PostArticleHolder;

/** A feed's topic recommendation and its "interaction" posts are shown by their own cards. */
@RunWith(RobolectricTestRunner.class)
public class CardAdapterFeedCardsTest {

    private static CardBean card(String type, String info) {
        CardBean card = new CardBean();
        card.setType(type);
        card.setInfo(JSON.parseObject(info));
        return card;
    }

    @Test
    public void topicRecommendAndInteractionPostsShowTheirCards() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        java.util.List<CardBean> feed = Arrays.asList(
                card("topicRecommend", "{\"list\":[{\"id\":\"t1\",\"name\":\"Topic One\",\"contentCount\":4}]}"),
                card("postInteraction", "{\"id\":\"501\",\"title\":\"Post Title\",\"content\":\"Post body\",\"authorName\":\"Author\"}"));
        CardManager.INSTANCE.processCards(feed);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        CardAdapter cards = new CardAdapter(a, "", null);
        cards.updateAll(feed);
        rv.setAdapter(cards);
        a.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder topics = rv.findViewHolderForAdapterPosition(0);
        assertTrue(topics instanceof HotTopicCardDelegate.HotTopicCardViewHolder);
        assertEquals(1, ((HotTopicCardDelegate.HotTopicCardViewHolder) topics).getTopicList().getAdapter().getItemCount());
        assertTrue(rv.findViewHolderForAdapterPosition(1) instanceof PostArticleHolder);
    }
}
