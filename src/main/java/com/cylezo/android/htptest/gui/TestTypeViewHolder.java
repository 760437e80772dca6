/*
 * Holds the views of one test type row for TestTypeAdapter.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.TextView;

class TestTypeViewHolder{
    final TestTypeAdapter adapter;

    TextView typeText;

    TextView dateText;

    View dateLayout;

    TestTypeViewHolder(TestTypeAdapter adapter){
        this.adapter = adapter;
    }
}
