/*
 * Base class for the app's fragments that reads their setup from class annotations: LayoutKey
 * picks the inflated layout, MenuKey the activity title and ScopeMarker the orientation.
 * onCreateView inflates the layout and binds views with ButterKnife. It then calls the subclass
 * hook setupViews before it sets up the toolbar, title and orientation, and onViewCreated later
 * calls onViewReady. The host activity must be a MainActivity, since getMainActivity casts to it.
 */
package de.telneto.lovestruckinnewyork.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.a.LayoutKey;
import de.telneto.lovestruckinnewyork.a.MenuKey;
import de.telneto.lovestruckinnewyork.a.ScopeMarker;


public abstract class BaseFragment extends Fragment {

    /**
     * Null when the layout has no R.id.toolbar; setupToolbar then leaves the action bar as it is.
     */
    @Nullable @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that presses on the home button reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(this.getLayoutResource(), container, false);

        // Binding comes first, since setupViews and setupToolbar read the bound fields.
        ButterKnife.bind(this, view);

        this.setupViews();

        this.setupToolbar();

        this.applyTitle();

        this.applyOrientation();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewReady();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in setupToolbar pops the back stack at once, and the press
                // counts as handled.
                getMainActivity().getSupportFragmentManager().popBackStackImmediate();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    protected abstract void setupViews();

    protected abstract void onViewReady();

    private void applyTitle() {
        MenuKey annotation = getClass().getAnnotation(MenuKey.class);
        if (annotation != null) {
            String value = getString(annotation.value());

            // A MenuKey that points at an empty string leaves the current title unchanged.
            if (value != null && !value.isEmpty()) {
                getActivity().setTitle(value);
            }
        }
    }

    private int getLayoutResource() {
        LayoutKey annotation = getClass().getAnnotation(LayoutKey.class);
        if (annotation != null) {
            return annotation.value();
        }

        // Every concrete subclass must carry LayoutKey, or onCreateView fails here.
        throw new IllegalStateException("No layout resource found");
    }

    // Fragments annotated with ScopeMarker are locked to portrait.
    private void applyOrientation() {
        if (getClass().getAnnotation(ScopeMarker.class) != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Without the marker the request is reset, so a portrait lock left by an earlier
            // fragment is released.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void setupToolbar() {
        if (toolbar != null) {
            MainActivity activity = getMainActivity();

            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                activity.getSupportActionBar().setHomeButtonEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public MainActivity getMainActivity() {
        // Null once the fragment is detached; a host that isn't a MainActivity throws
        // ClassCastException.
        return (MainActivity) getActivity();
    }

    public void showProgress() {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.showProgress();
        }
    }

    public void hideProgress() {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.hideProgress();
        }
    }

    public void finishActivity() {
        // Unlike the progress methods, this has no null check and needs an attached fragment.
        getMainActivity().finish();
    }
}
