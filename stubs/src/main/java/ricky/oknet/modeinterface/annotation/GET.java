/** Replacement for the OKNet (ricky.oknet) HTTP library: marks an API method as a GET of a path. */
package ricky.oknet.modeinterface.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path (relative to the base url, may already hold a query) of a GET request.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
    String value();
}
