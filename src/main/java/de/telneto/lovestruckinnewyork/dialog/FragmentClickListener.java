/*
 * Click listener bound to one RetryErrorDialog; every click, whichever button, is passed with its
 * dialog and button index to that dialog's onRetryClick.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class FragmentClickListener implements DialogInterface.OnClickListener {
    private final RetryErrorDialog target;

    private FragmentClickListener(RetryErrorDialog target) {
        this.target = target;
    }

    public static DialogInterface.OnClickListener create(RetryErrorDialog target) {
        return new FragmentClickListener(target);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.target.onRetryClick(dialog, which);
    }
}
