/*
 * Annotation carrying one int meant to be one of the four constants, with MODE_A (2) as the
 * default. CLASS retention keeps it in class files but not at runtime through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Level {
    int MODE_A = 2;

    int MODE_B = 3;

    int MODE_C = 4;

    int MODE_D = 5;

    int value() default MODE_A;
}
