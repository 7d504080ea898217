package de.telneto.lovestruckinnewyork;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;

import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.repository.SettingsStoreImpl;
import de.telneto.lovestruckinnewyork.repository.StoryProgressImpl;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its host does and moves the main looper on while background work runs. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * A new reader: empties what the app and the stand-ins keep in static fields, which outlive a
     * test's new Application, preferences and database. Each test class calls it before each test.
     */
    public static void freshApp() throws Exception {
        AppConfig.storyData = null;
        AppConfig.chapterData = null;
        AppConfig.currentChapter = 1;
        AppConfig.developerMode = false;
        AppConfig.fullVersionEnabled = false;
        AppConfig.fullVersionPurchased = false;
        // the stores' caches read their preferences again once emptied
        for (Class<?> store : new Class<?>[]{SettingsStoreImpl.class, StoryProgressImpl.class}) {
            for (Field field : store.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == int.class ? (Object) (-1)
                            : field.getType() == long.class ? (Object) (-1L) : null);
                }
            }
        }
        BillingProcessor.testOnlySetPurchaseListing(null);
        BillingProcessor.testOnlySetServiceAvailable(true);
        NativeAd.testOnlyFailLoads(false);
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Moves the main looper's clock on in 100 ms steps until the condition holds; fails after maxMillis
     * of it, and no sooner than 20 s of real time, so that a loaded machine's background work can come.
     */
    public static void pumpUntil(BooleanSupplier condition, long maxMillis) {
        long realEnd = System.currentTimeMillis() + 20000;
        for (long waited = 0; !condition.getAsBoolean(); waited += 100) {
            assertTrue("condition not reached in " + maxMillis + " ms",
                    waited < maxMillis || System.currentTimeMillis() < realEnd);
            pump(100);
        }
    }

    /** Moves the main looper's clock on by millis, letting background threads run meanwhile. */
    public static void pump(long millis) {
        for (long step = 0; step < millis; step += 100) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
