package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.StoryFetcher;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.retrieval.ChapterDataException;
import de.telneto.lovestruckinnewyork.retrieval.StoryDataException;
import de.telneto.lovestruckinnewyork.model.Story;
import de.telneto.lovestruckinnewyork.helpers.RxSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Fills AppConfig.storyData and AppConfig.chapterData before the story can run. checkReady
 * delivers true once startup is done.
 */
public class AppStartupInitializer implements StartupChecker {

    private StoryFetcher remoteService;
    private StoryRepository storySource;
    private StoryDataSource elementRepository;
    private UserProfile userProfile;
    private SettingsStore settingsStore;

    public AppStartupInitializer(StoryFetcher remoteService,
                                 StoryRepository storySource,
                                 StoryDataSource elementRepository,
                                 UserProfile userProfile,
                                 SettingsStore settingsStore){
        this.remoteService = remoteService;
        this.storySource = storySource;
        this.elementRepository = elementRepository;
        this.userProfile = userProfile;
        this.settingsStore = settingsStore;
    }

    @Override
    public rx.Observable<Boolean> checkReady() {
        rx.Observable observable = RxSchedulers.applySchedulers(rx.Observable.create(LoadResultConsumer.create(this)));
        observable = observable.timeout(7L, TimeUnit.SECONDS).retry(2L);
        return observable;
    }

    /**
     * If both caches are already set, true is delivered at once and nothing is fetched.
     */
    final void initialize(rx.Subscriber deliverer) {
        if (AppConfig.chapterData != null && AppConfig.storyData != null) {
            deliverer.onNext(true);
            deliverer.onCompleted();

        } else {

            // Must be set before fetchStory, because prepareElements in both fetch callbacks reads
            // currentChapter.
            AppConfig.currentChapter = loadLastChapter();

            Story story = loadStory();

            // True only in developer mode against the development endpoint.
            boolean isDebug = (AppConfig.developerMode && settingsStore.getEndpointSource().equals(ServerEndpoint.SERVER_DEVELOPMENT));

            remoteService.fetchStory(isDebug)
                    .subscribe(StoryTextConsumer.create(this,story, deliverer),StoryErrorConsumer.create(this,story, deliverer));
        }
    }


    /**
     * Parses the stored text in developer mode with the local endpoint, or when no text arrived.
     * Otherwise it parses the text that arrived and stores it as the new text.
     */
    void onStoryTextLoaded(Story story, rx.Subscriber deliverer, String storyText) {
        if ((AppConfig.developerMode && settingsStore.getEndpointSource().equals(ServerEndpoint.LOCAL)) || storyText == null || storyText.isEmpty()) {

            AppConfig.storyData = this.remoteService.parseStory(story.getText());

        } else {
            AppConfig.storyData = this.remoteService.parseStory(storyText);

            // Writes only when the text differs; a null stored text counts as different.
            if (story.getText() == null || !story.getText().equals(storyText)) {
                story.setText(storyText);
                story.save();
            }
        }
        if (AppConfig.storyData == null) {
            deliverer.onError(new StoryDataException());
            return;
        }
        // Runs after the parse, because prepareElements reads storyData.
        this.prepareElements();

        if (AppConfig.chapterData == null) {
            deliverer.onError(new ChapterDataException());
            return;
        }
        deliverer.onNext(true);
        deliverer.onCompleted();
    }

    /**
     * On fetch failure, falls back to the text that loadStory saved.
     */
    void onStoryLoadFailed(Story story, rx.Subscriber deliverer, Throwable error) {
        AppConfig.storyData = this.remoteService.parseStory(story.getText());
        if(AppConfig.storyData == null) {
            deliverer.onError(new StoryDataException());
            return;
        }
        prepareElements();
        if (AppConfig.chapterData == null) {
            deliverer.onError(new ChapterDataException());
            return;
        }
        deliverer.onNext(true);
        deliverer.onCompleted();
    }

    /**
     * Reads the text from remoteService when none is stored, or in developer mode with the local
     * endpoint. A null result is saved as "", so later isEmpty calls don't throw.
     */
    private Story loadStory() {
        Story story = this.storySource.getStory();

        if(story.getText().isEmpty() || (AppConfig.developerMode && settingsStore.getEndpointSource().equals(ServerEndpoint.LOCAL))) {
            String text = this.remoteService.readStory();
            story.setText(text == null ? "": text);
            story.save();
        }
        return story;
    }

    public void prepareElements() {
        AppConfig.chapterData =
                this.elementRepository.getChapter(AppConfig.storyData, AppConfig.currentChapter);
    }

    private int loadLastChapter() {
        return this.userProfile.getLastChapter();
    }
}
