/*
 * Dialog fragment shown when the story ends: it builds an AlertDialog with a title, an inflated
 * message layout, a positive button that opens the publisher page through MainActivity, and a
 * negative button that does nothing of its own. Small listener classes forward clicks and
 * cancellation back to the package-private methods here.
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

public class ChapterFinishedDialog2 extends DialogFragment {
    AlertDialog.Builder builder;

    public ChapterFinishedDialog2() {
        // Empty constructor required for DialogFragment
    }


    public static ChapterFinishedDialog2 newInstance() {
        ChapterFinishedDialog2 fragment = new ChapterFinishedDialog2();
        return fragment;
    }

    /**
     * The system calls this only when creating the layout in a dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // The builder is kept in a field because buildContent fills it before create is called.
        builder = new AlertDialog.Builder(getActivity());
        builder.setOnCancelListener(ChapterCancelListener.create(this));

        buildContent();

        return builder.create();
    }

    final void handleCancel(DialogInterface dialog) {
        closeDialog();
    }

    private void buildContent(){

        // Requires the hosting activity to be a MainActivity; the cast in getMainActivity throws
        // ClassCastException otherwise.
        View dialogContent = View.inflate(getMainActivity(),R.layout.dialog_chapter_finished,null);
        TextView textView = (TextView) dialogContent.findViewById(R.id.chapter_finished_message);

        builder.setTitle(getString(R.string.story_ends_title));
        builder.setView(dialogContent);
        textView.setText(getString(R.string.story_ends_description));

        builder.setPositiveButton(getString(R.string.story_ends_cross_promo), ChapterPositiveListener.create(this));
        // The shared no-op listener runs an empty method, so this button only closes the dialog,
        // as AlertDialog buttons do by default.
        builder.setNegativeButton(getString(R.string.story_ends_close), NoOpClickListener2.getInstance());
    }

    final void onCrossPromoClick(DialogInterface dialog, int id) {
        openCrossPromo();
    }

    static void onCloseClick(DialogInterface dialog, int id) {
    }


    private void openCrossPromo() {
        getMainActivity().openPublisherPage();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    private void closeDialog(){
        dismiss();
    }

}
