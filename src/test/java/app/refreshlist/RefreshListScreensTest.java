package app.refreshlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.book.ui.RelatedBookActivity;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2.AchievementVO;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.production.ui.ProductionActivity;
import com.brimemex.dls.marble.moudle.top100.home.ui.Top100HomeActivity;
import com.brimemex.dls.marble.moudle.user.favorite.CategoryFavoriteActivity;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import com.brimemex.dls.marble.moudle.work.MAIN.ui.WorkActivity;
import com.brimemex.dls.marble.moudle.work.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** List screens started the way their callers start them: each list sits inside its refresh layout. */
@RunWith(RobolectricTestRunner.class)
public class RefreshListScreensTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void productionShowsOneTabPerAchievementWithItsListInTheRefreshLayout() {
        ArrayList<AchievementVO> achievements = new ArrayList<>();
        achievements.add(achievement(11, 3));
        achievements.add(achievement(14, 5));
        ProductionActivity.actionStart(caller, "1001", achievements, 14);
        Activity screen = startNext(ProductionActivity.class);

        ViewPager pages = screen.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertListInRefreshLayout(screen, R.id.rv);
    }

    @Test
    public void workOpensOnPaintingsWithTheListInTheRefreshLayout() {
        WorkActivity.actionStart(caller, "9", "Leonardo", WorkType.PAINTING);
        Activity screen = startNext(WorkActivity.class);

        assertListInRefreshLayout(screen, R.id.rv_paintingWork);
    }

    @Test
    public void categoryFavoriteListsInsideTheRefreshLayout() {
        CategoryFavoriteActivity.start(caller, new FavoriteCategory("Books", "book"));
        Activity screen = startNext(CategoryFavoriteActivity.class);

        assertListInRefreshLayout(screen, R.id.rv_favorite);
    }

    @Test
    public void relatedBooksListInsideTheRefreshLayout() {
        RelatedBookActivity.actionStart(caller, "12", "Dante");
        assertListInRefreshLayout(startNext(RelatedBookActivity.class), R.id.rv_relatedBook);
    }

    @Test
    public void top100ListInsideTheRefreshLayout() {
        Top100HomeActivity.actionStart(caller);
        assertListInRefreshLayout(startNext(Top100HomeActivity.class), R.id.rv_main);
    }

    @Test
    public void top100PagesOnAfterASecondPage() throws Exception {
        File out = new File("target/standin/RefreshListScreensTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/RefreshListScreensTest"), out);
        try {
            Top100HomeActivity.actionStart(caller);
            Activity screen = startNext(Top100HomeActivity.class);
            RecyclerView list = screen.findViewById(R.id.rv_main);
            SimpleRefreshLayout refresh = screen.findViewById(R.id.srl_main);
            idleUntil(() -> list.getAdapter().getItemCount() == 1);
            for (int page = 2; page <= 3; page++) {
                int rows = page;
                idleUntil(() -> refresh.getState() == RefreshState.None); // the last load has finished
                refresh.autoLoadMore();
                idleUntil(() -> list.getAdapter().getItemCount() == rows);
            }
            String log = new String(Files.readAllBytes(new File(out, "requests.log").toPath()));
            assertTrue(log, log.contains("page=3"));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static AchievementVO achievement(int mediaType, int count) {
        AchievementVO vo = new AchievementVO();
        vo.setMediaType(mediaType);
        vo.setCount(count);
        vo.setList(new ArrayList<>());
        return vo;
    }

    private <T extends Activity> Activity startNext(Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void assertListInRefreshLayout(Activity screen, int listId) {
        View list = screen.getWindow().getDecorView().findViewById(listId);
        assertTrue(list instanceof RecyclerView);
        assertTrue(list.getParent() instanceof SimpleRefreshLayout);
    }
}
