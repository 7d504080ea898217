/*
 * Shows a vertical list of promotions, opens a chosen promotion's link, and logs an event when the
 * screen opens and on each link. setupViews builds a component from the hosting MainActivity's
 * component and injects presenter and adapter. onViewReady then puts the adapter on the list and
 * fills it with a fixed set of promotions. The presenter is attached in onResume and detached in
 * onPause.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.a.LayoutKey;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.fragments.cross_promotion.a.CrossPromotionAdapter;
import de.telneto.lovestruckinnewyork.helpers.EventLogger;
import de.telneto.lovestruckinnewyork.model.Promotion;
import de.telneto.lovestruckinnewyork.model.PromotionEntry;
import de.telneto.lovestruckinnewyork.model.PromotionType;

import java.util.ArrayList;
import java.util.List;

/**
 * View class for cross promotion
 */
@LayoutKey(R.layout.fragment_cross_promotion)
public class CrossPromotionFragment extends BaseFragment implements CrossPromotionView {

    /**
     * Both fields are set only by injection in setupViews and stay null until it runs.
     */
    CrossPromotionPresenter presenter;
    CrossPromotionAdapter adapter;

    @Bind(R.id.cross_promotion_list)
    RecyclerView list;

    /**
     * Empty public constructor so the platform can recreate the fragment; use newInstance() to get
     * an instance.
     */
    public CrossPromotionFragment() {
    }

    public static CrossPromotionFragment newInstance() {
        CrossPromotionFragment fragment = new CrossPromotionFragment();
        return fragment;
    }

    /**
     * Builds the promotion list in code and groups it into entries: one featured entry per
     * promotion at index 0 or 1, then one entry per pair of later promotions.
     */
    private void loadPromotions() {
        List<Promotion> promotions = new ArrayList<>();
        promotions.add(new Promotion("Emma's Love Story", "This interactive story is a game of love full of unexpected & exciting twists.", "https://play.google.com/store/apps/details?id=com.example.emmasLoveStory", "http://cms.example/img/xpromo/emma.png", "Love"));
        promotions.add(new Promotion("Oval Office Down", "This interactive story leads you directly to the center of the White House and directly to the President of the United States.", "https://play.google.com/store/apps/details?id=com.example.ovalOfficeDown", "http://cms.example/img/xpromo/oval.png", "Politics"));

        // The first two promotions are featured, the rest are shown in pairs
        List<PromotionEntry> entries = new ArrayList<>();
        // With five promotions, indices 0 and 1 become featured entries, index 2 pairs with 3, and
        // index 4 stands alone. Odd indices of 3 or more are skipped because the even index before
        // them already took them. The two promotions listed here both become featured entries.
        for (int i = 0; i < promotions.size(); i++) {
            if (i < 2) {
                entries.add(new PromotionEntry(PromotionType.FEATURED_PROMOTION, promotions.get(i)));
            } else {
                if (i % 2 == 0) {
                    List<Promotion> promos = new ArrayList<>();
                    promos.add(promotions.get(i));
                    // Guards the last promotion when the count past the featured ones is odd, so
                    // get(i + 1) never runs past the end.
                    if (promotions.size() > i + 1) {
                        promos.add(promotions.get(i + 1));
                    }
                    entries.add(new PromotionEntry(PromotionType.PROMOTION, promos));
                }
            }
        }

        // If injection has not set an adapter yet, the entries are built and then dropped without
        // error.
        if (adapter != null) {
            adapter.setPromotions(entries);
        }
    }

    @Override
    public void openLink(String link) {
        // The event is logged before the link is launched, so a lead is recorded even if the
        // launch fails.
        Bundle bundle = new Bundle();
        bundle.putString("action", "lead");
        bundle.putString("url", link);
        EventLogger.logEvent(getContext(), "CROSS_PROMO", bundle);
        // ACTION_VIEW hands the URI to whichever activity handles it; if none does, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("action", "open");
        EventLogger.logEvent(getContext(), "CROSS_PROMO", bundle);
    }

    @Override
    protected void onViewReady() {

        // The RecyclerView needs a layout manager before it lays out any items; this one gives a
        // single vertical, non-reversed column.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(mLayoutManager);

        // The adapter goes onto the list before loadPromotions so that the new entries show up
        // right away.
        list.setAdapter(adapter);
        loadPromotions();
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is null here unless setupViews has run, and then this call throws.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    protected void setupViews() {
        // This cast needs the host activity to be MainActivity, or it throws ClassCastException.
        // Each call builds a new component, and with it a new presenter and adapter.
        DaggerCrossPromotionComponent.builder()
                .mainComponent(((MainActivity) getActivity()).getComponent())
                .crossPromotionModule(new CrossPromotionModule(this))
                .build()
                .inject(this);
    }
}
