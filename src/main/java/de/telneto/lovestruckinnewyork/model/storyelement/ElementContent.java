/*
 * Mutable holder for a story element's display text, which StoryUtils scans for marker strings.
 */
package de.telneto.lovestruckinnewyork.model.storyelement;

/*
        Content container for the element text
 */
public class ElementContent {
    String text;

    public ElementContent(String text) {
        super();
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
