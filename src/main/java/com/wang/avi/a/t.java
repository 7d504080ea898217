/*
 * Writes each animated float into slot a of indicator b's array a, then calls b.e(), serving one
 * circle's animator.
 */
package com.wang.avi.a;

import com.nineoldandroids.animation.ValueAnimator;

class t implements ValueAnimator.AnimatorUpdateListener {
    final s b;
    final int a;

    t(s indicator, int index) {
        this.b = indicator;
        this.a = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        b.a[a] = (float) valueAnimator.getAnimatedValue();
        b.e();
    }
}
