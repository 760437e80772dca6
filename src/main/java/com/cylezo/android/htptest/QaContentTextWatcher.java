/*
 * Behaves exactly as QaTitleTextWatcher; the subclass adds no members, only a constructor that
 * passes the fragment on.
 */
package com.cylezo.android.htptest;

/**
 * Watches the content field as QaTitleTextWatcher watches the title: either field's change
 * re-checks both.
 */
class QaContentTextWatcher extends QaTitleTextWatcher {

    QaContentTextWatcher(QaComposeFragment fragment) {
        super(fragment);
    }
}
