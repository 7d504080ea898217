/*
 * Forwards the positive button click to ChapterFinishedDialog.onRateClick, which opens the store
 * listing. This is used when no next chapter exists, and only create() builds one.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class ChapterFinishedRateListener implements DialogInterface.OnClickListener {

  private final ChapterFinishedDialog dialog;

  private ChapterFinishedRateListener(ChapterFinishedDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnClickListener create(ChapterFinishedDialog dialog) {
    return new ChapterFinishedRateListener(dialog);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialog.onRateClick(dialogInterface, i);
  }
}
