/*
 * Package-private class with no members or behaviour.
 */
package de.telneto.lovestruckinnewyork.activity;

class MainDataProvider {
}
