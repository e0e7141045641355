/*
 * Meta-annotation usable only on annotation types and discarded after compilation. Its values
 * element holds strings and defaults to an empty array.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 常量注解
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.ANNOTATION_TYPE})
public @interface StringValues {
    String[] values() default {};
}
