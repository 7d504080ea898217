/*
 * Logs each pause or choice once per chapter, group and element position. It scans the stored logs
 * for a match, and only on a first occurrence sends a tracking event and saves a new log entity.
 * Chapter finished flags are passed straight to the progress store.
 */
package de.telneto.lovestruckinnewyork.repository;

import android.content.Context;
import android.os.Bundle;

import de.telneto.lovestruckinnewyork.model.log.ChoiceLog;
import de.telneto.lovestruckinnewyork.model.log.PauseLog;
import de.telneto.lovestruckinnewyork.data.db.LogRepository;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedStore;

import java.util.List;

public class EventLoggerImpl implements EventLogger {

    /* Member Variables */

    private Context context;
    private ChapterFinishedStore progressStore;
    private LogRepository logStore;

    /* Constructors */

    public EventLoggerImpl(Context context,
                           ChapterFinishedStore progressStore,
                           LogRepository logStore) {
        this.context = context;
        this.progressStore = progressStore;
        this.logStore = logStore;
    }

    /* Accessors */

    @Override
    public void setChapterFinished(int chapter, boolean finished) {
        progressStore.setChapterFinished(chapter, finished);
    }

    @Override
    public boolean isChapterFinished(int chapter) {
        return progressStore.isChapterFinished(chapter);
    }

    @Override
    public void logPause(int chapter, String group, int element, int durationSeconds) {
        // The loop does not stop at a match, so the whole list is scanned; a match needs equal
        // chapter, equal element and an equal group string.
        List<PauseLog> allPauses = logStore.getPauseLogs();
        boolean alreadyLogged = false;

        for (PauseLog log : allPauses) {
            if (log.getChapterIndex() == chapter &&
                    log.getGroupIndex().equals(group) &&
                    log.getElementIndex() == element) {
                alreadyLogged = true;
            }
        }

        if (!alreadyLogged) {
            // Track Event
            int count =  allPauses.size() + 1;
            // count is the number of stored pauses plus this one: with 3 stored pauses, the event
            // goes out with count 4 and the duration in seconds.
            Bundle params = new Bundle();
            params.putInt("count", count);
            params.putInt("dur", durationSeconds);
            // The helper is fully qualified because the interface EventLogger in this package has
            // the same simple name.
            de.telneto.lovestruckinnewyork.helpers.EventLogger.logEvent(context, "PAUSE", params);

            // Store Entity
            PauseLog log = new PauseLog(chapter, group, element);
            // Saved only after logEvent returns, so if logEvent throws, no entry is stored.
            log.save();
        }
    }

    @Override
    public void logChoice(int chapter, String group, int element, String choiceA, String choiceB) {
        // Same duplicate check as logPause, run over the choice logs. With 2 stored choices and no
        // match, the event goes out with count 3 and both choice texts.
        List<ChoiceLog> allChoices = logStore.getChoiceLogs();
        boolean alreadyLogged = false;

        for (ChoiceLog log : allChoices) {
            if (log.getChapterIndex() == chapter &&
                    log.getGroupIndex().equals(group) &&
                    log.getElementIndex() == element) {
                alreadyLogged = true;
            }
        }

        if (!alreadyLogged) {
            // Track Event
            int count =  allChoices.size() + 1;
            Bundle params = new Bundle();
            params.putInt("count", count);
            params.putString("choice_a", choiceA);
            params.putString("choice_b", choiceB);
            de.telneto.lovestruckinnewyork.helpers.EventLogger.logEvent(context, "CHOICE", params);

            // Store Entity
            ChoiceLog log = new ChoiceLog(chapter, group, element);
            log.save();
        }
    }
}
