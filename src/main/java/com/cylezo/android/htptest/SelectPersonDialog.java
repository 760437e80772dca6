/*
 * Dialog that shows one person image with a title and buttons to step through the owner
 * TestDetailFragment's choices. initViews loads the image from the app directory and attaches
 * back, forward, previous and next handlers that act on the owner. It then sets the button states
 * from the owner's cate1 and cate2 positions.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylezo.android.htptest.utility.BHelper;

public class SelectPersonDialog extends BaseTestFragment {

    final TestDetailFragment owner;

    private String imagePath;

    private int titleResId;

    /**
     * True when the owner's cate1 selection is the last entry of the PersonDialog list in
     * selectedIndexes; with 3 entries that is position 2.
     */
    final boolean isLastPerson() {
        int lastIndex = owner.selectedIndexes.get(ScreenType.PersonDialog.ordinal()).size() - 1;
        return owner.cate1Adapter.selectedPosition == lastIndex;
    }

    public SelectPersonDialog(TestDetailFragment owner, String imagePath, int titleRId) {
        this.owner = owner;
        this.imagePath = imagePath;
        titleResId = titleRId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_the;
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }

    private ImageButton backButton;
    private ImageButton nextButton;

    @Override
    protected void initViews() {
        ((TextView) mainActivity.findViewById(R.id.tv_large)).setText(titleResId);
        ImageView image =((ImageView) mainActivity.findViewById(R.id.iv_item));

        BHelper.setImageFromAppDirBitmap(imagePath, image);
        // The background gets its own click handler, so taps on it are consumed there.
        mainActivity.findViewById(R.id.llBackground).setOnClickListener(new NoClickListener(this));

        View.OnClickListener listener = new BackClickListener(this);
        mainActivity.findViewById(R.id.btn_back).setOnClickListener(listener);

        ImageButton btnForward = (ImageButton) mainActivity.findViewById(R.id.btn_forward);
        listener = new ForwardClickListener(this);
        btnForward.setOnClickListener(listener);

        backButton = (ImageButton) mainActivity.findViewById(R.id.btn_back_dialog_select);
        backButton.setOnClickListener(new PreviousClickListener(this));

        nextButton = (ImageButton) mainActivity.findViewById(R.id.btn_next_dialog_select);
        nextButton.setOnClickListener(new NextClickListener(this));


        // On the last person the forward button shows the finish image, matching
        // ForwardClickListener's finish path.
        if (isLastPerson()) {
            btnForward.setImageResource(R.drawable.person_btn_finish);
        }

        // Previous is hidden at code 0 and next at the adapter's last position; with 4 cate2
        // items, next shows for codes 0 to 2.
        backButton.setVisibility(owner.pendingCate2Code > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(owner.pendingCate2Code < owner.cate2Adapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);


    }
}
