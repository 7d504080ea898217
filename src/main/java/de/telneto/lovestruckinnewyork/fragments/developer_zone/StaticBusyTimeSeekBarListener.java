/*
 * Keeps the static busy time slider on multiples of step with no lower limit, and shows each value
 * in the fragment's label. It saves the value only when a drag ends.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.SeekBar;

class StaticBusyTimeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DeveloperZoneFragment fragment;

    final int step;

    StaticBusyTimeSeekBarListener(DeveloperZoneFragment fragment, int step) {

        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Rounds to the nearest multiple of step; for example, with step 10, 34 gives 30 and 35
        // gives 40.
        progress = Math.round((float) progress / step) * step;

        seekBar.setProgress(progress);

        fragment.staticBusyTimeValueView.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Saved through setStaticBusyTime, and only when a drag ends.
        fragment.presenter.setStaticBusyTime(seekBar.getProgress());
    }
};
