/*
 * Dialog fragment shown at the end of a chapter. newInstance stores whether a next chapter exists.
 * onCreateDialog then builds an AlertDialog whose buttons reach this fragment's handlers through
 * small listener classes. When a next chapter exists, its button either opens the full-version
 * purchase or moves on, depending on AppConfig flags. Both rating buttons open the store listing
 * through MainActivity. The chapter numbers shown come from the static AppConfig.currentChapter.
 */
package de.telneto.lovestruckinnewyork.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;

public class ChapterFinishedDialog extends DialogFragment {

  /**
   * Recreated in every onCreateDialog, and buildView needs it assigned before it runs.
   */
  AlertDialog.Builder builder;

  private static String argumentKey = "key_next_chapter_available";

  /**
   * Fragments made with the plain constructor have no arguments, and buildView's getArguments()
   * would then be null. Create the dialog through this method.
   */
  public static ChapterFinishedDialog newInstance(boolean isNextChapterAvailable) {
    Bundle args = new Bundle();
    args.putBoolean(argumentKey, isNextChapterAvailable);

    ChapterFinishedDialog fragment = new ChapterFinishedDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    builder = new AlertDialog.Builder(getActivity());
    // On cancel the listener calls onCancelled, which dismisses the fragment.
    builder.setOnCancelListener(ChapterFinishedCancelListener.create(this));

    buildView();

    return builder.create();
  }

  void onCancelled(DialogInterface dialogInterface) {
    dismissDialog();
  }

  private void buildView() {
    View dialogView
        = View.inflate(getMainActivity(), R.layout.dialog_chapter_finished, null);
    // Reads back the flag that newInstance stored under argumentKey.
    boolean isNextChapterAvailable = ChapterFinishedDialog.this.getArguments().getBoolean(argumentKey);

    TextView message = (TextView) dialogView.findViewById(R.id.chapter_finished_message);
    // Example: with chapter 3, the title and the next-chapter button both show 4, and the
    // message gets 4 then 3.
    final int nextChapter = AppConfig.currentChapter + 1;
    builder.setTitle(getString(R.string.next_chapter, nextChapter));
    builder.setView(dialogView);

    // With a next chapter there are three buttons: next (onUnlockClick), rate as neutral, and
    // cancel. Without one the message warns instead, and the positive button rates the app.
    if (isNextChapterAvailable) {
      message.setText(getString(R.string.the_end_text, nextChapter, AppConfig.currentChapter));
      builder.setPositiveButton(getString(R.string.next_chapter, nextChapter), ChapterFinishedNextListener.create(this));
      builder.setNeutralButton(getString(R.string.rate_this_app), ChapterFinishedRateNeutralListener.create(this));
    } else {
      message.setText(getString(R.string.next_chapter_warning));
      builder.setPositiveButton(getString(R.string.rate_this_app), ChapterFinishedRateListener.create(this));
    }

    // Its listener does nothing. AlertDialog closes itself after any button click, so this button
    // only dismisses.
    builder.setNegativeButton(getString(R.string.cancel), NoOpClickListener.getInstance());
  }

  /**
   * Called by ChapterFinishedNextListener.
   */
  final void onUnlockClick(DialogInterface dialogInterface, int id) {
    // In developer mode the upsell shows unless its full-version switch is on; otherwise it shows
    // unless the full version was purchased.
    boolean shouldShowUpsell = AppConfig.developerMode ? !AppConfig.fullVersionEnabled : !AppConfig.fullVersionPurchased;
    // For example, developerMode false and fullVersionPurchased true gives false, so the reader
    // goes straight to the next chapter.
    if (shouldShowUpsell) {
      unlockFullVersion();
    } else {
      goToNextChapter();
    }
  }

  final void onRateNeutralClick(DialogInterface dialogInterface, int id) {
    rateApp();
  }

  final void onRateClick(DialogInterface dialogInterface, int id) {
    rateApp();
  }

  /**
   * Static and empty, and called through NoOpClickListener. Closing is done by AlertDialog's own
   * button handling.
   */
  static void onNegativeClick(DialogInterface dialogInterface, int id) {}

  private void goToNextChapter() {
    // Uses the same chapter + 1 as the title, so the button leads to the chapter it names.
    getMainActivity().goToChapter(AppConfig.currentChapter + 1);
  }

  private void rateApp() {
    getMainActivity().openStoreListing();
  }

  private void unlockFullVersion() {
    getMainActivity().openPurchase("full_version");
  }

  /**
   * Casts without a check, so the fragment must be attached to a MainActivity. Before attach,
   * getActivity() returns null.
   */
  public MainActivity getMainActivity() {
    return (MainActivity) getActivity();
  }

  private void dismissDialog() {
    dismiss();
  }

}
