/*
 * Marker annotation with no attributes, kept at runtime so reflection can find it on fields.
 */
package com.teldatro.sdk.data.access.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface IgnoreColumn {

}
