/*
 * Shows the developer settings screen, a set of switches, sliders and a spinner. Each control
 * takes its first value from the injected DeveloperZoneSettings presenter, and its changes go back
 * to the presenter through a small listener class. setupViews builds the component and injects the
 * presenter, and onViewReady then fills every control, so it depends on setupViews having run
 * first. The presenter is attached in onResume and detached in onPause. Toggling developer mode
 * reloads the story in MainActivity, and so does changing the endpoint while developer mode is on.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.a.LayoutKey;
import de.telneto.lovestruckinnewyork.a.MenuKey;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Implements DeveloperZoneView. showProgress and hideProgress pass the request to MainActivity and
 * do nothing when getMainActivity() returns null.
 */
@MenuKey(R.string.title_developer_zone)
@LayoutKey(R.layout.fragment_developer_zone)

public class DeveloperZoneFragment extends BaseFragment implements DeveloperZoneView {

    /**
     * The view fields below are filled by DeveloperZoneFragment$$ViewBinder and set back to null
     * on unbind, so they are usable only between those two calls.
     */
    @Bind(R.id.developer_zone_active_switch)
    Switch activeSwitch;

    @Bind(R.id.developer_zone_autorun_switch)
    Switch autorunSwitch;

    @Bind(R.id.developer_zone_delay_messages_slider)
    SeekBar messageDelaySlider;

    @Bind(R.id.developer_zone_delay_messages_value)
    TextView messageDelayValueView;

    @Bind(R.id.developer_zone_delay_response_slider)
    SeekBar responseDelaySlider;

    @Bind(R.id.developer_zone_delay_response_value)
    TextView responseDelayValueView;

    @Bind(R.id.developer_zone_skip_keywords_switch)
    Switch skipKeywordsSwitch;

    @Bind(R.id.developer_zone_static_busy_time_slider)
    SeekBar staticBusyTimeSlider;

    @Bind(R.id.developer_zone_static_busy_time_value)
    TextView staticBusyTimeValueView;

    @Bind(R.id.developer_zone_static_busy_time_customize_container)
    RelativeLayout staticBusyTimeCustomizeContainer;

    @Bind(R.id.developer_zone_static_busy_time_switch)
    Switch staticBusyTimeEnabledSwitch;

    @Bind(R.id.developer_zone_full_version_switch)
    Switch fullVersionEnabledSwitch;

    @Bind(R.id.developer_zone_endpoint_source_spinner)
    Spinner endpointSourceSpinner;

    /**
     * Filled by inject in setupViews. The listener classes use it directly as fragment.presenter,
     * so it must be set before any control fires.
     */
    DeveloperZoneSettings presenter;

    public static DeveloperZoneFragment newInstance() {
        return new DeveloperZoneFragment();
    }

    @Override
    protected void setupViews() {

        // The host activity must be a MainActivity, or this cast throws ClassCastException. Every
        // call builds a new component with its own scoped presenter provider, and hands this
        // fragment to the new DeveloperZoneModule.
        DaggerDeveloperZoneComponent.builder()
                .setMainComponent(((MainActivity) getActivity()).getComponent())
                .setDeveloperZoneModule(new DeveloperZoneModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reached through JumpToPositionClickListener, which the view binder puts on the
     * jump-to-position view.
     */
    @OnClick(R.id.developer_zone_jump_to_position)
    protected void showJumpToPositionDialog() {
        // Gated on AppConfig.developerMode. When it is false, only a snackbar is shown.
        if(AppConfig.developerMode) {
            getMainActivity().showJumpToPositionDialog();
        } else {
            getMainActivity().showSnackbar("Please enable the developer mode first!");
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        // Paired with attach in onResume, so the presenter is attached only while the fragment is
        // resumed.
        presenter.detach();
    }

    @Override
    public void onResume(){
        super.onResume();

        presenter.attach();
    }

    @Override
    protected void onViewReady() {
        // Each setup step sets its control's value before it attaches the listener, so filling in
        // the stored values saves nothing back to the presenter.
        setupActiveSwitch();
        setupAutorunSwitch();
        setupMessageDelay();
        setupResponseDelay();
        setupSkipKeywords();
        setupStaticBusyTime();
        setupEndpointSource();
        setupFullVersion();
    }

    private void setupActiveSwitch() {
        // The first state comes from the static AppConfig.developerMode, not from the presenter as
        // the other switches do.
        activeSwitch.setChecked(AppConfig.developerMode);
        activeSwitch.setOnCheckedChangeListener(ActiveSwitchListener.create(this));
    }

    /**
     * The story reloads on every toggle, whether developer mode is turned on or off.
     */
    final void onActiveChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setDeveloperModeEnabled(isChecked);
        getMainActivity().reloadStory();
    }

    private void setupAutorunSwitch() {
        autorunSwitch.setChecked(presenter.isAutorun());
        autorunSwitch.setOnCheckedChangeListener(AutorunSwitchListener.create(this));
    }

    final void onAutorunChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setAutorun(isChecked);
    }

    private void setupMessageDelay() {
        // MessageDelaySeekBarListener stores changes through setDelayMessage.
        int messageDelay = presenter.getDelayMessage();
        messageDelayValueView.setText(String.valueOf(messageDelay));
        messageDelaySlider.setProgress(messageDelay);
        // Snaps to steps of 100 with a floor of 400; for example, a drag to 260 shows 300, and one
        // to 120 is raised to 400. The stored value set just above is shown as read, without
        // snapping, until the slider first moves.
        messageDelaySlider.setOnSeekBarChangeListener(new MessageDelaySeekBarListener(this, 100, 400));
    }

    private void setupResponseDelay() {
        // ResponseDelaySeekBarListener stores changes through setDelayResponse.
        int responseDelay = presenter.getDelayResponse();
        responseDelayValueView.setText(String.valueOf(responseDelay));
        responseDelaySlider.setProgress(responseDelay);
        // Steps of 100 with no floor; for example, 149 snaps to 100 and 150 to 200.
        responseDelaySlider.setOnSeekBarChangeListener(new ResponseDelaySeekBarListener(this, 100));
    }

    private void setupSkipKeywords() {
        skipKeywordsSwitch.setChecked(presenter.isSkipSpecialWords());
        skipKeywordsSwitch.setOnCheckedChangeListener(SkipKeywordsSwitchListener.create(this));
    }

    final void onSkipKeywordsChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setSkipSpecialWords(isChecked);
    }

    private void setupStaticBusyTime() {
        // Enabled switch
        final boolean staticBusyTimeEnabled = presenter.isStaticBusyTimeEnabled();
        staticBusyTimeEnabledSwitch.setChecked(staticBusyTimeEnabled);
        staticBusyTimeEnabledSwitch.setOnCheckedChangeListener(StaticBusyTimeSwitchListener.create(this));
        // The customize container is visible only while the switch is on; onStaticBusyTimeChanged
        // keeps it in step after that.
        staticBusyTimeCustomizeContainer.setVisibility(staticBusyTimeEnabled ? View.VISIBLE : View.GONE);

        // Time setting
        final int busyTimeValue = presenter.getStaticBusyTime();
        staticBusyTimeValueView.setText(String.valueOf(busyTimeValue));
        staticBusyTimeSlider.setProgress(busyTimeValue);
        // Steps of 10 with no floor; for example, 24 snaps to 20 and 25 to 30.
        staticBusyTimeSlider.setOnSeekBarChangeListener(new StaticBusyTimeSeekBarListener(this, 10));
    }

    final void onStaticBusyTimeChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setStaticBusyTimeEnabled(isChecked);
        // Only the visibility changes here; the slider keeps its value while it is hidden.
        staticBusyTimeCustomizeContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void setupFullVersion() {
        fullVersionEnabledSwitch.setChecked(presenter.isFullVersionEnabled());
        fullVersionEnabledSwitch.setOnCheckedChangeListener(FullVersionSwitchListener.create(this));
    }

    final void onFullVersionChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setFullVersionEnabled(isChecked);
    }

    private void setupEndpointSource() {
        // Labels come from the string array resource. endpointSourceLabel must return strings that
        // match its entries exactly, or getPosition finds no item and returns -1.
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.available_endpoint_sources, R.layout.list_developer_mode_endpoint_sources_item);
        spinnerAdapter.setDropDownViewResource(R.layout.list_developer_mode_endpoint_sources_item);
        endpointSourceSpinner.setAdapter(spinnerAdapter);

        final int selectedEndpoint = spinnerAdapter.getPosition(endpointSourceLabel(presenter.getEndpointSource()));
        // false turns off the animation for this first selection.
        endpointSourceSpinner.setSelection(selectedEndpoint, false);
        endpointSourceSpinner.setOnItemSelectedListener(new EndpointSourceSelectionListener(this, spinnerAdapter));
    }

    /**
     * Maps an endpoint to its spinner label. Anything other than LOCAL or SERVER_DEVELOPMENT shows
     * as "Server Production". A null endpoint throws NullPointerException at equals.
     */
    private String endpointSourceLabel(ServerEndpoint endpoint) {
        return endpoint.equals(ServerEndpoint.LOCAL) ? "Local"
                : (endpoint.equals(ServerEndpoint.SERVER_DEVELOPMENT) ? "Server Development"
                    : "Server Production");
    }

    /**
     * Reverses endpointSourceLabel. Any label it does not recognise, such as a renamed array
     * entry, falls back to SERVER_PRODUCTION. It is package-private so
     * EndpointSourceSelectionListener can call it.
     */
    ServerEndpoint endpointSourceFromLabel(String label) {
        return (label.equals("Local")) ? ServerEndpoint.LOCAL
                : (label.equals("Server Development")) ? ServerEndpoint.SERVER_DEVELOPMENT
                : ServerEndpoint.SERVER_PRODUCTION;
    }

    @Override
    public void showProgress() {

        final MainActivity activity = getMainActivity();

        if(activity != null) {
            activity.showProgress();
        }
    }

    @Override
    public void hideProgress() {

        final MainActivity activity = getMainActivity();

        if(activity != null) {
            activity.hideProgress();
        }
    }
}
