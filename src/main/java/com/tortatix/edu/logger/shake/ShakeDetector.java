/*
 * Turns accelerometer readings into a one-shot shake signal. Each event's magnitude in g is
 * compared with 2.7, spikes are debounced and counted, and when the count reaches the threshold
 * the listener is told and the detector disables itself. Only reset re-enables it, so a listener
 * must call it to get further shakes.
 */
package com.tortatix.edu.logger.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import trigger.Trigger;

public final class ShakeDetector implements SensorEventListener, Trigger {
    public final int shakeCountThreshold;
    public final float accelerationThreshold;
    public final int shakeIntervalMs;
    public final int resetWindowMs;
    public long lastShakeTime;
    public int shakeCount;
    @Nullable
    public ShakeListener listener;

    public boolean enabled;

    public interface ShakeListener {
        void onShake(@NotNull Trigger trigger);
    }

    public ShakeDetector(int shakeCountThreshold) {
        // Thresholds below 1 are raised to 1, so a single spike can fire.
        this.shakeCountThreshold = shakeCountThreshold < 1 ? 1 : shakeCountThreshold;
        this.accelerationThreshold = 2.7F;

        this.shakeIntervalMs = 500;
        this.resetWindowMs = 1000;
        this.enabled = true;
    }

    @Override
    public void reset() {
        this.enabled = true;
    }


    @Nullable
    public final ShakeListener getListener() {
        return this.listener;
    }

    public final boolean isShake(SensorEvent event) {
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];
        // acceleration in multiples of standard gravity
        float gX = ax / 9.80665F;
        float gY = ay / 9.80665F;
        float gZ = az / 9.80665F;

        // At rest the magnitude is about 1 g; a reading of (26.5, 0, 0) m/s² gives about 2.70 g
        // and just passes.
        double gForce = Math.sqrt((double)(gX * gX + gY * gY + gZ * gZ));
        return gForce > (double)this.accelerationThreshold;
    }

    public final void setListener(@Nullable ShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(@Nullable SensorEvent event) {
        if (event != null && this.isShake(event)) {
            long now = System.currentTimeMillis();
            // Spikes within 500 ms of the last counted one are ignored and do not move
            // lastShakeTime; a gap over 1000 ms restarts the count. With threshold 3, spikes at 0,
            // 600 and 1200 ms fire, while spikes at 0, 600 and 1700 ms leave a count of 1.
            if (this.lastShakeTime + (long)this.shakeIntervalMs <= now) {
                if (this.lastShakeTime + (long)this.resetWindowMs < now) {
                    this.shakeCount = 0;
                }

                this.lastShakeTime = now;
                ++this.shakeCount;
                // Without a listener the count keeps rising and enabled stays true.
                if (this.enabled & this.shakeCount >= this.shakeCountThreshold) {
                    ShakeListener listener = this.listener;
                    if (listener != null) {
                        this.enabled = false;
                        this.shakeCount = 0;
                        listener.onShake(this);
                    }
                }
            }
        }

    }

    @Override
    public void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
    }
}
