/*
 * Draws three circles in a row at heights taken from a, and starts three staggered looping
 * animators whose w listeners write those heights. Entries start at 0, so a circle draws at y 0
 * until its animator first updates it.
 */
package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class v extends ay{

    float a[] = new float[3];

    @Override
    public void a(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        float radius = (c() - circleSpacing * 2) / 6;
        float x = c() / 2 - (radius * 2 + circleSpacing);

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, a[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> a() {
        List<Animator> animators = new ArrayList<Animator>();
        float circleSpacing = 4;
        final float radius = (c() - circleSpacing * 2) / 6;

        int[] delays = new int[]{70, 140, 210};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each height goes d()/2, up one diameter, and back in 600 ms; with d() = 100 and
            // radius 16 that is 50, 18, 50. The values are fixed when a() runs, so later size
            // changes do not reach them.
            ValueAnimator anim = ValueAnimator.ofFloat( d() / 2, d() / 2 - radius * 2, d() / 2);
            anim.setDuration(600);
            anim.setRepeatCount(-1);
            anim.setStartDelay(delays[i]);
            anim.addUpdateListener(new w(this, index));
            anim.start();
            animators.add(anim);
        }
        return animators;
    }
}
