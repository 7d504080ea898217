/*
 * Draws three circles in a row, each scaled by its own entry of a, and starts three looping
 * animators whose t listeners write those entries. Drawing only reads a; the animators from a()
 * supply the changing scales.
 */
package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class s extends ay {

    //scale x ,y
    float[] a = new float[]{1, 1, 1};

    @Override
    public void a(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters and two gaps fill min(c(), d()): with a minimum of 104, radius is (104 -
        // 8) / 6 = 16, and centres land at 16, 52 and 88 when c() is also 104.
        float radius = (Math.min(c() , d()) - circleSpacing * 2) / 6;
        float x = c() / 2 - (radius * 2 + circleSpacing);
        float y = d() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(a[i], a[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> a() {
        List<Animator> animators = new ArrayList<Animator>();
        // Each circle shrinks to 0.3 and back in 750 ms, forever; these delays stagger the three
        // by 120 ms.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            //定义动画
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);//设置动画重复次数
            scaleAnim.setStartDelay(delays[i]);//延迟播放动画
            scaleAnim.addUpdateListener(new t(this,index));//对数值进行添加动画
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }
}
