package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.adapter3.FeaturedArticleAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleID;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO;
import com.brimemex.dls.marble.moudle.translationScroll.TransData;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** An entry with articles but no article of its own shows its articles' cards and the share icon (the articles cell read articleDetail.id of a null articleDetail, so the page stopped after the info rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NodeDetailArticlesTest {

    @Test
    public void articlesShowWithoutTheNodesOwnArticle() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NodeDetailArticlesTest"),
                new File("target/standin/NodeDetailArticlesTest"));
        try {
            RentaFenNodeDetailActivity page = openEntry();
            View card = waitFor(page, "Caesar crosses the Rubicon");
            assertNotNull("the first article's card", card);
            Rect at = new Rect();
            assertTrue("card on the screen", card.getGlobalVisibleRect(at) && at.bottom <= 760);
            ImageView share = page.findViewById(R.id.img_right);
            assertNotNull("share icon", share.getDrawable());
        } finally {
            server.stop();
        }
    }

    /** The entry has no article of its own: a tap on its first card opens that card's article (it opened the next one's place, and the page stopped on the head entry's null id). */
    @Test
    public void tappedCardOpensItsOwnArticle() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NodeDetailArticlesTest"),
                new File("target/standin/NodeDetailArticlesTest"));
        try {
            RentaFenNodeDetailActivity page = openEntry();
            View card = waitFor(page, "Caesar crosses the Rubicon");
            assertNotNull("the first article's card", card);
            while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
            card.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(NewArticleActivity.class.getName(), started.getComponent().getClassName());
            TransData<ArticleID> ids = (TransData<ArticleID>) started.getSerializableExtra("transData");
            assertEquals("ar1", ids.getData().get(ids.getPosition()).getArticleId());
            Robolectric.buildActivity(NewArticleActivity.class, started).setup(); // opens, no crash
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    /** A featured-article card reused for an article with no author shows that article's score, not the one it showed before. */
    @Test
    public void reusedFeaturedCardShowsItsOwnScore() {
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AuthorInfo author = new AuthorInfo();
        author.setName("Livy");
        ItemArticleDTO signed = new ItemArticleDTO();
        signed.setTitle("The founding of Rome");
        signed.setAuthorInfo(author);
        signed.setStarScore(4.5f);
        ItemArticleDTO unsigned = new ItemArticleDTO();
        unsigned.setTitle("The Gracchi");
        unsigned.setStarScore(3f);
        FeaturedArticleAdapter adapter = new FeaturedArticleAdapter();
        adapter.setData(new ArrayList<>(Arrays.asList(signed, unsigned)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        RecyclerViewHolder card = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        assertEquals("3.0", ((TextView) card.getView(R.id.tv_score)).getText().toString());
    }

    private static RentaFenNodeDetailActivity openEntry() {
        // as actionStart(context, id, pageType) starts it
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RentaFenNodeDetailActivity.class)
                .putExtra("ids", new ArrayList<>(Collections.singletonList("e1")))
                .putExtra("isTranslationScroll", false)
                .putExtra("pageType", RentaFenNodeDetailActivity.PAGE_TYPE_DEFAULT);
        return Robolectric.buildActivity(RentaFenNodeDetailActivity.class, intent).setup().get();
    }

    private static View waitFor(RentaFenNodeDetailActivity page, String text) throws InterruptedException {
        View card = null;
        for (int i = 0; i < 100 && (card = find(page.getWindow().getDecorView(), text)) == null; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return card;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
