/*
 * Runtime class annotation with one int value, inherited by subclasses and readable through
 * reflection.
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
public @interface MenuKey {
    int value();
}
