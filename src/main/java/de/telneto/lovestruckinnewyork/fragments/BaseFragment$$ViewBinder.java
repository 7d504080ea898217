/*
 * Binds and releases the toolbar field of a BaseFragment for ButterKnife, looking it up as an
 * optional view.
 */
package de.telneto.lovestruckinnewyork.fragments;

import android.view.View;

import butterknife.ButterKnife;

import de.telneto.lovestruckinnewyork.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is optional, so toolbar stays null when the layout has no R.id.toolbar.
    view = (View) finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
