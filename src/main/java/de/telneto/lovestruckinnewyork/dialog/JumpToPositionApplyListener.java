/*
 * Apply-button listener for JumpToPositionDialog. It holds the three input fields, so onApplyClick
 * reads their text at click time rather than when the dialog is built. onClick passes the fields,
 * the dialog interface and the button id straight to the dialog.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

final class JumpToPositionApplyListener implements DialogInterface.OnClickListener {

  private final JumpToPositionDialog dialog;

  private final EditText chapterView;
  private final EditText groupView;
  private final EditText elementView;

  private JumpToPositionApplyListener(JumpToPositionDialog dialog, EditText chapterView,
      EditText groupView, EditText elementView) {
    this.dialog = dialog;
    this.chapterView = chapterView;
    this.groupView = groupView;
    this.elementView = elementView;
  }

  public static DialogInterface.OnClickListener create(JumpToPositionDialog dialog, EditText chapterView,
      EditText groupView, EditText elementView) {
    return new JumpToPositionApplyListener(dialog, chapterView, groupView, elementView);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialog.onApplyClick(chapterView, groupView, elementView, dialogInterface, i);
  }
}
