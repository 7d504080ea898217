package de.telneto.lovestruckinnewyork.model.storyelement;

import java.util.HashMap;

/*
        Container for a <String, String> pairs (Map)
 */
public class ResponseMap {
    /**
     * Holds the passed map itself, and getMap returns that same instance.
     */
    HashMap<String, String> map;

    public ResponseMap(HashMap<String, String> map) {
        super();
        this.map = map;
    }

    public HashMap<String, String> getMap() {
        return map;
    }
}
