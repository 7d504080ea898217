/*
 * ActiveAndroid row holding a story's text for one language. Both columns default to empty strings
 * rather than null.
 */
package de.telneto.lovestruckinnewyork.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Story")
public class Story extends Model {
    @Column(name="text")
    private String text = "";
    @Column(name="language")
    private String language = "";

    /**
     * No-argument constructor that ActiveAndroid uses to instantiate rows when loading.
     */
    public Story() {
        super();
    }

    public Story( String language ) {
        super();
        this.language = language;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
