package de.telneto.lovestruckinnewyork;

import de.telneto.lovestruckinnewyork.activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its host does and moves the main looper on while background work runs. */
public final class TestSupport {

    private TestSupport() {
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
