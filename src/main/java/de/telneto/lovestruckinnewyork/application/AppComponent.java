/*
 * Declares the component type that DaggerAppComponent implements and App keeps; it has no methods.
 */
package de.telneto.lovestruckinnewyork.application;

public interface AppComponent {
}
