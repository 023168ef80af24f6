package com.syw.base.inject.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier of a binding that provides a screen's view.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewQualifier {
}
