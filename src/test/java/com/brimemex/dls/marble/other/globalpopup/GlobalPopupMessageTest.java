package com.brimemex.dls.marble.other.globalpopup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;

import app.binding.GlobalPopupMessageWindowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pop-up message closes by a touch on its close control: the picture (its ratio set as GlobalPopupManager sets it) no longer lies over close. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class GlobalPopupMessageTest {

    @Test
    public void touchOnCloseCloses() {
        Context context = ApplicationProvider.getApplicationContext();
        GlobalPopupMessageWindowBinding binding = GlobalPopupMessageWindowBinding.inflate(LayoutInflater.from(context));
        ((ConstraintLayout.LayoutParams) binding.gifImage.getLayoutParams()).dimensionRatio = "750:1000";
        binding.gifImage.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(750, 1000, Bitmap.Config.ARGB_8888)));
        int[] clicks = new int[2];
        binding.gifImage.setOnClickListener(v -> clicks[0]++);
        binding.closeView.setOnClickListener(v -> clicks[1]++);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        page.setContentView(binding.getRoot()); // full screen, as the pop-up window shows it
        shadowOf(Looper.getMainLooper()).idle();
        View root = binding.getRoot();
        float x = binding.closeView.getLeft() + binding.closeView.getWidth() / 2f;
        float y = binding.closeView.getTop() + binding.closeView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the picture took the touch at close's place", 0, clicks[0]);
        assertEquals(1, clicks[1]);
    }
}
