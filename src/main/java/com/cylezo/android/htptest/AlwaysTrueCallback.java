/*
 * Result callback that ignores the Boolean it receives and always returns true.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.dao.ResultCallback;

final class AlwaysTrueCallback implements ResultCallback<Boolean> {
    @Override
    public boolean onResult(Boolean result) {
        return true;
    }
}
