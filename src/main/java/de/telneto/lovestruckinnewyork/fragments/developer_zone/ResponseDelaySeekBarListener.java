/*
 * Keeps the response delay slider on multiples of step with no lower limit, and shows each value
 * in the fragment's label. It saves the value only when a drag ends.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.SeekBar;

class ResponseDelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DeveloperZoneFragment fragment;

    final int step;

    ResponseDelaySeekBarListener(DeveloperZoneFragment fragment, int step) {

        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Rounds to the nearest multiple of step; for example, with step 100, 249 gives 200 and
        // 250 gives 300.
        progress = Math.round((float) progress / step) * step;

        seekBar.setProgress(progress);

        fragment.responseDelayValueView.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Saved through setDelayResponse, and only when a drag ends.
        fragment.presenter.setDelayResponse(seekBar.getProgress());
    }
};
