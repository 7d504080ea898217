/*
 * Factory that builds a new presenter on each get. It fetches an AudioToggle from its provider,
 * passes it to the module and rejects a null result with a NullPointerException. Caching is left
 * to the ScopedProvider that wraps this factory in DaggerSettingsComponent.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import javax.inject.Provider;

public final class SettingsPresenterProvider implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  private final Provider<AudioToggle> repositoryProvider;

  public SettingsPresenterProvider(SettingsModule module, Provider<AudioToggle> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsPresenter get() { 
    return providePresenter();
  }

  public SettingsPresenter providePresenter() { 
    // Each call asks the repository provider afresh; with RepositoryProvider, that means a new
    // lookup on the activity component.
    SettingsPresenter presenter = module.providePresenter(repositoryProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<SettingsPresenter> create(SettingsModule module, Provider<AudioToggle> repositoryProvider) {   
    return new SettingsPresenterProvider(module, repositoryProvider);
  }
}
