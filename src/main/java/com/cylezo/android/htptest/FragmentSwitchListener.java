/*
 * Click handler that opens whichever fragment the shared map holds under its fixed integer key.
 * The lookup happens at click time, so later changes to the map are seen.
 */
package com.cylezo.android.htptest;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Map;

class FragmentSwitchListener implements View.OnClickListener {
    final BaseTestFragment owner;
    final Map fragmentMap;
    final int fragmentKey;

    FragmentSwitchListener(BaseTestFragment owner, Map fragmentMap, int fragmentKey) {
        this.owner = owner;
        this.fragmentMap = fragmentMap;
        this.fragmentKey = fragmentKey;
    }

    @Override
    public void onClick(View v) {
        // The key is autoboxed for the raw-map lookup, and a key absent from the map gives null,
        // which is passed to openFragment unchanged.
        BaseTestFragment.mainActivity.openFragment((Fragment) fragmentMap.get(fragmentKey));
    }
}
