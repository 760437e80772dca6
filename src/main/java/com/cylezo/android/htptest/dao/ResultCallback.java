/*
 * A true return lets BaseLoadTask add its default toast or log.
 */
package com.cylezo.android.htptest.dao;

public interface ResultCallback<T> {
    boolean onResult(T result);
}
