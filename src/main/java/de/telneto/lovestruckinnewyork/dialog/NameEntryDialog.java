/*
 * Dialog that asks for the player's name. It has a single OK button, whose listener hands the text
 * field to onConfirmClick. That method saves the name through MainActivity, reloads the story and
 * dismisses the fragment. Cancelling only dismisses, so nothing is saved.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;

public class NameEntryDialog extends DialogFragment {

  /**
   * Rebuilt in every onCreateDialog, and buildView relies on it being set first.
   */
  AlertDialog.Builder builder;

  public static NameEntryDialog newInstance() {
    return new NameEntryDialog();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    builder = new AlertDialog.Builder(getActivity());
    builder.setOnCancelListener(NameEntryCancelListener.create(this));

    buildView();

    return builder.create();
  }

  void onCancelled(DialogInterface dialogInterface) {
    dismissDialog();
  }

  private void buildView() {
    View dialogView = View.inflate(getMainActivity(), R.layout.dialog_enter_name, null);
    final EditText nameField = (EditText) dialogView.findViewById(R.id.dialog_name);
    builder.setTitle(getString(R.string.app_name));

    builder.setView(dialogView);
    // This is the only button, so the dialog offers no explicit cancel button. Back press or an
    // outside touch still goes to onCancelled.
    builder.setPositiveButton(getString(R.string.ok), NameEntryConfirmListener.create(this, nameField));
  }

  final void onConfirmClick(EditText nameField, DialogInterface dialogInterface, int id) {
    // The text is saved as entered, and an empty field saves an empty string. Saving happens
    // before reloadStory.
    saveName(nameField.getText().toString());
    reloadStory();
    dismissDialog();
  }

  private void saveName(String name) {
    getMainActivity().savePlayerName(name);
  }

  private void reloadStory() {
    getMainActivity().reloadStory();
  }

  public MainActivity getMainActivity() {
    return (MainActivity) getActivity();
  }

  private void dismissDialog() {
    dismiss();
  }

}
