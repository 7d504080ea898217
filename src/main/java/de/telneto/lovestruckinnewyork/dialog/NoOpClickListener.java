/*
 * Single shared listener used as the chapter-finished dialog's cancel button. It calls the static,
 * empty ChapterFinishedDialog.onNegativeClick, so only AlertDialog's automatic dismissal takes
 * effect.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

  private static final NoOpClickListener instance = new NoOpClickListener();

  private NoOpClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    ChapterFinishedDialog.onNegativeClick(dialogInterface, i);
  }
}
