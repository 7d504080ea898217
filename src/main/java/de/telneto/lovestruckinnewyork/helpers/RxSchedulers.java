package de.telneto.lovestruckinnewyork.helpers;

import h.g.j;

public class RxSchedulers {
    /**
     * Returns null for null input. Otherwise the two calls are applied in this order.
     */
    public static <T> h.c_2<T> applySchedulers(h.c_2<T> observable) {
        if (observable == null)
            return null;
        return observable
                .b(j.b())
                .a(h.a.b.a_2.a());
    }
}
