/*
 * Makes an Observable do its subscription work on the io scheduler and deliver results on the
 * Android main thread. A null argument is returned as null.
 */
package de.telneto.lovestruckinnewyork.helpers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        if (observable == null)
            return null;
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
