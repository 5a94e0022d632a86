/*
 * Marker annotation with no elements, retained at runtime for reflection.
 */
package me.nik.alice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CheckInfo {
}
