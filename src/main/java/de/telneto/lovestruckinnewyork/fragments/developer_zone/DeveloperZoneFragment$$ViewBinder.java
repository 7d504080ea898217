/*
 * Connects a DeveloperZoneFragment to its inflated layout. bind looks up each required view by id,
 * casts it to the type of its field and stores it on the fragment, then hooks the jump-to-position
 * control to a click listener. unbind clears those same fields. Both methods call the superclass
 * binder first, so the base fragment's views are handled too. The text passed with each lookup
 * names the field or method, and the finder uses it to describe a view that is missing or has the
 * wrong type.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment$$ViewBinder;

public class DeveloperZoneFragment$$ViewBinder<T extends DeveloperZoneFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Must run on an inflated layout that contains every id below, since each lookup is required. A
   * missing id stops binding with an error instead of leaving a field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Reused for every lookup; it holds each found view only until the following castView stores
    // it on the target.
    View view;
    // castView returns the type of the target field, here Switch, so a view of another class at
    // this id fails instead of being stored.
    view = finder.findRequiredView(source, R.id.developer_zone_active_switch, "field 'activeSwitch'");
    target.activeSwitch = finder.castView(view, R.id.developer_zone_active_switch, "field 'activeSwitch'");
    view = finder.findRequiredView(source, R.id.developer_zone_autorun_switch, "field 'autorunSwitch'");
    target.autorunSwitch = finder.castView(view, R.id.developer_zone_autorun_switch, "field 'autorunSwitch'");
    // The delay and busy time sliders each pair with a TextView label. Their seek bar listeners
    // write each snapped value into the matching label.
    view = finder.findRequiredView(source, R.id.developer_zone_delay_messages_slider, "field 'messageDelaySlider'");
    target.messageDelaySlider = finder.castView(view, R.id.developer_zone_delay_messages_slider, "field 'messageDelaySlider'");
    view = finder.findRequiredView(source, R.id.developer_zone_delay_messages_value, "field 'messageDelayValueView'");
    target.messageDelayValueView = finder.castView(view, R.id.developer_zone_delay_messages_value, "field 'messageDelayValueView'");
    view = finder.findRequiredView(source, R.id.developer_zone_delay_response_slider, "field 'responseDelaySlider'");
    target.responseDelaySlider = finder.castView(view, R.id.developer_zone_delay_response_slider, "field 'responseDelaySlider'");
    view = finder.findRequiredView(source, R.id.developer_zone_delay_response_value, "field 'responseDelayValueView'");
    target.responseDelayValueView = finder.castView(view, R.id.developer_zone_delay_response_value, "field 'responseDelayValueView'");
    view = finder.findRequiredView(source, R.id.developer_zone_skip_keywords_switch, "field 'skipKeywordsSwitch'");
    target.skipKeywordsSwitch = finder.castView(view, R.id.developer_zone_skip_keywords_switch, "field 'skipKeywordsSwitch'");
    view = finder.findRequiredView(source, R.id.developer_zone_static_busy_time_slider, "field 'staticBusyTimeSlider'");
    target.staticBusyTimeSlider = finder.castView(view, R.id.developer_zone_static_busy_time_slider, "field 'staticBusyTimeSlider'");
    view = finder.findRequiredView(source, R.id.developer_zone_static_busy_time_value, "field 'staticBusyTimeValueView'");
    target.staticBusyTimeValueView = finder.castView(view, R.id.developer_zone_static_busy_time_value, "field 'staticBusyTimeValueView'");
    // Stored as a RelativeLayout; the fragment shows or hides it as the static busy time switch
    // changes.
    view = finder.findRequiredView(source, R.id.developer_zone_static_busy_time_customize_container, "field 'staticBusyTimeCustomizeContainer'");
    target.staticBusyTimeCustomizeContainer = finder.castView(view, R.id.developer_zone_static_busy_time_customize_container, "field 'staticBusyTimeCustomizeContainer'");
    view = finder.findRequiredView(source, R.id.developer_zone_static_busy_time_switch, "field 'staticBusyTimeEnabledSwitch'");
    target.staticBusyTimeEnabledSwitch = finder.castView(view, R.id.developer_zone_static_busy_time_switch, "field 'staticBusyTimeEnabledSwitch'");
    view = finder.findRequiredView(source, R.id.developer_zone_full_version_switch, "field 'fullVersionEnabledSwitch'");
    target.fullVersionEnabledSwitch = finder.castView(view, R.id.developer_zone_full_version_switch, "field 'fullVersionEnabledSwitch'");
    // Only the spinner itself is bound here. setupEndpointSource sets its adapter, selection and
    // listener later.
    view = finder.findRequiredView(source, R.id.developer_zone_endpoint_source_spinner, "field 'endpointSourceSpinner'");
    target.endpointSourceSpinner = finder.castView(view, R.id.developer_zone_endpoint_source_spinner, "field 'endpointSourceSpinner'");
    // This view is not kept in a field; it only gets a click listener that calls
    // showJumpToPositionDialog on the fragment. The binder is passed to the listener along with
    // the target.
    view = finder.findRequiredView(source, R.id.developer_zone_jump_to_position, "method 'showJumpToPositionDialog'");
    view.setOnClickListener(new JumpToPositionClickListener(this, target));
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment holds no views once its layout
   * is released. The click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.activeSwitch = null;
    target.autorunSwitch = null;
    target.messageDelaySlider = null;
    target.messageDelayValueView = null;
    target.responseDelaySlider = null;
    target.responseDelayValueView = null;
    target.skipKeywordsSwitch = null;
    target.staticBusyTimeSlider = null;
    target.staticBusyTimeValueView = null;
    target.staticBusyTimeCustomizeContainer = null;
    target.staticBusyTimeEnabledSwitch = null;
    target.fullVersionEnabledSwitch = null;
    target.endpointSourceSpinner = null;
  }
}
