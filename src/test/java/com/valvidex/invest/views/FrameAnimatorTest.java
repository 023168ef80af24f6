/*
 * Plays a three-frame animation at 100 ms a frame on an ImageView and records the listener's
 * callbacks. A full play reports frames 1 and 2, then the finish marker -1; the first frame comes
 * with start and gets no callback. Stopping right after a start cancels the pending frames, so
 * nothing is reported, and a later start plays the full sequence again.
 */
package com.valvidex.invest.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimatorTest {

    @Test
    public void playsStopsAndPlaysAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView);
        int[] frames = {android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.star_big_on};
        FrameAnimator animator = new FrameAnimator(imageView, frames, 100);
        List<Integer> shown = new ArrayList<>();
        animator.setFrameAnimationListener(new FrameAnimator.FrameAnimationListener() {
            @Override
            public void onFrame(int frame) {
                shown.add(frame);
            }

            @Override
            public void onFinished() {
                shown.add(-1);
            }
        });

        animator.start();
        // idleFor moves the looper clock on by a second, far past the 200 ms the two remaining
        // frames need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(1, 2, -1), shown);

        shown.clear();
        animator.start();
        animator.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), shown);

        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(1, 2, -1), shown);
    }
}
