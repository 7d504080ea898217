/*
 * Builds AudioToggle objects by passing the SoundSetting from its provider to
 * StorageModule.provideAudioToggle. Each call to get or provideAudioToggle asks the provider again
 * and calls the module again. A null result is turned into NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSetting;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import javax.inject.Provider;

public final class AudioToggleFactory implements Factory {

  private final StorageModule module;
  /**
   * Queried on every provideAudioToggle call, not once in the constructor.
   */
  private final Provider<SoundSetting> soundSettingProvider;

  public AudioToggleFactory(
      StorageModule module,
      Provider<SoundSetting> soundSettingProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as it is.
    assert module != null;
    this.module = module;
    assert soundSettingProvider != null;
    this.soundSettingProvider = soundSettingProvider;
  }

  @Override
  public Object get() {
    return provideAudioToggle();
  }

  public AudioToggle provideAudioToggle() {
    AudioToggle audioToggle = module.provideAudioToggle(soundSettingProvider.get());
    if (audioToggle == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return audioToggle;
  }

  public static Factory<AudioToggle> create(
      StorageModule module,
      Provider<SoundSetting> soundSettingProvider) {
    return new AudioToggleFactory(module, soundSettingProvider);
  }
}
