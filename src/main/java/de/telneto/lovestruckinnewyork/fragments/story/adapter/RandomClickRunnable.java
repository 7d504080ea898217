package de.telneto.lovestruckinnewyork.fragments.story.adapter;

/**
 * Posted 300 ms after binding in developer mode with autorun on; clicks one response at random.
 */
final class RandomClickRunnable implements Runnable {

    private final ResponseViewHolder holder;

    private RandomClickRunnable(ResponseViewHolder holder) {
        this.holder = holder;
    }

    public static Runnable create(ResponseViewHolder holder) {
        return new RandomClickRunnable(holder);
    }

    @Override
    public void run() {
        StoryAdapter.performRandomClick(this.holder);
    }
}
