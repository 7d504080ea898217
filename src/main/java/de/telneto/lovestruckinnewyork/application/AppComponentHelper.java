/*
 * Declares a package-private class with no fields or methods.
 */
package de.telneto.lovestruckinnewyork.application;

class AppComponentHelper {
}
