/*
 * Lets long work grow an expected total and report each finished step.
 */
package com.cylezo.android.htptest.dao;

public interface ProgressTracker {
    void advance();

    void addTotal(int total);
}
