package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.prefs.SoundSetting;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;

/**
 * Builds AudioToggle through StorageModule, taking SoundSetting from a provider.
 */
public final class AudioToggleFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<SoundSetting> soundSettingProvider;

  public AudioToggleFactory(
      StorageModule module,
      d.a.a_2<SoundSetting> soundSettingProvider) {
    assert module != null;
    this.module = module;
    assert soundSettingProvider != null;
    this.soundSettingProvider = soundSettingProvider;
  }

  @Override
  public Object a() {
    return provideAudioToggle();
  }

  /**
   * Reads SoundSetting from its provider on each call and builds a new AudioToggle.
   */
  public AudioToggle provideAudioToggle() {
    AudioToggle audioToggle = module.provideAudioToggle(soundSettingProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (audioToggle == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return audioToggle;
  }

  public static b.a.a_2<AudioToggle> create(
      StorageModule module,
      d.a.a_2<SoundSetting> soundSettingProvider) {
    return new AudioToggleFactory(module, soundSettingProvider);
  }
}
