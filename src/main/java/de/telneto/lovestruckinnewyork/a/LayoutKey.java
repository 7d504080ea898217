/*
 * Runtime annotation holding one int, placed on classes and inherited by subclasses, for reading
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
public @interface LayoutKey {
    int value();
}
