package com.wang.avi.a;

import com.e.a.af;
import com.e.a.am;

class t implements am {
    final s b;
    final int a;

    t(s indicator, int index) {
        this.b = indicator;
        this.a = index;
    }

    @Override
    public void a(af valueAnimator) {
        // a must be 0..2 to fit the three-slot scale array.
        b.a[a] = (float) valueAnimator.j();
        b.e();
    }
}
