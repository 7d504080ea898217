/*
 * Turns a spinner selection into a ServerEndpoint. The label at the chosen position is mapped back
 * through the fragment and saved through the presenter, and a story reload follows only in
 * developer mode.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

class EndpointSourceSelectionListener implements AdapterView.OnItemSelectedListener {

    final DeveloperZoneFragment fragment;

    final ArrayAdapter adapter;

    EndpointSourceSelectionListener(DeveloperZoneFragment fragment, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the label from the stored adapter rather than from parent, so this must be the
        // same adapter the spinner shows; a position it lacks would fail here.
        final String endpointSource = adapter.getItem(position).toString();
        final ServerEndpoint newEndpoint = fragment.endpointSourceFromLabel(endpointSource);

        fragment.presenter.setEndpointSource(newEndpoint);

        // The story restarts only when AppConfig.developerMode is true.
        if(AppConfig.developerMode) {
            fragment.getMainActivity().reloadStory();
        }
    }

    /**
     * Clearing the selection does nothing, so the stored endpoint stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
};
