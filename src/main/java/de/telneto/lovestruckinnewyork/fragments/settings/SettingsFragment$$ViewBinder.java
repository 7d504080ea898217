/*
 * Binds the inflated settings layout to a SettingsFragment. After the base binder runs, it looks
 * up each required view by id, stores three of them in the fragment's fields and attaches one
 * debounced click listener per action entry. findRequiredView throws if an id is absent, so every
 * id here must exist in the layout. unbind runs the base unbind and then clears those three
 * fields.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment$$ViewBinder;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings run first, so inherited fields are set before the settings-specific ones.
    super.bind(finder, target, source);

    View view;
    target.premiumLabel = finder.castView(finder.findRequiredView(source, R.id.settings_premium, "field 'premiumLabel'"), R.id.settings_premium, "field 'premiumLabel'");
    // This view is both a field and a click target, so it is kept in view to be cast and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.settings_full_version, "field 'buyFullVersionButton' and method 'buyFullVersion'");
    target.buyFullVersionButton = finder.castView(view, R.id.settings_full_version, "field 'buyFullVersionButton'");
    view.setOnClickListener(new BuyVersionClickListener(this, target));
    target.notificationSoundSwitch = finder.castView(finder.findRequiredView(source, R.id.settings_notification_sound_switch, "field 'notificationSoundSwitch'"), R.id.settings_notification_sound_switch, "field 'notificationSoundSwitch'");
    view = finder.findRequiredView(source, R.id.settings_more_apps, "method 'openAllAppsFromPublisher'");
    view.setOnClickListener(new OpenAllAppsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_rate, "method 'openStoreForRate'");
    view.setOnClickListener(new RateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_imprint, "method 'openImprint'");
    view.setOnClickListener(new ImprintClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_privacy, "method 'openPrivacy'");
    view.setOnClickListener(new PrivacyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_terms, "method 'openTerms'");
    view.setOnClickListener(new TermsClickListener(this, target));
    // The settings_settings id is bound to the developer-zone tap counter, not to a separate
    // settings action.
    view = finder.findRequiredView(source, R.id.settings_settings, "method 'openDeveloperZoneOrIncrementCount'");
    view.setOnClickListener(new DeveloperZoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_report_problem, "method 'openReportProblem'");
    view.setOnClickListener(new ReportProblemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only these three fields are cleared; the click listeners are left on the views.
    target.premiumLabel = null;
    target.buyFullVersionButton = null;
    target.notificationSoundSwitch = null;
  }
}
