/*
 * Shows the full-version offer. setupViews builds a component for this fragment that injects the
 * presenter; onCreateView then initializes it, onResume and onPause attach and detach it, and
 * onViewReady writes the price into the button and the description. Buying sends a billing request
 * through MainActivity and closes the page by popping the back stack, while cancelling only pops.
 * Creating the page logs a SELL_LAYER event.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.a.LayoutKey;
import de.telneto.lovestruckinnewyork.a.ScopeMarker;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.helpers.EventLogger;

/**
 * Offers the full-version purchase. The price shown comes from AppConfig.prices under the
 * key "full_version".
 */
@ScopeMarker
@LayoutKey(R.layout.fragment_purchase_full_version)
public class PurchaseFullVersionFragment extends BaseFragment implements PurchaseFullVersionView {

    PurchaseFullVersionPresenter presenter;
    @Bind(R.id.purchase_full_version_buy)
    Button purchaseFullVersionView;
    @Bind(R.id.purchase_full_version_text)
    TextView descriptionText;

    public static PurchaseFullVersionFragment newInstance() {
        return new PurchaseFullVersionFragment();
    }

    @OnClick(R.id.purchase_full_version_buy)
    protected void purchaseFullVersion(){
        // The page closes right after the request is handed to MainActivity; this method does not
        // wait for any result.
        getMainActivity().sendBillingRequest("full_version");
        returnToLastPage();
    }

    @OnClick(R.id.purchase_full_version_cancel)
    protected void returnToLastPage() {
        // Pops the top back stack entry synchronously; if the stack is empty, nothing is popped
        // and the page stays.
        getMainActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        EventLogger.logEvent(getContext(), "SELL_LAYER", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // This call relies on setupViews having already injected the presenter; if it has not, it
        // throws NullPointerException.
        presenter.initialize();
        return result;
    }

    @Override
    protected void onViewReady() {
        // With no prices, both texts keep their layout defaults.
        if(AppConfig.prices != null){
            String price = AppConfig.prices.get("full_version");
            if (price != null) {
                purchaseFullVersionView.setText(getString(R.string.buy_full_version) + " " + price);
            }
            // With a price of 9.99, every %s becomes 9.99; with no price the placeholder is
            // removed and the rest of the label stays.
            String description = getString(R.string.description_label_store).replace("%s", price == null ? "" : price);
            descriptionText.setText(description);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    protected void setupViews() {
        // The activity must be a MainActivity, or the cast throws ClassCastException. Each call
        // builds a fresh component and so a fresh presenter.
        PurchaseFullVersionComponentImpl.builder()
                .setMainComponent(((MainActivity) getActivity()).getComponent())
                .setModule(new PurchaseFullVersionModule(this))
                .build()
                .inject(this);
    }

}
