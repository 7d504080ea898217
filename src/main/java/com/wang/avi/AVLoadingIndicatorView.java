package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.wang.avi.a.ay;
import com.wang.avi.a.s;

import java.util.List;

/**
 * Written for this project to fill the gap: the host view of an indicator. It draws the three pulsing
 * circles (s) and runs their animators while it is shown and attached; hidden or detached, it ends them.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint();
    private final ay indicator = new s();
    private List<Animator> animators;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        indicator.a(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set size (wrap_content) the view is 30dp square.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.a(canvas, paint);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimators();
        } else {
            endAnimators();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnimators();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        endAnimators();
    }

    private void startAnimators() {
        if (animators == null) {
            // The indicator starts the animators it makes.
            animators = indicator.a();
            return;
        }
        for (Animator animator : animators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    private void endAnimators() {
        if (animators == null) {
            return;
        }
        for (Animator animator : animators) {
            animator.end();
        }
    }
}
