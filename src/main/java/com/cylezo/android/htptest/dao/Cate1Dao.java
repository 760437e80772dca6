/*
 * Builds the two-level category tree for the current test stage from local tables, and starts its
 * background refresh. buildCategories picks a type code from TestDetailFragment's stage, reads the
 * matching t_htpCate1 rows and the t_htpCate2 rows, and gives each parent the children whose
 * f_Cate1_Code equals its f_Code. syncInBackground creates a Cate1LoadTask, which syncs both
 * tables off the main thread before calling buildCategories.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;

import com.cylezo.android.htptest.TestDetailFragment;
import com.cylezo.android.htptest.entity.Cate1Entity;
import com.cylezo.android.htptest.entity.Cate2Entity;

import java.util.ArrayList;
import java.util.List;

public class Cate1Dao extends SyncRepository<Cate1Entity> {

    /**
     * Created once when the class loads, so getInstance returns this same object with no locking.
     */
    private static Cate1Dao instance = new Cate1Dao();
    protected final String tableName = "t_htpCate1";
    protected final String idColumn = "f_idx";
    protected final String typeCodeColumn = "f_Type_Code";
    protected final String codeColumn = "f_Code";
    protected final String nameColumn = "f_Name";
    protected final String imagePathColumn = "f_ImagePath";
    protected final String orderColumn = "f_Order";
    protected final String lastModifiedColumn = "f_LastModified";

    public static Cate1Dao getInstance() {
        return instance;
    }


    final List<Cate1Entity> buildCategories() {
        List<Cate1Entity> cate1List = new ArrayList<>();
        String typeCode;
        // A stage at or past the last index reuses the last name. With four names, stages 3 and 5
        // both give stageNames[3], while stage 1 gives stageNames[1].
        if (TestDetailFragment.stage >= TestDetailFragment.stageNames.length - 1) {
            typeCode = TestDetailFragment.stageNames[TestDetailFragment.stageNames.length - 1];
        } else typeCode = TestDetailFragment.stageNames[TestDetailFragment.stage];

        List<Cate1Entity> newCate1List = parseList(typeCode);
        List<Cate2Entity> newCate2List = Cate2Dao.getInstance().parseList(typeCode);
        // Each parent scans every child, so the cost grows with parents times children. Children
        // keep the order of their query.
        for (int i = 0; i < newCate1List.size(); i++) {
            Cate1Entity cate1Entity = newCate1List.get(i);
            String cate1Code = cate1Entity.getF_Code();
            List<Cate2Entity> cate2EntityList = new ArrayList<>();
            for (int j = 0; j < newCate2List.size(); j++) {
                Cate2Entity cate2 = newCate2List.get(j);
                if (cate2.getF_Cate1_Code().equals(cate1Code)) {
                    // At stage 2 only 4-character codes, or 5-character codes whose third character matches, are kept
                    if (TestDetailFragment.stage == 2) {
                        // Example at stage 2 with defaultCode m: abcd (length 4) is kept, abmcd is
                        // kept, and abwcd is dropped. If neither comparison succeeds, no child is
                        // kept at stage 2.
                        if (TestDetailFragment.defaultCode == "m") {
                            if (cate2.getF_Code().length() == 4 || (cate2.getF_Code().length() == 5 && cate2.getF_Code().substring(2, 3).equals("m"))) {
                                cate2EntityList.add(cate2);
                            }
                        } else if (TestDetailFragment.defaultCode == "w") {
                            if (cate2.getF_Code().length() == 4 || (cate2.getF_Code().length() == 5 && cate2.getF_Code().substring(2, 3).equals("w"))) {
                                cate2EntityList.add(cate2);
                            }
                        }

                    } else
                        cate2EntityList.add(cate2);

                }
            }
            // Each parent gets its own fresh list, so a parent with no matches gets an empty list,
            // not null.
            cate1Entity.setCate2Entities(cate2EntityList);
            cate1List.add(cate1Entity);
        }
        return cate1List;
    }


    @Override
    protected EntityDao<Cate1Entity> getRowMapper() {
        return new Cate1EntityDao(this);
    }

    @Override
    public void syncInBackground(Activity activity, ResultCallback<List<Cate1Entity>> resultCallback) {
        // No execute call is needed here, because the BaseLoadTask constructor posts execute to
        // the main looper. The activity serves as both the dialog context and the sync argument.
        new Cate1LoadTask(this, activity, resultCallback, activity);
    }

    private List<Cate1Entity> parseList(String part) {
        return readCursor(new Cate1CursorSource(this, part));
    }
}
