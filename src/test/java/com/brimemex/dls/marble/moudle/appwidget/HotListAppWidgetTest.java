package com.brimemex.dls.marble.moudle.appwidget;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.DefaultWorkerFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.appwidget.service.HotListRemoteViewsFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.util.PrefsUtils;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HotListAppWidgetTest.ShadowWidgetManager.class)
public class HotListAppWidgetTest {
    /** Robolectric drops updates addressed to a provider; these go to the provider's widgets, as on a device. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void updateEnqueuesTheRequestWorkerWhoseOfflineFailureShowsTheRefreshView() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        HotListRemoteViewsFactory.Companion.getHotList().clear();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(HotListAppWidget.class, R.layout.hot_list_app_widget);

        List<WorkInfo> work = WorkManager.getInstance(context)
                .getWorkInfosByTag(HotListAppWidget.HotListRequestWorker.class.getName()).get(10, SECONDS);
        // onEnabled's periodic refresh and onUpdate's one-time refresh
        assertEquals(2, work.size());

        // The worker as WorkManager builds it; the API host does not resolve here, so the request fails.
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(work.get(0).getId(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, direct, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(direct), DefaultWorkerFactory.INSTANCE, null, null);
        ListenableWorker.Result result =
                new HotListAppWidget.HotListRequestWorker(context, params).startWork().get(60, SECONDS);
        assertEquals(ListenableWorker.Result.failure(), result);

        View widget = shadowOf(manager).getViewFor(widgetId);
        assertEquals(View.GONE, widget.findViewById(R.id.iv_bg_hot_list_loadding).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.ll_error).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.tv_open_app).getVisibility());
        widget.findViewById(R.id.ll_error).performClick();
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertEquals(HotListAppWidget.REFRESH_ACTION, sent.get(sent.size() - 1).getAction());
    }
}
