package com.wang.avi.a;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Written for this project to fill the gap: the alpha listener of z.
 */
class ab implements ValueAnimator.AnimatorUpdateListener {
    final z a;

    ab(z indicator) {
        this.a = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        a.b = (int) valueAnimator.getAnimatedValue();
        a.e();
    }
}
