/*
 * Error dialog offering to retry loading the story. onCreateDialog builds an AlertDialog from a
 * layout with one positive retry button and a cancel listener made for this fragment. onRetryClick
 * asks MainActivity to reload the story, and onCancelled dismisses the fragment. No title is set,
 * so the layout carries all the text.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;

public class RetryErrorDialog extends DialogFragment {

  /**
   * Assigned in onCreateDialog before buildView uses it.
   */
  AlertDialog.Builder builder;

  public static RetryErrorDialog newInstance() {
    return new RetryErrorDialog();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    builder = new AlertDialog.Builder(getActivity());
    builder.setOnCancelListener(FragmentCancelListener.create(this));

    buildView();

    return builder.create();
  }

  final void onCancelled(DialogInterface dialogInterface) {
    dismissDialog();
  }

  private void buildView() {
    View dialogView
        = View.inflate(getMainActivity(), R.layout.dialog_initialise_story_error, null);

    builder.setView(dialogView);
    // The button label comes from a string resource, and the listener is created for this
    // fragment.
    builder.setPositiveButton(getString(R.string.dialog_initialise_story_error_retry),
        FragmentClickListener.create(this));
  }

  /**
   * Does not dismiss explicitly. AlertDialog closes itself after a button's listener runs.
   */
  final void onRetryClick(DialogInterface dialogInterface, int id) {
    reloadStory();
  }

  private void reloadStory() {
    getMainActivity().reloadStory();
  }

  /**
   * Unchecked cast, so the host must be a MainActivity that is attached when this is called.
   */
  public MainActivity getMainActivity() {
    return (MainActivity) getActivity();
  }

  private void dismissDialog() {
    dismiss();
  }

}
