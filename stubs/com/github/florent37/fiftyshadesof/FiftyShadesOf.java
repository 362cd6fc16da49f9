// Stand-in for com.github.florent37:fiftyshadesof (loading shimmer on views), which is not served on Maven Central.
// Only what the app calls: with(context).on(views...).start() and stop(). While started, each view shows a grey
// background whose alpha pulses; stop() puts the saved backgrounds back.
package com.github.florent37.fiftyshadesof;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class FiftyShadesOf {

    private final Map<View, Drawable> savedBackgrounds = new LinkedHashMap<>();
    private final Map<View, ColorDrawable> shades = new LinkedHashMap<>();
    private ValueAnimator animator;

    private FiftyShadesOf() {
    }

    public static FiftyShadesOf with(Context context) {
        return new FiftyShadesOf();
    }

    public FiftyShadesOf on(View... views) {
        for (View view : views) {
            savedBackgrounds.put(view, view.getBackground());
        }
        return this;
    }

    public FiftyShadesOf start() {
        for (View view : savedBackgrounds.keySet()) {
            ColorDrawable shade = new ColorDrawable(Color.LTGRAY);
            shades.put(view, shade);
            view.setBackground(shade);
        }
        animator = ValueAnimator.ofInt(255, 80);
        animator.setDuration(700);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            int alpha = (Integer) animation.getAnimatedValue();
            for (ColorDrawable shade : shades.values()) {
                shade.setAlpha(alpha);
            }
        });
        animator.start();
        return this;
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        for (Map.Entry<View, Drawable> entry : savedBackgrounds.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        shades.clear();
    }
}
