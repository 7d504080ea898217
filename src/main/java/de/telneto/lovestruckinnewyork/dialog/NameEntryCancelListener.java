/*
 * Forwards a cancel event of the name dialog to NameEntryDialog.onCancelled, which dismisses it.
 * It is built only via create().
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class NameEntryCancelListener implements DialogInterface.OnCancelListener {

  private final NameEntryDialog dialog;

  private NameEntryCancelListener(NameEntryDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnCancelListener create(NameEntryDialog dialog) {
    return new NameEntryCancelListener(dialog);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    dialog.onCancelled(dialogInterface);
  }
}
