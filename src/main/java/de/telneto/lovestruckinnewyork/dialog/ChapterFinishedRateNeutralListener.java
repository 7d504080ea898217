/*
 * Forwards the neutral button click to ChapterFinishedDialog.onRateNeutralClick, which opens the
 * store listing. This is used when a next chapter is available, and create() is the only
 * constructor path.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class ChapterFinishedRateNeutralListener implements DialogInterface.OnClickListener {

  private final ChapterFinishedDialog dialog;

  private ChapterFinishedRateNeutralListener(ChapterFinishedDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnClickListener create(ChapterFinishedDialog dialog) {
    return new ChapterFinishedRateNeutralListener(dialog);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialog.onRateNeutralClick(dialogInterface, i);
  }
}
