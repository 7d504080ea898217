/*
 * Runs the settings screen: it hides purchase entries for premium users, mirrors and updates the
 * notification-sound setting, and turns taps into main-activity actions such as purchasing, store
 * pages, URLs and showing fragments. setupViews injects the presenter through a
 * DaggerSettingsComponent built from the activity's component. The switch listener and the
 * onResume and onPause hooks then use that presenter, so injection must happen first.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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
import de.telneto.lovestruckinnewyork.fragments.developer_zone.DeveloperZoneFragment;
import de.telneto.lovestruckinnewyork.helpers.EventLogger;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;

@LayoutKey(R.layout.fragment_settings)
@MenuKey(R.string.title_settings)
public class SettingsFragment extends BaseFragment implements SettingsView {

    @Bind(R.id.settings_premium)
    TextView premiumLabel;

    @Bind(R.id.settings_full_version)
    Button buyFullVersionButton;

    @Bind(R.id.settings_notification_sound_switch)
    Switch notificationSoundSwitch;

    /**
     * Starts at zero for each fragment instance and is never reset. Tap seven gives 7 and opens
     * the developer zone, and tap eight gives 8 and opens it again.
     */
    private int tapCount = 0;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    private void hidePremiumItems() {

        // In developer mode this reads its full-version switch; otherwise the purchase.
        boolean isPremium = AppConfig.developerMode ? AppConfig.fullVersionEnabled : AppConfig.fullVersionPurchased;

        // Entries are only ever hidden here and never made visible again, so when the user is not
        // premium they keep whatever visibility they already had.
        if(isPremium){
            premiumLabel.setVisibility(View.GONE);
            buyFullVersionButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.settings_full_version)
    protected void buyFullVersion() {
        getMainActivity().openPurchase("full_version");
    }

    @OnClick(R.id.settings_more_apps)
    protected void openAllAppsFromPublisher() {
        getMainActivity().openPublisherPage();
    }

    @OnClick(R.id.settings_rate)
    protected void openStoreForRate() {
        getMainActivity().openStoreListing();
    }

    @OnClick(R.id.settings_imprint)
    protected void openImprint() {
        getMainActivity().openUrl(getString(R.string.url_imprint));
    }

    @OnClick(R.id.settings_privacy)
    protected void openPrivacy() {
        getMainActivity().openUrl(getString(R.string.url_privacy));
    }

    @OnClick(R.id.settings_terms)
    protected void openTerms() {
        getMainActivity().openUrl(getString(R.string.url_terms));
    }

    @OnClick(R.id.settings_settings)
    protected void openDeveloperZoneOrIncrementCount() {

        tapCount++;

        // The developer zone opens once the entry has been tapped seven times
        if (tapCount >= 7) {
            getMainActivity().showFragment(DeveloperZoneFragment.newInstance(), true);
        }
    }

    @OnClick(R.id.settings_report_problem)
    protected void openReportProblem() {

        // These defaults stand if the package lookup fails, so the subject is then formatted with
        // UNKNOWN and 0.
        int versionCode = 0;
        String versionName = "UNKNOWN";

        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);

            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getContext().getString(R.string.mail_support)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.mail_report_problem_subject,
                versionName, versionCode));
        // The footer arguments are positional and must match the resource's placeholders. Note
        // that the flag is the real purchase state, not the developer-mode switch that
        // hidePremiumItems may use.
        intent.putExtra(Intent.EXTRA_TEXT,
                getContext().getString(R.string.mail_report_problem_footer,
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        AppConfig.fullVersionPurchased,
                        LanguageUtils.getDeviceLanguage(getContext()),
                        LanguageUtils.getSupportedLanguage(getContext()),
                        getMainActivity().getProblemReportInfo()));

        // A null title leaves the chooser with the system's default title.
        Intent chooser = Intent.createChooser(intent, null);
        getContext().startActivity(chooser);
    }

    SettingsPresenter presenter;

    @Override
    protected void setupViews() {

        // A fresh component is built on each call, so each call injects a new presenter. The cast
        // throws ClassCastException if the host activity is not a MainActivity.
        DaggerSettingsComponent.builder()
                .mainComponent(((MainActivity)getActivity()).getComponent())
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void onViewReady() {
        hidePremiumItems();

        // The switch shows the inverse of the muted flag. The listener is attached after
        // setChecked, so setting the initial state triggers no presenter call and no log event.
        notificationSoundSwitch.setChecked(!AppConfig.notificationSoundMuted);
        notificationSoundSwitch.setOnCheckedChangeListener(NotificationSoundListener.create(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventLogger.logEvent(getContext(), "SETTINGS", null);
    }



    /**
     * Passes the new state to the presenter, then logs it as the string true or false under the
     * enabled key.
     */
    final void onNotificationSoundToggled(CompoundButton buttonView, boolean on){
        presenter.setNotificationSoundEnabled(on);
        // Log
        Bundle data = new Bundle();
        data.putString("enabled", String.valueOf(on));
        EventLogger.logEvent(getContext(), "NOTIFICATION_SOUND", data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is attached only between onResume and onPause.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
    }
}
