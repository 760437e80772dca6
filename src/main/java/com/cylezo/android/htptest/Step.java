/*
 * Enum of three constants; no code here gives them any meaning.
 */
package com.cylezo.android.htptest;

enum Step {
    pj,
    pl,
    pn
}
