/*
 * Keeps the message delay slider on multiples of step and never below minimum, and shows each
 * value in the fragment's label. The value is saved through the presenter only when a drag ends.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.SeekBar;

class MessageDelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DeveloperZoneFragment fragment;

    final int step;

    final int minimum;

    MessageDelaySeekBarListener(DeveloperZoneFragment fragment, int step, int minimum) {

        this.fragment = fragment;
        this.step = step;
        this.minimum = minimum;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Rounds to the nearest multiple of step; for example, with step 100, 349 gives 300 and
        // 350 gives 400.
        progress = Math.round((float) progress / step) * step;

        // For example, with minimum 400, a drag to 250 rounds to 300 and is then raised to 400,
        // and a snackbar warns.
        if(progress < minimum) {
            progress = minimum;

            fragment.getMainActivity().showSnackbar("You can not set the message delay to lower than " + minimum + " - It causes crashes");
        }

        // Setting the bar calls onProgressChanged again with the adjusted value.
        seekBar.setProgress(progress);

        fragment.messageDelayValueView.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        fragment.presenter.setDelayMessage(seekBar.getProgress());
    }
};
