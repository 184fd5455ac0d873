/** Replacement for the OKNet (ricky.oknet) HTTP library: names a query parameter of an API method. */
package ricky.oknet.modeinterface.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The query parameter name the argument is sent as.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface PARAMS {
    String value();
}
