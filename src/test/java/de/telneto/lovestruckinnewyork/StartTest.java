/*
 * Checks the first launch. MainActivity places StoryFragment in main_content, and the story list's
 * first two rows carry the opening messages in order.
 */
package de.telneto.lovestruckinnewyork;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsStoryScreenWithFirstMessages() {
        MainActivity activity = TestSupport.start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof StoryFragment);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.story_list);
        // Messages arrive over time. The looper is pumped until at least three rows exist, for up
        // to 20000 ms of looper time and no less than 20 s of real time.
        TestSupport.pumpUntil(() -> list.getChildCount() >= 3, 20000);
        assertEquals("Hey... sorry to bother you.", text(list, 0));
        assertEquals("I met someone at a coffee shop yesterday and he wrote his number on my cup.", text(list, 1));
    }

    private static String text(RecyclerView list, int position) {
        // Reads the message text of the row laid out at that child index, which matches the
        // adapter position only while the list is not scrolled.
        return ((TextView) list.getChildAt(position).findViewById(R.id.story_message_text)).getText().toString();
    }
}
