/*
 * Forwards a cancel event, such as back press or an outside touch, to
 * ChapterFinishedDialog.onCancelled, which dismisses the fragment. The private constructor leaves
 * create() as the only way to build one.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class ChapterFinishedCancelListener implements DialogInterface.OnCancelListener {

  private final ChapterFinishedDialog dialog;

  private ChapterFinishedCancelListener(ChapterFinishedDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnCancelListener create(ChapterFinishedDialog dialog) {
    return new ChapterFinishedCancelListener(dialog);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    dialog.onCancelled(dialogInterface);
  }
}
