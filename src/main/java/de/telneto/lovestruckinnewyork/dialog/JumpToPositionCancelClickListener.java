/*
 * Single shared, stateless listener for the jump dialog's Cancel button. It calls the static,
 * empty JumpToPositionDialog.onCancelClick and leaves closing to AlertDialog's own button
 * handling.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;

final class JumpToPositionCancelClickListener implements DialogInterface.OnClickListener {

  private static final JumpToPositionCancelClickListener instance = new JumpToPositionCancelClickListener();

  private JumpToPositionCancelClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    JumpToPositionDialog.onCancelClick(dialogInterface, i);
  }
}
