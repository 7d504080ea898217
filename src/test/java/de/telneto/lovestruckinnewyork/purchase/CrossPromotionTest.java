/*
 * Opens the cross promotion screen from the story and checks its list. It covers the row texts,
 * the mirrored layout of the second row after a rebind, the image placeholder, the colours of the
 * install text under touch, and that a tap starts a VIEW intent for the first entry's link and
 * logs a CROSS_PROMO lead event.
 */
package de.telneto.lovestruckinnewyork.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.fragments.cross_promotion.CrossPromotionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {

    @Test
    public void listShowsFeaturedPromotionsAndATapOpensTheLink() {
        MainActivity activity = TestSupport.start();
        activity.findViewById(R.id.story_cross_promo).performClick();
        // 300 ms of looper time lets the fragment transaction commit before the screen is checked.
        TestSupport.pump(300);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CrossPromotionFragment);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.cross_promotion_list);
        View first = list.getChildAt(0);
        assertEquals("Emma's Love Story", text(first, R.id.cross_promotion_left_title));
        assertEquals("Love", text(first, R.id.cross_promotion_left_category));
        assertTrue(text(first, R.id.cross_promotion_description).startsWith("This interactive story is a game of love"));
        assertEquals("Oval Office Down", text(list.getChildAt(1), R.id.cross_promotion_left_title));
        // the second row shows its block at the end, mirrored, also when its holder is bound again
        list.getAdapter().notifyDataSetChanged();
        TestSupport.pump(100);
        for (int row = 0; row < 2; row++) {
            ViewGroup content = (ViewGroup) list.getChildAt(row);
            View block = content.findViewById(R.id.cross_promotion_left_container);
            // Row 0 keeps the icon block as its first child and does not pad it right-only. Row 1
            // moves the block to index 1, with right padding and zero left padding.
            assertEquals(row == 1 ? 1 : 0, content.indexOfChild(block));
            assertEquals(row == 1, block.getPaddingRight() > 0 && block.getPaddingLeft() == 0);
        }
        // the image has not loaded: Glide shows the placeholder
        ImageView image = (ImageView) first.findViewById(R.id.cross_promotion_left_icon);
        // getCreatedFromResId identifies the drawable by the resource it was inflated from.
        assertEquals(R.drawable.image_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());

        TextView install = (TextView) first.findViewById(R.id.cross_promotion_install_text);
        // Pressing the row sets one text colour on the install label, and releasing it sets
        // another. The release completes a click, and the following pump lets the activity start
        // it causes be recorded.
        touch(first, MotionEvent.ACTION_DOWN);
        assertEquals(Color.parseColor("#4A148C"), install.getCurrentTextColor());
        touch(first, MotionEvent.ACTION_UP);
        assertEquals(Color.parseColor("#C2185B"), install.getCurrentTextColor());
        TestSupport.pump(100);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.emmasLoveStory", opened.getDataString());
        boolean logged = false;
        // The |= means any single matching line is enough: it must start with event CROSS_PROMO
        // and contain action=lead.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            logged |= item.msg.startsWith("event CROSS_PROMO") && item.msg.contains("action=lead");
        }
        assertTrue(logged);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event at (10, 10) in the view's own coordinates with meta state 0. Each
        // call builds a new event, with the same down and event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
