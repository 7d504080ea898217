/*
 * Stores each animated float in the shared scale field a of indicator a, then calls a.e().
 */
package com.wang.avi.a;

import com.nineoldandroids.animation.ValueAnimator;

class y implements ValueAnimator.AnimatorUpdateListener {
    final x a;

    y(x indicator) {
        this.a = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        a.a = (float) valueAnimator.getAnimatedValue();
        a.e();
    }
}
