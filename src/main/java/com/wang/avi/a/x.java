/*
 * Draws three equally scaled circles in a line and starts two 1000 ms looping animators: one feeds
 * the shared scale a through a y listener, the other turns b() through 0, 180 and 360 on its
 * rotation property.
 */
package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class x extends ay {

    /**
     * Starts at 0.5, the scale animator's first value, so frames before its first update match it.
     */
    float a = 0.5f;

    @Override
    public void a(Canvas canvas, Paint paint) {
        float radius = c() / 10;

        float x = c() / 2;
        float y = d() / 2;
        // With c() = 100 the radius is 10 and centres land at 20, 50 and 80, leaving one radius
        // between edges.
        float translateX = x - radius * 2 - radius;
        canvas.save();
        canvas.translate(translateX, y);
        // Scaling after translating shrinks each circle about its own centre, since it is drawn at
        // the origin.
        canvas.scale(a, a);
        canvas.drawCircle(0, 0, radius, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(x, y);
        canvas.scale(a, a);
        canvas.drawCircle(0, 0, radius, paint);
        canvas.restore();

        canvas.save();
        translateX = x + radius * 2 + radius;
        canvas.translate(translateX, y);
        canvas.scale(a, a);
        canvas.drawCircle(0, 0, radius, paint);
        canvas.restore();
    }

    @Override
    public List<Animator> a() {
        List<Animator> animators = new ArrayList<Animator>();
        //定义动画
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0.5f, 1f, 0.5f);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(-1);//设置动画重复次数
        scaleAnim.addUpdateListener(new y(this));//对数值进行添加动画
        scaleAnim.start();

        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(b(), "rotation", new float[]{0f, 180f, 360f});
        rotateAnim.setDuration(1000L);
        rotateAnim.setRepeatCount(-1);
        rotateAnim.start();

        animators.add(scaleAnim);
        animators.add(rotateAnim);
        return animators;
    }
}
