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

/** A feed's topic recommendation is shown by its own card, with its topics listed. */
@RunWith(RobolectricTestRunner.class)
public class CardAdapterTopicCardTest {

    private static CardBean card(String type, String info) {
        CardBean card = new CardBean();
        card.setType(type);
        card.setInfo(JSON.parseObject(info));
        return card;
    }

    @Test
    public void topicRecommendShowsItsCard() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        java.util.List<CardBean> feed = Arrays.asList(
                card("topicRecommend", "{\"list\":[{\"id\":\"t1\",\"name\":\"Topic One\",\"contentCount\":4}]}"));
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
    }
}
