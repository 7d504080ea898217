package com.wang.avi.a;

import com.e.a.af;
import com.e.a.am;

class y implements am {
    final x a;

    y(x indicator) {
        this.a = indicator;
    }

    @Override
    public void a(af valueAnimator) {
        // Stores the current scale, then calls e() so the new value is used.
        a.a = (float) valueAnimator.j();
        a.e();
    }
}
