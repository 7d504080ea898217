/*
 * Shared, stateless click listener created once; each click calls
 * ChapterFinishedDialog2.onCloseClick, whose body is empty, so it adds no behaviour.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    private static final NoOpClickListener2 instance = new NoOpClickListener2();

    private NoOpClickListener2() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChapterFinishedDialog2.onCloseClick(dialog, which);
    }
}
