/*
 * Memberless runtime class annotation, inherited by subclasses; only its presence can be checked
 * through reflection.
 */
package de.telneto.lovestruckinnewyork.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeMarker {

}
