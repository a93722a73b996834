/*
 * Runtime-retained annotation that names a serializer class. The default is KSerializer itself
 * when none is given.
 */
package app.serializer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default KSerializer.class;
}
