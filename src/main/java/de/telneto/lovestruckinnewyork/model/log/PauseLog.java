/*
 * ActiveAndroid row in the PauseLog table that records a story position as chapter index, group
 * string and element index. It has the same shape as ChoiceLog and differs only in the table.
 */
package de.telneto.lovestruckinnewyork.model.log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "PauseLog")
public class PauseLog extends Model {

    @Column(name="chapter_index")
    int chapterIndex;
    @Column(name="group_index")
    String groupIndex;
    @Column(name="element_index")
    int elementIndex;

    /**
     * No-argument constructor needed by ActiveAndroid when loading rows.
     */
    public PauseLog() {
        super();
    }

    public PauseLog(int chapterIndex, String groupIndex, int elementIndex) {
        super();
        this.chapterIndex = chapterIndex;
        this.groupIndex = groupIndex;
        this.elementIndex = elementIndex;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public int getElementIndex() {
        return elementIndex;
    }
}
