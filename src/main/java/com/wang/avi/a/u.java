/*
 * Draws five equal circles, two across the top and three across the bottom, and starts one
 * ObjectAnimator that drives the rotationX property of b() through a full turn. The circle layout
 * itself depends only on c() and d().
 */
package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class u extends ay{

    @Override
    public void a(Canvas canvas, Paint paint) {
        // With c() = 100 the radius is 10: top centres sit at x 25 and 75, y 20; bottom centres at
        // x 10, 50 and 90, y d() - 20.
        float radius = c()/10;

        canvas.drawCircle(c()/4, radius*2, radius, paint);
        canvas.drawCircle(c()*3/4, radius*2, radius, paint);
        canvas.drawCircle(radius,  d()-radius*2, radius, paint);
        canvas.drawCircle(c()/2,  d()-radius*2, radius, paint);
        canvas.drawCircle(c()-radius,  d()-radius*2, radius, paint);

    }

    @Override
    public List<Animator> a() {
        PropertyValuesHolder scaleAnimX = PropertyValuesHolder.ofFloat("rotationX", new float[]{0f, 360f});
        ObjectAnimator scaleAnimY = ObjectAnimator.ofPropertyValuesHolder(b(), new PropertyValuesHolder[]{scaleAnimX});
        // Linear speed gives 1500 ms per full turn at an even rate, and count -1 repeats it
        // forever.
        scaleAnimY.setInterpolator(new LinearInterpolator());
        scaleAnimY.setRepeatCount(-1);
        scaleAnimY.setDuration(1500L);
        scaleAnimY.start();

        List<Animator> animators = new ArrayList<Animator>();
        animators.add(scaleAnimY);

        return animators;
    }
}
