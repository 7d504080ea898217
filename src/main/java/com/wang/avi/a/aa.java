package com.wang.avi.a;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Written for this project to fill the gap: the scale listener of z.
 */
class aa implements ValueAnimator.AnimatorUpdateListener {
    final z a;

    aa(z indicator) {
        this.a = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        a.a = (float) valueAnimator.getAnimatedValue();
        a.e();
    }
}
