/*
 * Reads pause and choice log rows from the local ActiveAndroid database. Each getter runs an
 * unfiltered select over one model table and returns every stored row of it.
 */
package de.telneto.lovestruckinnewyork.data.db;

import com.activeandroid.query.Select;

import de.telneto.lovestruckinnewyork.model.log.ChoiceLog;
import de.telneto.lovestruckinnewyork.model.log.PauseLog;

import java.util.List;

public class ActiveLogRepository implements LogRepository {
    @Override
    public List<PauseLog> getPauseLogs() {
        return new Select()
                .from(PauseLog.class)
                .execute();
    }

    @Override
    public List<ChoiceLog> getChoiceLogs() {
        return new Select()
                .from(ChoiceLog.class)
                .execute();
    }
}
