/*
 * Empty interface through which the presenter and the module refer to the settings fragment.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

public interface SettingsView{

}
