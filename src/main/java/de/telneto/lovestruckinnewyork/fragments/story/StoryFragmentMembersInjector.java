/*
 * Fills a StoryFragment's injected fields in a fixed order: the base fragment injector runs first,
 * then the presenter and Handler fields are assigned from their providers. Each provider's get()
 * is called once per injection, so the fragment receives whatever each provider hands out at that
 * moment.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.os.Handler;

import dagger.MembersInjector;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import javax.inject.Provider;

public final class StoryFragmentMembersInjector implements MembersInjector<StoryFragment> {
  private final MembersInjector<BaseFragment> baseFragmentInjector;
  private final Provider<StoryPresenterContract> storyPresenterProvider;
  private final Provider<Handler> handlerProvider;

  public StoryFragmentMembersInjector(MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<StoryPresenterContract> storyPresenterProvider,
      Provider<Handler> handlerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls it.
    assert baseFragmentInjector != null;
    this.baseFragmentInjector = baseFragmentInjector;
    assert storyPresenterProvider != null;
    this.storyPresenterProvider = storyPresenterProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(StoryFragment instance) {
    // A null fragment fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the story fields, so those are already set when
    // presenter and handler are assigned.
    baseFragmentInjector.injectMembers(instance);
    instance.presenter = storyPresenterProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<StoryFragment> create(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<StoryPresenterContract> storyPresenterProvider,
      Provider<Handler> handlerProvider) {
    return new StoryFragmentMembersInjector(
        baseFragmentInjector, storyPresenterProvider, handlerProvider);
  }
}
