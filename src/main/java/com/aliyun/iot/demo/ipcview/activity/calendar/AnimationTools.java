package com.aliyun.iot.demo.ipcview.activity.calendar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel (the calendar) up into its place from below its own bottom edge, and back down
 * out of sight. The container that holds the panel is shown before it slides in and hidden once
 * it has slid out.
 */
public class AnimationTools {

    private static final AnimationTools INSTANCE = new AnimationTools();

    private AnimationTools() {
    }

    public static AnimationTools with() {
        return INSTANCE;
    }

    /**
     * Shows container, then moves view up by its own height into its laid-out place.
     */
    public void bottomMoveToViewLocation(View view, View container, long durationMs) {
        Animation running = view.getAnimation();
        if (running != null) {
            running.setAnimationListener(null);
        }
        view.clearAnimation();
        container.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
    }

    /**
     * Moves view down by its own height and hides container when the move ends. Nothing happens
     * if container is already hidden.
     */
    public void moveToViewBottom(View view, final View container, long durationMs) {
        if (container.getVisibility() != View.VISIBLE) {
            return;
        }
        view.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(durationMs);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
