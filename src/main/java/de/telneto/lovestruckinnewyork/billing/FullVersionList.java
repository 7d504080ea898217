/*
 * A list prefilled with the single product id full_version.
 */
package de.telneto.lovestruckinnewyork.billing;

import java.util.ArrayList;

final class FullVersionList extends ArrayList<String> {
    FullVersionList() {
        this.add("full_version");
    }
}
