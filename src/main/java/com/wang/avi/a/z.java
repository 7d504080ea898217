/*
 * Draws one circle centred on (c()/2, d()/2), scaled by a about that centre and painted with alpha
 * b. Two linear 1000 ms looping animators run, a float from 0 to 1 and an int from 255 to 0, with
 * aa and ab listeners built from this indicator.
 */
package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class z extends ay{

    float a = 1f;
    int b = 255;
    @Override
    public void a(Canvas canvas, Paint paint) {
        paint.setAlpha(b);
        canvas.scale(a, a, c()/2, d()/2);
        paint.setAlpha(b);
        // Radius c()/2 - 4 keeps a 4 unit inset; with c() = 100 it is 46, drawn as 23 when a is
        // 0.5.
        canvas.drawCircle( c()/2,  d()/2,  c()/2 - 4, paint);
    }

    @Override
    public List<Animator> a() {

        List<Animator> animators = new ArrayList<Animator>();
        ValueAnimator scaleAnimX = ValueAnimator.ofFloat( 0f, 1f);
        scaleAnimX.setInterpolator(new LinearInterpolator());
        scaleAnimX.setDuration(1000);
        scaleAnimX.setRepeatCount(-1);
        scaleAnimX.addUpdateListener(new aa(this));
        scaleAnimX.start();

        ValueAnimator scaleAnimY = ValueAnimator.ofInt( new int[]{255, 0});
        scaleAnimY.setInterpolator(new LinearInterpolator());
        scaleAnimY.setDuration(1000);
        scaleAnimY.setRepeatCount(-1);
        scaleAnimY.addUpdateListener(new ab(this));
        scaleAnimY.start();


        animators.add(scaleAnimX);
        animators.add(scaleAnimY);

        return animators;
    }
}
