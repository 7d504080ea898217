/*
 * Connects the purchase layout to the fragment. bind finds the buy button, the description text
 * and the cancel button in the source, stores the first two on the target, and installs click
 * listeners that call purchaseFullVersion and returnToLastPage. unbind runs the base binder's
 * unbind and then clears the stored views.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import android.view.View;

import butterknife.ButterKnife;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment$$ViewBinder;

/**
 * binder for purchase full version fragment
 */

public class PurchaseFullVersionFragment$$ViewBinder<T extends PurchaseFullVersionFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so all three
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.purchase_full_version_buy, "field 'purchaseFullVersionView' and method 'purchaseFullVersion'");
    target.purchaseFullVersionView = finder.castView(view, R.id.purchase_full_version_buy, "field 'purchaseFullVersionView'");
    view.setOnClickListener(new PurchaseBuyClickListener(this, target));
    target.descriptionText = finder.castView((View) finder.findRequiredView(source, R.id.purchase_full_version_text, "field 'descriptionText'"), R.id.purchase_full_version_text, "field 'descriptionText'");
    // The cancel button only gets a listener and no field keeps it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.purchase_full_version_cancel, "method 'returnToLastPage'");
    view.setOnClickListener(new PurchaseReturnClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.purchaseFullVersionView = null;
    target.descriptionText = null;
  }
}
