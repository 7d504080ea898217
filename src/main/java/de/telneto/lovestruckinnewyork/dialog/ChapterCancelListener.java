/*
 * Cancel listener that forwards a dialog's cancellation to ChapterFinishedDialog2.handleCancel,
 * which dismisses that fragment; ChapterFinishedDialog2 registers it on its AlertDialog builder.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class ChapterCancelListener implements DialogInterface.OnCancelListener {
    private final ChapterFinishedDialog2 fragment;

    private ChapterCancelListener(ChapterFinishedDialog2 fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnCancelListener create(ChapterFinishedDialog2 fragment) {
        return new ChapterCancelListener(fragment);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.handleCancel(dialog);
    }
}
