/*
 * Developer dialog that turns a typed chapter number, group name and element position into a
 * StoryPosition for MainActivity.jumpToPosition. buildView finds the three EditTexts in the
 * inflated layout and gives them to the Apply listener. onApplyClick validates them one by one and
 * reports only the first problem through a snackbar. Cancelling dismisses the fragment, and the
 * Cancel button's handler is empty.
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
import de.telneto.lovestruckinnewyork.model.StoryPosition;

public class JumpToPositionDialog extends DialogFragment {

  /**
   * Assigned in onCreateDialog before buildView adds the view and buttons.
   */
  AlertDialog.Builder builder;

  public static JumpToPositionDialog newInstance() {
    return new JumpToPositionDialog();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    builder = new AlertDialog.Builder(getActivity());
    // Cancel by back press or outside touch leads to onCancelled and dismiss().
    builder.setOnCancelListener(JumpToPositionCancelListener.create(this));

    buildView();

    return builder.create();
  }

  final void onCancelled(DialogInterface dialogInterface) {
    dismissDialog();
  }

  private void buildView() {
    View dialogView
        = View.inflate(getMainActivity(), R.layout.dialog_developer_mode_jump_to_position, null);
    final EditText chapterView = (EditText) dialogView.findViewById(R.id.developer_mode_jump_to_position_chapter);
    final EditText groupView = (EditText) dialogView.findViewById(R.id.developer_mode_jump_to_position_group);
    final EditText elementView = (EditText) dialogView.findViewById(R.id.developer_mode_jump_to_position_element);

    builder.setTitle("Jump to specific position");

    builder.setView(dialogView);
    // The fields are captured here but read only when Apply is clicked.
    builder.setPositiveButton("Apply", JumpToPositionApplyListener.create(this, chapterView, groupView, elementView));
    builder.setNegativeButton("Cancel", JumpToPositionCancelClickListener.getInstance());
  }

  final void onApplyClick(EditText chapterView, EditText groupView, EditText elementView, DialogInterface dialogInterface,
      int id) {
    // The checks run in order: empty chapter, empty group, empty element, non-numeric chapter,
    // unknown chapter, non-numeric element. On a failure the method returns, and AlertDialog's
    // button handling still closes the dialog.
    String chapter = chapterView.getText().toString();
    String group = null;
    String element = null;

    if (chapter.isEmpty()) {
      getMainActivity().showSnackbar("Chapter cannot be empty");
      return;
    }

    group = groupView.getText().toString();

    if (group.isEmpty()) {
      getMainActivity().showSnackbar("Group cannot be empty");
      return;
    }

    element = elementView.getText().toString();

    if (element.isEmpty()) {
      getMainActivity().showSnackbar("Element cannot be empty");
      return;
    }

    try {
      // For example, "07" parses to 7; hasChapter then decides whether that chapter exists.
      Integer number = Integer.parseInt(chapter);
      if (!getMainActivity().hasChapter(number)) {
        getMainActivity().showSnackbar("Chapter does not exist!");
        return;
      }
    }
    catch (NumberFormatException e) {
      getMainActivity().showSnackbar("Chapter must be a number");
      return;
    }

    // This cannot throw, because the same string was already parsed successfully above.
    int chapterNumber = Integer.valueOf(chapter);
    int elementPosition;
    try {
      // Any int is accepted, including "-1". Text such as "3a" or values beyond int range end up
      // in the catch.
      elementPosition = Integer.valueOf(element);
    }
    catch (NumberFormatException e) {
      getMainActivity().showSnackbar("Element must be a number");
      return;
    }

    // The group is used exactly as typed, with no trimming or lookup.
    getMainActivity().jumpToPosition(new StoryPosition(chapterNumber, group, elementPosition));
  }

  /**
   * Static no-op, reached via JumpToPositionCancelClickListener.
   */
  static void onCancelClick(DialogInterface dialogInterface, int id) {}

  public MainActivity getMainActivity() {
    return (MainActivity) getActivity();
  }

  private void dismissDialog() {
    dismiss();
  }

}
