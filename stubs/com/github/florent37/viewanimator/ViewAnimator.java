// Stand-in for the ViewAnimator library's ViewAnimator: chained property animations on views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds property animations for a set of views and plays them together. Each property call adds
 * one ObjectAnimator per view. start() puts them all in an AnimatorSet with the shared duration,
 * delay, interpolator and repeat settings, so those settings must be made before start(), and
 * cancel() only works after it.
 */
public class ViewAnimator {
    private final View[] views;
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private long duration = 300;
    private long startDelay = 0;
    private Interpolator interpolator;
    private int repeatCount = 0;
    private int repeatMode = ObjectAnimator.RESTART;
    private AnimatorSet set;

    private ViewAnimator(View... views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator accelerate() {
        this.interpolator = new AccelerateInterpolator();
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    /**
     * Adds separate scaleX and scaleY animators, so two views give four animators.
     */
    public ViewAnimator scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public ViewAnimator alpha(float... values) {
        return property("alpha", values);
    }

    public ViewAnimator rotation(float... values) {
        return property("rotation", values);
    }

    public ViewAnimator translationX(float... values) {
        return property("translationX", values);
    }

    public ViewAnimator backgroundColor(int... colors) {
        for (View view : views) {
            ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", colors);
            animator.setEvaluator(new ArgbEvaluator());
            animators.add(animator);
        }
        return this;
    }

    private ViewAnimator property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    // Plays every property together. AnimatorSet has no repeat, so each animator repeats itself.
    public ViewAnimator start() {
        List<Animator> list = new ArrayList<>();
        for (ObjectAnimator animator : animators) {
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(repeatMode);
            list.add(animator);
        }
        set = new AnimatorSet();
        set.playTogether(list);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.start();
        return this;
    }

    public void cancel() {
        set.cancel();
    }
}
