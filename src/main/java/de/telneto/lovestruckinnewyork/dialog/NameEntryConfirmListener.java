/*
 * OK-button listener for NameEntryDialog. It keeps the name field so that onConfirmClick reads the
 * text at click time. Each click passes the field, dialog interface and button id on unchanged.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

final class NameEntryConfirmListener implements DialogInterface.OnClickListener {

  private final NameEntryDialog dialog;

  private final EditText nameField;

  private NameEntryConfirmListener(NameEntryDialog dialog, EditText nameField) {
    this.dialog = dialog;
    this.nameField = nameField;
  }

  public static DialogInterface.OnClickListener create(NameEntryDialog dialog, EditText nameField) {
    return new NameEntryConfirmListener(dialog, nameField);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialog.onConfirmClick(nameField, dialogInterface, i);
  }
}
