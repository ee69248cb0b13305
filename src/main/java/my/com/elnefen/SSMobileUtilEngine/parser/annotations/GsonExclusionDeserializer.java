package my.com.elnefen.SSMobileUtilEngine.parser.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field GsonExtensionUtil's exclusion strategies skip (see there for which direction).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GsonExclusionDeserializer {
}
