/*
 * Binds StoryFragment's views from the layout. The base binder runs first, then each required view
 * is found by id, cast and stored in the fragment, and the cross-promotion and settings views get
 * their listeners. unbind calls the base class first and then clears the four stored fields, so
 * the fragment keeps no view references after unbinding.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.view.View;

import butterknife.ButterKnife;

import de.telneto.lovestruckinnewyork.fragments.BaseFragment$$ViewBinder;

public class StoryFragment$$ViewBinder<T extends StoryFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the id is absent from the layout; the quoted text names the
        // field or method in that error message.
        view = finder.findRequiredView(source, de.telneto.lovestruckinnewyork.R.id.story_list, "field 'storyList'");
        target.storyList = finder.castView(view, de.telneto.lovestruckinnewyork.R.id.story_list, "field 'storyList'");
        view = finder.findRequiredView(source, de.telneto.lovestruckinnewyork.R.id.story_ad_banner, "field 'adBanner'");
        target.adBanner = finder.castView(view, de.telneto.lovestruckinnewyork.R.id.story_ad_banner, "field 'adBanner'");
        view = finder.findRequiredView(source, de.telneto.lovestruckinnewyork.R.id.story_written_by, "field 'writtenByView'");
        target.writtenByView = finder.castView(view, de.telneto.lovestruckinnewyork.R.id.story_written_by, "field 'writtenByView'");
        view = finder.findRequiredView(source, de.telneto.lovestruckinnewyork.R.id.story_cross_promo, "field 'crossPromo', method 'openCrossPromo', and method 'handleCrossPromoPress'");
        target.crossPromo = finder.castView(view, de.telneto.lovestruckinnewyork.R.id.story_cross_promo, "field 'crossPromo'");
        // The cross-promotion view gets both listeners; its touch listener returns false, so
        // clicks still reach the click listener.
        view.setOnClickListener(new CrossPromoClickListener(this, target));
        view.setOnTouchListener(new CrossPromoTouchListener(this, target));
        view = finder.findRequiredView(source, de.telneto.lovestruckinnewyork.R.id.story_settings, "method 'openSettingsFragment'");
        view.setOnClickListener(new SettingsClickListener(this, target));
      }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.storyList = null;
    target.adBanner = null;
    target.writtenByView = null;
    target.crossPromo = null;
  }
}
