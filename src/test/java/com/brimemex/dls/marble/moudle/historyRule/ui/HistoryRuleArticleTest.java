package com.brimemex.dls.marble.moudle.historyRule.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationH5Fragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A touch on a historical-law rule shows the article reader (UrlListController.updateUrls filled the reader that prepareShow had hidden and never showed it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class HistoryRuleArticleTest {

    @Test
    public void aTouchedRuleOpensItsArticle() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/HistoryRuleArticleTest"),
                new File("target/standin/HistoryRuleArticleTest"));
        try {
            HistoryRuleActivity page = Robolectric.buildActivity(HistoryRuleActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), HistoryRuleActivity.class)).setup().get();
            View rule = null;
            for (int i = 0; i < 100 && (rule = find(page.getWindow().getDecorView(), "Rule One: Empires Overstretch")) == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertNotNull("the first rule", rule);
            while (!(rule.getParent() instanceof RecyclerView)) rule = (View) rule.getParent();
            rule.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TranslationH5Fragment reader = null;
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TranslationH5Fragment) reader = (TranslationH5Fragment) fragment;
            }
            assertNotNull("the reader", reader);
            assertFalse("the reader shows", reader.isHidden());
        } finally {
            server.stop();
        }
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
