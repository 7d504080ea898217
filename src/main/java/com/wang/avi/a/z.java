package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.e.a.a_2;
import com.e.a.af;

import java.util.ArrayList;
import java.util.List;

public class z extends ay{

    float a = 1f;
    /**
     * Alpha in the 0..255 range that Paint.setAlpha takes.
     */
    int b = 255;
    @Override
    public void a(Canvas canvas, Paint paint) {
        paint.setAlpha(b);
        // Scaling about the centre makes the circle grow outward from the middle.
        canvas.scale(a, a, c()/2, d()/2);
        paint.setAlpha(b);
        canvas.drawCircle( c()/2,  d()/2,  c()/2 - 4, paint);
    }

    @Override
    public List<a_2> a() {

        List<a_2> animators = new ArrayList<a_2>();
        af scaleAnimX = af.b( 0f, 1f);
        scaleAnimX.a(new LinearInterpolator());
        scaleAnimX.b(1000);
        scaleAnimX.a(-1);
        scaleAnimX.a(new aa(this));
        scaleAnimX.a();

        // Same duration and linear timing as the scale, so alpha falls from 255 to 0 while the
        // circle grows from 0 to full size.
        af scaleAnimY = af.b( new int[]{255, 0});
        scaleAnimY.a(new LinearInterpolator());
        scaleAnimY.b(1000);
        scaleAnimY.a(-1);
        scaleAnimY.a(new ab(this));
        scaleAnimY.a();


        animators.add(scaleAnimX);
        animators.add(scaleAnimY);

        return animators;
    }
}
