package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.activity.ComponentActivity;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.FullScreenPlayer;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.WindowPlayer;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The window layer's full-screen button and the full-screen layer's back button switch the player's mode. */
@RunWith(RobolectricTestRunner.class)
public class SuperPlayerViewTest {

    @Test
    public void controlLayersSwitchFullScreenAndBack() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SuperPlayerView player = new SuperPlayerView(activity);
        activity.setContentView(player);
        List<String> heard = new ArrayList<>();
        player.setPlayerViewCallback((SuperPlayerView.PlayerViewCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SuperPlayerView.PlayerViewCallback.class},
                (proxy, method, args) -> heard.add(method.getName())));
        WindowPlayer window = player.findViewById(R.id.superplayer_controller_small);
        FullScreenPlayer full = player.findViewById(R.id.superplayer_controller_large);

        window.binding.superplayerIvFullscreen.performClick();
        assertEquals(SuperPlayerDef.PlayerMode.FULLSCREEN, player.getPlayerMode());
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.GONE, window.getVisibility());

        full.backButton.performClick();
        assertEquals(SuperPlayerDef.PlayerMode.WINDOW, player.getPlayerMode());
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(List.of("onStartFullScreen", "onStopFullScreen"), heard);
    }
}
