/*
 * Runs one page of the staged House, Tree, Person test, with a cate1 list of questions and a cate2
 * list of answers for the selected question. cate1Lists and selectedIndexes each hold one list per
 * ScreenType ordinal. A fresh page loads entry 0 in the background, and the callback calls
 * setUpLists, which in Person state splits that list into Person and PersonDialog lists. Taps and
 * arrows go through selectCate1, which rebuilds the cate2 list, and selectCate2, which stores the
 * answer on the entities and then draws the chosen image or opens a person dialog. The static
 * stage carries over between instances and decides the starting state and the overlay slots.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.dao.Cate1Dao;
import com.cylezo.android.htptest.dialog.ConfirmDailySimpleDialog;
import com.cylezo.android.htptest.dialog.SelectSexDialog;
import com.cylezo.android.htptest.entity.Cate1Entity;
import com.cylezo.android.htptest.entity.Cate2Entity;
import com.cylezo.android.htptest.gui.OverlayImageManager;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lucasr.twowayview.TwoWayView;

public class TestDetailFragment extends BaseTestFragment {
    /**
     * updateCurrentOrder sets this value, and it is compared with list indexes when saved overlays
     * are restored.
     */
    private int currentOrder; // order value of the last cate1 item
    private ImageButton removeButton, backButton, navBackButton, forwardButton;

    ImageButton finishButton;

    /**
     * Android re-creates fragments through this public no-argument constructor. names and
     * cate1Lists then stay null, so initViews loads fresh data.
     */
    public TestDetailFragment() {
    }

    /**
     * Filled in initViews. Its Step keys decide which questions setUpLists moves to the
     * PersonDialog list and which codes make selectCate2 open a person dialog; each value is the
     * message string shown.
     */
    private Map<Step, Integer> keywordMessages = new HashMap<>();

    List<String> names;
    /**
     * FinishClickListener builds this list: index 0 collects codes strings and index 1 collects
     * meanings strings, one per submission.
     */
    List<List<String>> answers;

    /**
     * Cate1 lists, one per {@link ScreenType} state.
     */
    List<List<Cate1Entity>> cate1Lists;
    /**
     * Selected cate1 indexes, one list per {@link ScreenType} state.
     */
    List<List<Integer>> selectedIndexes;

    /**
     * initViews switches this to Person at the last stage, and FinishClickListener and
     * DialogBackClickListener move it between Person and PersonDialog.
     */
    ScreenType currentState = ScreenType.HouseTree;

    /**
     * The field is static, so it carries over to the next TestDetailFragment; nextStage and
     * previousStage keep it between 0 and stageNames.length - 1.
     */
    public static int stage;
    public static final String[] stageNames = {"House", "Tree", "Person"};
    public static String defaultCode = "m";


    /**
     * Set to 1 after SelectSexDialog is shown, so setUpLists shows that dialog only once per
     * fragment instance.
     */
    private int loadedFlag = 0;

    @Override
    protected int getLayoutId() {
        return   R.layout.fragment_test_detail_3;
    }

    /**
     * @param names Names of the Respondees
     */
    public TestDetailFragment(List<String> names) {
        this.names = names;
    }

    public TestDetailFragment(List<String> names, List<List<String>> answers) {
        this.names = names;
        this.answers = answers;

    }

    /**
     * @param cate1Lists     {@link #cate1Lists}
     * @param selectedIndexes {@link #selectedIndexes}
     * @param names  Names of the respondees
     * @param answers Accumulated answers
     */
    public TestDetailFragment(List<List<Cate1Entity>> cate1Lists, List<List<Integer>> selectedIndexes, List<String> names, List<List<String>> answers) {
        this.cate1Lists = cate1Lists;
        this.selectedIndexes = selectedIndexes;
        this.names = names;
        this.answers = answers;

    }


    @Override
    protected void initViews() {
        removeButton = (ImageButton) mainActivity.findViewById(R.id.ibtn_remove);
        backButton = (ImageButton) mainActivity.findViewById(R.id.ibtn_back);
        navBackButton = (ImageButton) mainActivity.findViewById(R.id.btnBack);
        forwardButton = (ImageButton) mainActivity.findViewById(R.id.ibtn_forward);
        finishButton = (ImageButton) mainActivity.findViewById(R.id.img_btn_finish);


        cate1List = (TwoWayView) mainActivity.findViewById(R.id.include_cate1).findViewById(R.id.lv);
        cate2List = (TwoWayView) mainActivity.findViewById(R.id.include_cate2).findViewById(R.id.lv);

        backChoiceView = (ImageView) mainActivity.findViewById(R.id.ivBackChoice);
        forwardChoiceView = (ImageView) mainActivity.findViewById(R.id.ivForwardChoice);
        backChoiceView2 = (ImageView) mainActivity.findViewById(R.id.ivBackChoice_2);
        forwardChoiceView2 = (ImageView) mainActivity.findViewById(R.id.ivForwardChoice_2);


        // keywords that resolve the next message ids
        keywordMessages.put(Step.pj, R.string.please_select_the_clothes_of_a_person);
        keywordMessages.put(Step.pl, R.string.please_select_the_hand_of_the_person);
        keywordMessages.put(Step.pn, R.string.please_choose_from_the_shape_of_the_figure);


        // Stage 2 equals stageNames.length - 1, so at that stage the page opens in Person state.
        if (stage == stageNames.length - 1) {
            // if the stage has reached the person test, then mark the current state as personal
            currentState = ScreenType.Person;
        }

        if (cate1Lists == null) {
            // if data isn't set in the constructor, load data.
            cate1Lists = new ArrayList<>();
            selectedIndexes = new ArrayList<>();
            selectedIndexes.add(new ArrayList<Integer>());

            // The load is asynchronous: setUpLists and updateCurrentOrder run from the callback,
            // while bindButtons below runs at once.
            Cate1Dao.getInstance().syncInBackground(mainActivity, new Cate1LoadCallback(this));


        } else {
            // if there is data
            setUpLists();
            updateCurrentOrder();

            // Restores an overlay for each item that has a saved single choice, mapping its list
            // index to an overlay slot.
            for (int i = 0; i < getCate1List().size(); i++) {
                int selectedCate2 = getCate1List().get(i).getF_Cate2_Code();
                List<Cate2Entity> cate2Entities = getCate1List().get(i).getCate2Entities();

                if (selectedCate2 != -1) {

                    // Items of order 1 or 3 go to the last slot at stage 0 and to slot 0 at stage
                    // 2; at any other stage they get no overlay here.
                    if ((getCate1List().get(i).getF_Order() == 1 || getCate1List().get(i).getF_Order() == 3)) {

                        if (stage == 0) {
                            cate1Picker.setOverlayImage(getCate1List().size() - 1, cate2Entities.get(selectedCate2).getF_ImagePath());
                        } else if (stage == 2) {
                            cate1Picker.setOverlayImage(0, cate2Entities.get(selectedCate2).getF_ImagePath());
                        }
                    } else {

                        if (stage == 0) {
                            // Stage 0 shifts indexes above currentOrder down one slot. With
                            // currentOrder 3, index 5 uses slot 4, and index 3 gets no overlay.
                            if (i < currentOrder) {
                                cate1Picker.setOverlayImage(i, cate2Entities.get(selectedCate2).getF_ImagePath());
                            } else if (i > currentOrder) {
                                cate1Picker.setOverlayImage(i - 1, cate2Entities.get(selectedCate2).getF_ImagePath());
                            }
                        } else if (stage == 2) {
                            // Stage 2 shifts indexes below currentOrder up one slot, and the index
                            // equal to currentOrder again gets no overlay.
                            if (i < currentOrder) {
                                cate1Picker.setOverlayImage(i + 1, cate2Entities.get(selectedCate2).getF_ImagePath());

                            } else if (i > currentOrder) {
                                cate1Picker.setOverlayImage(i, cate2Entities.get(selectedCate2).getF_ImagePath());
                            }
                        } else {
                            cate1Picker.setOverlayImage(i, cate2Entities.get(selectedCate2).getF_ImagePath());
                        }
                    }
                } else if (getCate1List().get(i).getF_Code().equals("hg") || getCate1List().get(i).getF_Code().equals("te")) {
                    // selectCate1 builds cate2Picker for multi-select items, so it must run before
                    // the selected cate2 images are drawn at their cate2 indexes.
                    selectCate1(i);

                    for (int j = 0; j < cate2Entities.size(); j++) {
                        if (cate2Entities.get(j).isF_Select()) {
                            cate2Picker.setOverlayImage(j, cate2Entities.get(j).getF_ImagePath());
                        }
                    }
                }

            }
        }

        bindButtons();
        navBackButton.setOnClickListener(new TestDetailBackClickListener(this) );
    }

    /**
     * From stage 2, nextStage raises the value to 3 and then clamps it back to 2.
     */
    public static void nextStage() {
        stage++;
        if (stage >= stageNames.length - 1) {
            stage = stageNames.length - 1;
        }
    }

    public static void previousStage() {
        stage--;
        if (stage <= 0)
            stage = 0;
    }

    @Override
    protected NavConfig getPageConfig() {

        // A new config is built on each call, and DialogBackClickListener shows its
        // ConfirmDailySimpleDialog.
        NavConfig config = new NavConfig(this);
        config.secondaryFragment = new ConfirmDailySimpleDialog();

        return config;
    }

    private void bindButtons() {

        finishButton.setOnClickListener(new FinishClickListener(this));

        removeButton.setOnClickListener(new RestartClickListener(this));

        ImageView.OnClickListener choiceArrowClickHandler = new ChoiceArrowClickListener(this);
        backChoiceView.setOnClickListener(choiceArrowClickHandler);
        forwardChoiceView.setOnClickListener(choiceArrowClickHandler);
        backChoiceView2.setOnClickListener(choiceArrowClickHandler);
        forwardChoiceView2.setOnClickListener(choiceArrowClickHandler);
        backButton.setOnClickListener(choiceArrowClickHandler);
        forwardButton.setOnClickListener(choiceArrowClickHandler);
    }


    void setUpLists() {

        switch (currentState) {
            case Person:
            case PersonDialog:
                // More than one list means the split has already happened, so later calls, such as
                // the one from DialogBackClickListener, only rebuild the adapter.
                if (cate1Lists.size() <= 1) {
                    if (loadedFlag == 0) {

                        // third stage starts here
                        mainActivity.showDialog(new SelectSexDialog(this));

                        loadedFlag = 1;
                    }

                    // fill in blanks in lists / generate lists
                    for (int i = 0; i < ScreenType.values().length - 1; i++) {
                        // Starting from the single loaded list, this gives cate1Lists and
                        // selectedIndexes one entry per ScreenType.
                        cate1Lists.add(new ArrayList<Cate1Entity>());
                        selectedIndexes.add(new ArrayList<Integer>());
                    }

                    int previousStage = ScreenType.HouseTree.ordinal();
                    // generate lists for person test
                    for (int i = 0; i < cate1Lists.get(previousStage).size(); i++) {
                        // transfer the questions with keywords == keywordMessages.keySet() into dialogs.
                        Cate1Entity cate1Entity = cate1Lists.get(previousStage).get(i);

                        boolean hasKeyword = false;
                        for (Step step : keywordMessages.keySet()) {
                            // Codes are matched whole against the Step names; matching items go to
                            // the PersonDialog list and the rest to Person. The same entity
                            // objects are added, so answers given in either list also change the
                            // items of the loaded list.
                            if (step.name().equals(cate1Entity.getF_Code())) {
                                hasKeyword = true;
                                break;
                            }
                        }

                        ScreenType newState = hasKeyword ? ScreenType.PersonDialog : ScreenType.Person;
                        cate1Lists.get(newState.ordinal()).add(cate1Entity);
                    }

                    for (int i = 0; i < ScreenType.values().length; i++) {
                        BHelper.logInfo("mCate1List: " + cate1Lists.get(i).size());
                    }

                    // initially select all question indexes for the dialog
                    List<Cate1Entity> newIndexes = cate1Lists.get(ScreenType.PersonDialog.ordinal());
                    // With three dialog questions this adds indexes 0, 1 and 2, so submitAnswers
                    // walks all of them.
                    for (int i = 0; i < newIndexes.size(); i++) {
                        selectedIndexes.get(ScreenType.PersonDialog.ordinal()).add(i);
                    }
                }

                break;
            default:
                break;
        }

        // The picker is created once, sized by the first list shown, and later lists reuse it.
        if (cate1Picker == null) {
            cate1Picker = new OverlayImageManager(mainActivity, getCate1List().size(), false);
        }

        // A new adapter starts with selectedPosition -1, so selectCate1(0) below passes its
        // same-position check.
        cate1Adapter = new CateAdapter(this, getCate1List(), false);
        cate1List.setAdapter(cate1Adapter);
        cate1List.setOnItemClickListener(new Cate1ItemClickListener(this));
        if (getCate1List().size() > 0) {
            selectCate1(0);
        }

    }

    final List<Cate1Entity> getCate1List() {
        // cate1Lists must already hold an entry at currentState's ordinal.
        return cate1Lists.get(currentState.ordinal());
    }

    private List<Integer> getSelectedIndexes() {
        return selectedIndexes.get(currentState.ordinal());
    }

    /**
     * At stage 1, or when the list is empty, currentOrder keeps its old value.
     */
    final void updateCurrentOrder() {
        List<Cate1Entity> cate1Items = getCate1List();
        for (int i = 0; i < cate1Items.size(); i++) {
            if (stage == 0 || stage == 2) {
                currentOrder = cate1Items.get(i).getF_Order();
            }
        }
    }

    // UI //
    TwoWayView cate1List, cate2List;
    private OverlayImageManager cate1Picker, cate2Picker;

    ImageView backChoiceView, forwardChoiceView;
    private ImageView backChoiceView2, forwardChoiceView2;

    /**
     * selectCate1 records these four fields in PersonDialog state just before it calls
     * selectCate2.
     */
    int pendingCate2Code;
    int pendingPosition;
    Cate1Entity selectedCate1;

    String currentCode = "";


    /**
     * Only ChoiceArrowClickListener moves these arrow cursors. Taps handled by selectCate1 and
     * selectCate2 leave them unchanged, so the arrows step from the last arrow position.
     */
    int cate1Position = 0, cate2Position = 0; //to select directly

    /**
     * The value is 1 after a cate1 arrow, 2 after a cate2 arrow and 0 otherwise; a nonzero value
     * lets selectCate1 rerun for a position that is already selected.
     */
    int lastClickSource = 0;

    CateAdapter cate1Adapter, cate2Adapter;

    /**
     * Selects the cate1 item at the position and fills the cate2 list with its items.
     *
     * @param position Position
     */
    void selectCate1(int position) {

        // do not replicate
        if (position == cate1Adapter.selectedPosition && lastClickSource == 0) {
            return;
        }

        boolean multiSelect = false;

        updateCurrentOrder();
        cate1Adapter.setSelectedPosition(cate1List, position);
        Cate1Entity cate1Item = (Cate1Entity) cate1Adapter.getItem(position);
        String cate1Code = cate1Item.getF_Code();
        if (cate1Code.equals("hg") || cate1Code.equals("te")) {
            multiSelect = true;
        }

        // cate2Picker is created once, sized by the first multi-select item's cate2 count, and
        // later multi-select items share it.
        if (multiSelect && cate2Picker == null) {
            cate2Picker = new OverlayImageManager(mainActivity, cate1Item.getCate2Entities().size(), multiSelect);
        }

        // A new cate2 adapter and listener replace the old ones on each call.
        cate2Adapter = new CateAdapter(this, cate1Item.getCate2Entities(), multiSelect);
        cate2List.setAdapter(cate2Adapter);
        cate2List.setOnItemClickListener(new Cate2ItemClickListener(this, position, cate1Item, cate1Code, multiSelect));
        int selectedCate2 = cate1Item.getF_Cate2_Code();
        // set default
        if (currentState != ScreenType.PersonDialog) {
            // Outside PersonDialog the saved choice is only highlighted, and a value of -1
            // highlights no row.
            cate2Adapter.setSelectedPosition(cate2List, selectedCate2);


        } else { //auto select
            // In PersonDialog the saved choice is applied at once through selectCate2, using index
            // 0 when there is none; for a keyword code selectCate2 then opens the person dialog.
            if (selectedCate2 == -1) {
                selectedCate2 = 0;
            }
            currentCode = cate1Code;
            pendingCate2Code = selectedCate2;
            pendingPosition = position;
            selectedCate1 = cate1Item;
            selectCate2(position, cate1Item, cate1Code, multiSelect, selectedCate2);
        }

        MainActivity.unsavedChangesFlag = 1;


    }

    /**
     * Records a cate2 choice. Single-select stores the index on the cate1 item; multi-select
     * toggles the cate2 item. The cate1 position is registered once. Keyword codes open a person
     * dialog instead of drawing an overlay.
     */
    final void selectCate2(int position, Cate1Entity cate1Entity, String cate1Code, boolean multiSelect, int selectedIndex) {
        // cate2Adapter is the adapter selectCate1 built for this cate1 item, so selectedIndex
        // indexes into its cate2 list.
        Cate2Entity cate2Item = (Cate2Entity) cate2Adapter.getItem(selectedIndex);

        // whether the question has keyword
        boolean useDialog = false;
        SelectPersonDialog dialog = null;

        for (Step step : keywordMessages.keySet()) {
            // This is a substring match, unlike the whole-code match in setUpLists. The first
            // matching Step in the map's iteration order decides the message.
            if (cate1Code.contains(step.name())) {
                dialog = new SelectPersonDialog(this, cate2Item.getF_ImagePath(), keywordMessages.get(step));
                useDialog = true;
                break;
            }
        }

        if (!cate2Adapter.multiSelect) {
            cate1Entity.setF_Cate2_Code(selectedIndex);
        } else {
            cate2Item.setF_Select(!cate2Item.isF_Select());
        }

        cate2Adapter.setSelectedPosition(cate2List, selectedIndex);

        boolean added = false;
        // A linear scan keeps each cate1 position only once. The list keeps the order of first
        // answers, which sets the order of the submitted codes.
        for (int i = 0; i < getSelectedIndexes().size(); i++) {
            if (position == getSelectedIndexes().get(i)) {
                added = true;
                break;
            }
        }
        if (!added) {
            getSelectedIndexes().add(position);
        }

        if (!useDialog) {
            BHelper.logInfo("cat1:" + cate1Entity.getF_Code() + " order:" + cate1Entity.getF_Order());
            BHelper.logInfo("set image: type: " + stage + "  posCate1:" + position + " posCate1_Order:" + currentOrder);

            if (!multiSelect) {
                // The slot comes from AnswerCodes.lookupCode on the cate1 code, not from the list
                // position; a code it does not list takes its list position.
                int slot = AnswerCodes.lookupCode(cate1Entity.getF_Code());
                cate1Picker.setOverlayImage(slot >= 0 ? slot : position, cate2Item.getF_ImagePath()); //set image for cate2 in cate1 selected
            } else {
                if (cate2Picker != null) {
                    // When a toggle leaves the item unselected, null is passed instead of its
                    // image.
                    cate2Picker.setOverlayImage(selectedIndex, cate2Item.isF_Select() ? cate2Item.getF_ImagePath() : null);
                }
            }
        } else {
            mainActivity.showPersonDialog(dialog);
        }
    }


    /**
     * Scroll ListView to position
     *
     * @param view     <code>TwoWayView</code> to scroll
     * @param position position to show
     */
    final void scrollToPosition(TwoWayView view, final int position) {
        // Posted with a 10 ms delay instead of run at once, so the visible range is read on a
        // later main-thread pass, after the caller has returned.
        view.postDelayed(new ScrollToPositionRunnable(this, view, position), 10);
    }

    public void reloadData() {
        // This is the same reset as the fresh path in initViews; currentState and loadedFlag are
        // left as they are.
        cate1Lists = new ArrayList<>();
        selectedIndexes = new ArrayList<>();
        selectedIndexes.add(new ArrayList<Integer>());
        Cate1Dao.getInstance().syncInBackground(mainActivity, new Cate1ReloadCallback(this));
    }

}
