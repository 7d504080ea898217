/*
 * Click listener for the chapter-end dialog's positive button; it forwards the click to
 * ChapterFinishedDialog2.onCrossPromoClick, which opens the publisher page through MainActivity.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class ChapterPositiveListener implements DialogInterface.OnClickListener {
    private final ChapterFinishedDialog2 fragment;

    private ChapterPositiveListener(ChapterFinishedDialog2 fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ChapterFinishedDialog2 fragment) {
        return new ChapterPositiveListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.onCrossPromoClick(dialog, which);
    }
}
