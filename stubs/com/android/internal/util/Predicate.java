package com.android.internal.util;

/**
 * Stand-in for the platform's hidden Predicate interface, which ACRA 4.9.2 filters its streams
 * with and which Android dropped from its runtime at API 30: a test on a value.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
