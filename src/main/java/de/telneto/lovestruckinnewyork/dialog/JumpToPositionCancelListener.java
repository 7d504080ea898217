/*
 * Forwards a cancel event of the jump dialog to JumpToPositionDialog.onCancelled, which dismisses
 * the fragment. Instances come only from create().
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class JumpToPositionCancelListener implements DialogInterface.OnCancelListener {

  private final JumpToPositionDialog dialog;

  private JumpToPositionCancelListener(JumpToPositionDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnCancelListener create(JumpToPositionDialog dialog) {
    return new JumpToPositionCancelListener(dialog);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    dialog.onCancelled(dialogInterface);
  }
}
