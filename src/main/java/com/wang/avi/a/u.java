package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.e.a.a_2;
import com.e.a.aa;
import com.e.a.k;

import java.util.ArrayList;
import java.util.List;

public class u extends ay{

    @Override
    public void a(Canvas canvas, Paint paint) {
        // With c() = 100 the radius is 10. Top circles sit at x 25 and 75, bottom ones at 10, 50
        // and 90. The outer bottom circles touch the edges.
        float radius = c()/10;

        canvas.drawCircle(c()/4, radius*2, radius, paint);
        canvas.drawCircle(c()*3/4, radius*2, radius, paint);
        canvas.drawCircle(radius,  d()-radius*2, radius, paint);
        canvas.drawCircle(c()/2,  d()-radius*2, radius, paint);
        canvas.drawCircle(c()-radius,  d()-radius*2, radius, paint);

    }

    @Override
    public List<a_2> a() {
        // 0 and 360 are the same angle, so each loop restarts without a jump.
        aa scaleAnimX = aa.a("rotationX", new float[]{0f, 360f});
        k scaleAnimY = k.a(b(), new aa[]{scaleAnimX});
        // Linear timing keeps the spin at constant speed across the loop seam.
        scaleAnimY.a(new LinearInterpolator());
        scaleAnimY.a(-1);
        scaleAnimY.a(1500L);
        scaleAnimY.a();

        List<a_2> animators = new ArrayList<a_2>();
        animators.add(scaleAnimY);

        return animators;
    }
}
