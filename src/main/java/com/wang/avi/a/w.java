package com.wang.avi.a;

import com.e.a.af;
import com.e.a.am;

class w implements am {
    final v b;
    final int a;

    w(v indicator, int index) {
        this.b = indicator;
        this.a = index;
    }

    @Override
    public void a(af valueAnimator) {
        // a must be 0..2, the size of the position array.
        b.a[a] = (float) valueAnimator.j();
        b.e();
    }
}
