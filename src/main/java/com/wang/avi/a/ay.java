package com.wang.avi.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.nineoldandroids.animation.Animator;

import java.util.List;

/**
 * Written for this project to fill the gap: the base indicator that s, u, v, x and z extend.
 * It knows the view it is drawn in; subclasses draw into that view and make its animators.
 */
public abstract class ay {

    private View a;

    public void a(View target) {
        this.a = target;
    }

    public View b() {
        return a;
    }

    public int c() {
        return a.getWidth();
    }

    public int d() {
        return a.getHeight();
    }

    /**
     * Redraws the target view, so the values the animators set are shown.
     */
    public void e() {
        a.invalidate();
    }

    public abstract void a(Canvas canvas, Paint paint);

    /**
     * Makes and starts the animators.
     */
    public abstract List<Animator> a();
}
