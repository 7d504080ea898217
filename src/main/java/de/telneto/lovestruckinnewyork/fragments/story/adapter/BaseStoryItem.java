/*
 * Empty abstract base type that declares no fields or methods.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

public abstract class BaseStoryItem {
}
