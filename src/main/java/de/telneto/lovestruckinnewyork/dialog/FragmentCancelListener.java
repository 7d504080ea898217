/*
 * Cancel listener bound to one RetryErrorDialog; when the dialog is cancelled it passes the
 * DialogInterface on to that dialog's onCancelled method.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class FragmentCancelListener implements DialogInterface.OnCancelListener {
    private final RetryErrorDialog target;

    private FragmentCancelListener(RetryErrorDialog target) {
        this.target = target;
    }

    public static DialogInterface.OnCancelListener create(RetryErrorDialog target) {
        return new FragmentCancelListener(target);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.target.onCancelled(dialog);
    }
}
