package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

import com.cylezo.android.htptest.entity.ObjectEntity;

class ObjectItemClickListener implements AdapterView.OnItemClickListener {
    final ObjectListLoadedCallback callback;

    ObjectItemClickListener(ObjectListLoadedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // get the selected object information
        ObjectEntity obj = callback.fragment.gridAdapter.getItem(position);
        // Order 0 means unselected; selected objects carry 1..selectedCount in click order. Only
        // the highest can be undone, e.g. with 3 picked, clicking order 2 does nothing.
        if (obj.getF_Order() > 0) {
            // if it is selected object but not last one, just ignore.
            if (obj.getF_Order() < callback.fragment.gridAdapter.selectedCount)
                return;

            // else if it is last selected one, deselect it
            obj.setF_Order(0);
            callback.fragment.gridAdapter.selectedCount--;
        } else {
            // if it is unselected object, select it now!
            callback.fragment.gridAdapter.selectedCount++;
            obj.setF_Order(callback.fragment.gridAdapter.selectedCount);
        }

        // if user selects some objects, expose the alert
        MainActivity.unsavedChangesFlag = 1;
        // refresh the selected objects on the bar
        callback.fragment.gridAdapter.notifyDataSetChanged();
    }
}
