/*
 * Handles the finish button, first checking that every cate1 item of the current state has an
 * answer and jumping to the first one that lacks it. In Person state a valid page moves on to the
 * PersonDialog step. Otherwise the chosen cate2 codes and meanings of the submitted states are
 * joined into two comma-terminated strings and added to the shared answers list. The capture area
 * is then saved as an image, and CaptureHouseFragment takes over with the same lists, names and
 * answers.
 */
package com.cylezo.android.htptest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cylezo.android.htptest.entity.Cate1Entity;
import com.cylezo.android.htptest.entity.Cate2Entity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.List;

class FinishClickListener implements View.OnClickListener {
    final TestDetailFragment host;

    /**
     * appendCate2 builds these up, and each submitAnswers call resets them at its start.
     */
    String codes;
    String meanings;

    FinishClickListener(TestDetailFragment host) {
        this.host = host;
    }

    private void collectCate1Codes(Cate1Entity cate1Item) {
        // Only the codes hg and te are treated as multi-select; any other code that reaches here
        // with no single choice adds nothing.
        if (cate1Item.getF_Code().equals("hg") || cate1Item.getF_Code().equals("te")) {
            List<Cate2Entity> selected = cate1Item.getCate2Entities();
            for (Cate2Entity result : selected) {
                if (result.isF_Select()) {
                    appendCate2(result);
                }
            }
        }
    }

    private void appendCate2(Cate2Entity cate2) {
        // Each entry is followed by a comma, so the codes "x" then "y" give "x,y,".
        codes += cate2.getF_Code() + ",";
        meanings += cate2.getF_MeaningFull() + ",";
    }

    /**
     * A multi-select item passes if at least one of its cate2 entries is selected; any other item
     * passes if its F_Cate2_Code is not -1. The method returns true only if no item fails; on the
     * first failure it shows a toast and selects that item.
     */
    private boolean validateSelections() {
        boolean isValid = false;

        int errorIndex = -1;


        for (int i = 0; i < host.getCate1List().size(); i++) {
            Cate1Entity cate1Item = host.getCate1List().get(i);
            boolean multiSelect = cate1Item.getF_Code().equals("hg") || cate1Item.getF_Code().equals("te");
            if (multiSelect) {
                boolean isSelected = false;
                for (Cate2Entity result : cate1Item.getCate2Entities()) {
                    if (result.isF_Select()) {
                        isSelected = true;
                        break;
                    }
                }

                if (!isSelected) {
                    errorIndex = i;
                    break;
                }
            } else if (cate1Item.getF_Cate2_Code() == -1) {
                errorIndex = i;
                break;
            }
        }

        if (errorIndex == -1) {
            isValid = true;
        } else {
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.please_choose_all_items);
            // selectCate1 returns early if this item is already the selected one and no arrow
            // click is pending.
            host.selectCate1(errorIndex);
        }

        return isValid;
    }

    private void submitAnswers() {
        codes = "";
        meanings = "";

        // HouseTree submits only the lists whose ordinals run from HouseTree's up to, but not
        // including, Person's. Any other state submits every list from Person's ordinal to the
        // last.
        boolean special = host.currentState == ScreenType.HouseTree;
        int minIndex = special ? ScreenType.HouseTree.ordinal() : ScreenType.Person.ordinal();
        int maxIndex = special ? ScreenType.Person.ordinal() : ScreenType.values().length;

        for (int s = minIndex; s < maxIndex; s++) {
            List<Integer> selectedItem1Indexes = host.selectedIndexes.get(s);
            List<Cate1Entity> cate1Items = host.cate1Lists.get(s);
            // Items are walked in the order their positions were added to selectedIndexes, which
            // sets the order of the codes in the string.
            for (int j = 0; j < selectedItem1Indexes.size(); j++) {
                Cate1Entity cate1Item = cate1Items.get(selectedItem1Indexes.get(j));
                if (cate1Item.getF_Cate2_Code() == -1) {
                    collectCate1Codes(cate1Item);
                } else {
                    appendCate2(cate1Item.getCate2Entities().get(cate1Item.getF_Cate2_Code()));
                }
            }
        }

        // Index 0 holds one codes string and index 1 one meanings string per submission, so
        // entries at the same index belong together.
        if (host.answers == null) {
            host.answers = new ArrayList<>();
            List<String> answersItems = new ArrayList<>();
            answersItems.add(codes);         // codes
            host.answers.add(answersItems);
            answersItems = new ArrayList<>();
            answersItems.add(meanings);      // meanings
            host.answers.add(answersItems);
        } else {
            host.answers.get(0).add(codes);
            host.answers.get(1).add(meanings);
        }

        BHelper.logInfo("answer:" + host.answers);

        captureScreenshot();

        BaseTestFragment.mainActivity.showFragment(new CaptureHouseFragment(host.cate1Lists, host.selectedIndexes, host.names, host.answers));
    }

    private void captureScreenshot() {
        View view = BaseTestFragment.mainActivity.findViewById(R.id.flCapture);
        // createBitmap rejects a zero width or height, so flCapture must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        BHelper.saveBitmap(bitmap, "temp.png");
    }

    @Override
    public void onClick(View view) {
        if (validateSelections()) {
            // check if the current state is person (means that all pages have been cycled through)
            if (host.currentState == ScreenType.Person) {
                // special state for person test
                host.currentState = ScreenType.PersonDialog;

                BaseTestFragment.mainActivity.showDialog(new DetailedSelectDialog(host));
                // From now on the activity's back button leads back to Person state instead of
                // leaving the page.
                BaseTestFragment.mainActivity.backButton.setOnClickListener(new DialogBackClickListener(this));
            } else {
                // This is reached in HouseTree state and in PersonDialog state; PersonDialog
                // submits on the finish press that follows the dialog step.
                submitAnswers();
            }
        }

    }
}
