/*
 * Produces UserProfile objects by handing a Context from the provider to
 * NetworkModule.provideUserProfile. get() delegates to provideSessionStore. A null profile is
 * turned into a NullPointerException instead of being returned, so injected fields never receive
 * null from here.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import javax.inject.Provider;

/**
 * Supplies a UserProfile through the module's provideUserProfile and asks the context provider
 * again on every get().
 */
public final class SessionStoreFactory implements Factory<UserProfile> {
  private final NetworkModule sessionModule;

  private final Provider<Context> contextProvider;

  public SessionStoreFactory(NetworkModule sessionModule, Provider<Context> contextProvider) {
    assert sessionModule != null;
    this.sessionModule = sessionModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfile get() {
    return provideSessionStore();
  }

  public UserProfile provideSessionStore() {
    // The context is fetched at call time, not at construction, so a provider that changes its
    // answer affects later profiles.
    UserProfile profile = sessionModule.provideUserProfile(contextProvider.get());
    if (profile == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return profile;
  }

  public static Factory<UserProfile> create(
      NetworkModule sessionModule, Provider<Context> contextProvider) {
    return new SessionStoreFactory(sessionModule, contextProvider);
  }
}
