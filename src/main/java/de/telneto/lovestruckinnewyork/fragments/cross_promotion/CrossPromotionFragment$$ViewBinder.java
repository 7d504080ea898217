/*
 * Binds the fragment's RecyclerView from its layout and clears it again, on top of the base
 * fragment's own bindings.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment$$ViewBinder;

public class CrossPromotionFragment$$ViewBinder<T extends CrossPromotionFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This lookup is required, so a layout without cross_promotion_list makes binding fail; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.cross_promotion_list, "field 'list'");
    target.list = finder.castView(view, R.id.cross_promotion_list, "field 'list'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Runs after the base unbind and drops the list reference so the fragment keeps no view that
    // has been torn down.
    target.list = null;
  }
}
