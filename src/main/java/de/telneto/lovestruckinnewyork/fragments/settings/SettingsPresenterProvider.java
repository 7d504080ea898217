package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.repository.AudioToggle;

/**
 * Builds each presenter from SettingsModule, with the AudioToggle fetched from repositoryProvider
 * at that moment.
 */
public final class SettingsPresenterProvider implements b.a.a_2<SettingsPresenter> {
  private final SettingsModule module;

  private final d.a.a_2<AudioToggle> repositoryProvider;

  public SettingsPresenterProvider(SettingsModule module, d.a.a_2<AudioToggle> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsPresenter a() { 
    return get();
  }

  /**
   * A null from providePresenter throws here. As written, providePresenter always returns a new
   * object.
   */
  public SettingsPresenter get() { 
    SettingsPresenter presenter = module.providePresenter(repositoryProvider.a());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static b.a.a_2<SettingsPresenter> create(SettingsModule module, d.a.a_2<AudioToggle> repositoryProvider) {   
    return new SettingsPresenterProvider(module, repositoryProvider);
  }
}
