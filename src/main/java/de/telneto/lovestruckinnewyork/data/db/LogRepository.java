/*
 * Read access to stored pause and choice logs, with each getter returning a list of all logs of
 * one kind.
 */
package de.telneto.lovestruckinnewyork.data.db;

import de.telneto.lovestruckinnewyork.model.log.ChoiceLog;
import de.telneto.lovestruckinnewyork.model.log.PauseLog;

import java.util.List;

public interface LogRepository {
    List<PauseLog> getPauseLogs();

    List<ChoiceLog> getChoiceLogs();
}
