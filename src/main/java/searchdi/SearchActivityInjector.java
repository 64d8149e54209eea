package searchdi;

import com.garmevan.tools.rocket.presentation.home.search.SearchActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Injects SearchActivity's fields from its activity component (called by SearchBaseActivity).
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchActivityInjector {
    void injectSearchActivity(SearchActivity activity);
}
