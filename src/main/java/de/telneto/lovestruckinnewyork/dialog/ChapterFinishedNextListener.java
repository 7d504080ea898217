/*
 * Forwards the chapter-finished dialog's positive "next chapter" click to
 * ChapterFinishedDialog.onUnlockClick. That method chooses between purchase and moving on.
 * Instances are only made through create().
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class ChapterFinishedNextListener implements DialogInterface.OnClickListener {

  private final ChapterFinishedDialog dialog;

  private ChapterFinishedNextListener(ChapterFinishedDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnClickListener create(ChapterFinishedDialog dialog) {
    return new ChapterFinishedNextListener(dialog);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialog.onUnlockClick(dialogInterface, i);
  }
}
