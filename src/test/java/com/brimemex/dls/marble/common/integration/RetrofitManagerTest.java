package com.brimemex.dls.marble.common.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brimemex.dls.marble.moudle.user.setting.IpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.test.core.app.ApplicationProvider;
import app.core2.AppHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    /** The body the test's server answers with; the test's interceptor stands in for the network. */
    private static volatile String answer;

    @Test
    public void serviceCallsGiveTheDataOfAnOkBodyAndReportFailedOnes() {
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
        // A manager of its own, its Retrofits for IpApi's base URLs on a client that answers for the
        // network: the process-wide client may have been built before this test runs.
        RetrofitManager manager = new RetrofitManager();
        OkHttpClient client = manager.deviceInfo.getDefaultClient().newBuilder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(answer, MediaType.get("application/json"))).build())
                .build();
        for (BaseUrlConfig config : IpApi.class.getAnnotation(BaseUrlConfigs.class).value()) {
            manager.retrofitCache.put(config.baseUrl(), new Retrofit.Builder().baseUrl(config.baseUrl()).client(client)
                    .addConverterFactory(manager.converterFactory).addCallAdapterFactory(manager.callAdapterFactory).build());
        }
        IpApi api = manager.getService(IpApi.class);

        answer = "{\"code\":200,\"data\":\"this-device\",\"message\":\"ok\"}";
        assertEquals("this-device", api.getIp().execute());

        answer = "{\"code\":4003,\"message\":\"no ip\"}";
        AtomicInteger code = new AtomicInteger();
        assertNull(api.getIp().computeSync(e -> {
            code.set(e.getResponseCode());
            return null;
        }));
        assertEquals(4003, code.get());
    }
}
