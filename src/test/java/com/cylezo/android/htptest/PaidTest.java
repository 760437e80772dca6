/*
 * Walks the paid test of MainActivity under Robolectric: the intro pages and purchase dialog, the
 * four photo slots uploaded to the server, and the paged questionnaire whose answers are stored
 * against a submission. Progress across screens lives in preferences named after TestResultField
 * values: IS_PAID decides whether start() reaches step 1 or the purchase dialog, and
 * IS_UPLOADED_IMAGE holds the submission index that sends step 4 straight to the questions. Tests
 * set these through pref before calling start(), and the checks read t_TestResult_Payment and its
 * item table from the Store that AppDriver.server() returns.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.vending.billing.InAppBillingService;
import com.cylezo.android.htptest.dialog.ConfirmDailyDialog;
import com.cylezo.android.htptest.dialog.PaymentDialog1;
import com.cylezo.android.htptest.dialog.PaymentDialog2;
import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.TestResultField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import htpserver.Store;

import static com.cylezo.android.htptest.AppDriver.page;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paid test: intro and purchase, the four drawing photos, the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class PaidTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
    }

    /**
     * Unlike AppDriver.dialog, this looks at the content_dialog container: the fragment in it
     * counts only while the container is visible, so a hidden container gives null.
     */
    private static Fragment dialog(MainActivity main) {
        return main.findViewById(R.id.content_dialog).getVisibility() == View.VISIBLE
                ? main.getSupportFragmentManager().findFragmentById(R.id.content_dialog) : null;
    }

    private static String pref(MainActivity main, TestResultField field, String value) {
        // A null value passes true and an empty string to accessPreference, which the tests use to
        // read the field; any other value is passed on to be stored.
        return BHelper.accessPreference(main, value == null, field.name(), value == null ? "" : value);
    }

    /** Menu → intro pages → start: step 1 when paid before, else the purchase dialog. */
    private static void start(MainActivity main) {
        // Each click is checked against the page it must lead to, so a change in the screen order
        // fails here; the outcome of the last click is left for the caller to check.
        AppDriver.click(main, R.id.mn_test_payment);
        assertTrue(page(main) instanceof PaymentStartFragment);
        AppDriver.click(main, R.id.ibtn_payment1_start);
        assertTrue(page(main) instanceof PaymentStepFragment);
        AppDriver.click(main, R.id.test_payment_2_start);
        assertTrue(page(main) instanceof Payment5Fragment);
        AppDriver.click(main, R.id.ibtn_payment3_start);
    }

    private static void stepsOneToFour(MainActivity main) {
        // Step 1 must be showing; the four next buttons are clicked in order, each on the page
        // opened by the click before it.
        assertTrue(page(main) instanceof PaymentStep1Fragment);
        for (int id : new int[]{R.id.test_payment_stepone_next, R.id.test_payment_step2_next, R.id.test_payment_step3_next,
                R.id.test_payment_step4_next}) {
            AppDriver.click(main, id);
        }
    }

    @Test
    public void thePurchaseStaysClosedUnpaidAndOpensStepOneOncePaid() {
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_test_payment);
        AppDriver.click(main, R.id.ibtn_payment1_start);
        // the about sheet and its sample-drawing page close with tvClose
        AppDriver.click(main, R.id.ibtn_payment2_back);
        // The back button on the step page opens PaymentBottomFragment in the dialog container,
        // and tvClose hides it again.
        assertTrue(dialog(main) instanceof PaymentBottomFragment);
        AppDriver.click(main, R.id.tvClose);
        assertEquals(null, dialog(main));
        AppDriver.click(main, R.id.ibtn_payment2_back);
        // The bottom button opens PaymentImageFragment, which closes the same way, with the step
        // page still beneath it.
        AppDriver.click(main, R.id.ibtn_payment_3_bottom);
        assertTrue(dialog(main) instanceof PaymentImageFragment);
        AppDriver.click(main, R.id.tvClose);
        assertEquals(null, dialog(main));
        assertTrue(page(main) instanceof PaymentStepFragment);

        AppDriver.click(main, R.id.test_payment_2_start);
        AppDriver.click(main, R.id.ibtn_payment3_start);
        // When unpaid, start shows PaymentDialog1; its inspect button leaves both the page and the
        // dialog in place and stores nothing under IS_PAID.
        assertTrue(dialog(main) instanceof PaymentDialog1);
        AppDriver.click(main, R.id.btn_payment_dialog1_to_inspect);
        assertTrue(page(main) instanceof Payment5Fragment);
        assertTrue(dialog(main) instanceof PaymentDialog1);
        assertEquals("", pref(main, TestResultField.IS_PAID, null));

        // The item id is read from the t_Settings row named "SettingItemPaymentTest", so the
        // billing service is marked paid for the same id that the store serves.
        String sku = (String) store.rows("t_Settings").stream()
                .filter(r -> "SettingItemPaymentTest".equals(r.get("f_Name"))).findFirst().get().get("f_Value");
        // The paid flag is set only around the click and cleared in finally, so it is not left set
        // even when the click throws.
        InAppBillingService.setPaid(sku, true);
        try {
            AppDriver.click(main, R.id.btn_payment_dialog1_to_inspect);
        } finally {
            InAppBillingService.setPaid(sku, false);
        }
        // Once paid, step 1 opens, the dialog closes and IS_PAID becomes "true".
        assertTrue(page(main) instanceof PaymentStep1Fragment);
        assertEquals(null, dialog(main));
        assertEquals("true", pref(main, TestResultField.IS_PAID, null));
    }

    @Test
    public void theFourPhotosAreUploadedAndTheSubmissionStoredWithTheirNames() throws Exception {
        MainActivity main = AppDriver.startLoggedIn();
        // Marking the test as paid up front lets start() go straight to step 1.
        pref(main, TestResultField.IS_PAID, "true");
        start(main);
        stepsOneToFour(main);
        assertTrue(page(main) instanceof PhotoAttachFragment);
        assertTrue(dialog(main) instanceof PaymentDialog2);
        AppDriver.click(main, R.id.btn_payment_dialog2_inspect);
        assertEquals(null, dialog(main));

        // an empty slot stops the upload
        AppDriver.click(main, R.id.ibtnAccept);
        // With every slot empty, accept only shows this toast, and no submission row is written.
        String prompt = main.getString(R.string.msg_please_capture_image);
        AppDriver.waitFor("the capture prompt", () -> prompt.equals(AppDriver.toast()));
        assertTrue(store.rows("t_TestResult_Payment").isEmpty());
        // back asks first; cancel keeps the page
        AppDriver.click(main, R.id.btnBack);
        assertTrue(dialog(main) instanceof ConfirmDailyDialog);
        AppDriver.click(main, R.id.btn_cancel_dialog_daily);
        assertEquals(null, dialog(main));
        assertTrue(page(main) instanceof PhotoAttachFragment);

        // slots 0 and 2 from the gallery, 1 and 3 from the camera
        ListView list = (ListView) main.findViewById(R.id.lvAttackPic);
        List<byte[]> photos = new ArrayList<>();
        List<String> localNames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each slot gets distinct bytes, "drawing 0" to "drawing 3", so every download can be
            // matched to its slot.
            byte[] content = ("drawing " + i).getBytes("UTF-8");
            photos.add(content);
            boolean camera = i % 2 == 1;
            list.getAdapter().getView(i, null, list).findViewById(camera ? R.id.ibtnAttachCamera : R.id.ibtnAttachGallery).performClick();
            // The button starts an activity for result; the test stands in for that activity by
            // writing the photo itself and handing back RESULT_OK.
            Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
            if (camera) {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
                // For the camera, the photo is written to the EXTRA_OUTPUT uri that the app
                // supplied, and the result carries no data.
                Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
                    out.write(content);
                }
                localNames.add(output.getLastPathSegment());
                shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
            } else {
                assertEquals(Intent.ACTION_PICK, request.getAction());
                // For the gallery, the picked file sits in the cache directory, and its file uri
                // comes back as the result's data.
                File picked = new File(main.getCacheDir(), "picked" + i + ".png");
                try (OutputStream out = new FileOutputStream(picked)) {
                    out.write(content);
                }
                localNames.add(picked.getName());
                shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            }
        }

        AppDriver.click(main, R.id.ibtnAccept);
        AppDriver.waitFor("the questions", () -> page(main) instanceof TestQuestionFragment);

        assertEquals(1, store.rows("t_TestResult_Payment").size());
        Map<String, Object> row = store.rows("t_TestResult_Payment").get(0);
        assertEquals(1, row.get("f_Member_Idx"));
        // Slots 0 to 3 map, in that order, to the house, tree, person1 and person2 fields.
        List<String> fields = Arrays.asList("f_ImgPath_House", "f_ImgPath_Tree", "f_ImgPath_Person1", "f_ImgPath_Person2");
        for (int i = 0; i < 4; i++) {
            String name = (String) row.get(fields.get(i));
            // Each stored name ends with "_" plus the local file name, and downloading it and
            // comparing bytes shows that the right photo reached each field.
            assertTrue(name, name.endsWith("_" + localNames.get(i)));
            BHelper.downloadImage("Result", name);
            assertArrayEquals(photos.get(i), Files.readAllBytes(new File(BHelper.getAppDirPath(name)).toPath()));
        }
        // IS_UPLOADED_IMAGE now holds the submission's f_Idx as text.
        assertEquals("" + row.get("f_Idx"), pref(main, TestResultField.IS_UPLOADED_IMAGE, null));
    }

    private static void answer(ListView list, int item, int choice) {
        // Builds the item's view fresh with getView(item, null, list) and clicks the radio child
        // at the given choice; the isChecked assertion fails if the click did not register.
        RadioGroup answers = (RadioGroup) list.getAdapter().getView(item, null, list).findViewById(R.id.rgSurveyAnswer);
        answers.getChildAt(choice).performClick();
        assertTrue(((RadioButton) answers.getChildAt(choice)).isChecked());
    }

    @Test
    public void theAnswersAreStoredUnderTheSubmissionOnceEveryItemIsAnswered() {
        MainActivity main = AppDriver.startLoggedIn();
        pref(main, TestResultField.IS_PAID, "true");
        // the photos of submission 7 went up before: step 4 leads straight to the questions
        pref(main, TestResultField.IS_UPLOADED_IMAGE, "7");
        start(main);
        stepsOneToFour(main);
        final TestQuestionFragment questions = (TestQuestionFragment) page(main);
        AppDriver.waitFor("the first page", () -> questions.currentIndex == 0);
        ListView list = (ListView) main.findViewById(R.id.lvQuestion);

        // next needs every item of the page answered
        answer(list, 0, 0);
        // With only item 0 answered, next shows the warning toast and the index stays 0.
        AppDriver.click(main, R.id.ibtnNext);
        assertEquals(main.getString(R.string.Please_mark_all_the_answers), AppDriver.toast());
        assertEquals(0, questions.currentIndex);

        List<String> expected = new ArrayList<>();
        for (int page = 0; page < 4; page++) {
            List<SurveyItemEntity> items = questions.questionGroups.get(page);
            for (int i = 0; i < items.size(); i++) {
                // Choices alternate by (page + i) % 2, so page 1 gives choice 1 to item 0 and
                // choice 0 to item 1; expected keeps "code=answer idx:meaning" in the order the
                // answers were given.
                int choice = (page + i) % 2;
                answer(list, i, choice);
                expected.add(items.get(i).getF_Code() + "=" + items.get(i).getListAnswer().get(choice).getF_Idx()
                        + ":" + items.get(i).getListAnswer().get(choice).getF_Meaning());
            }
            // Next on pages 0 to 2, complete on the last page, 3.
            AppDriver.click(main, page < 3 ? R.id.ibtnNext : R.id.ibtnComplete);
        }
        // the woman's page asks about a woman, the man's about a man
        assertEquals("qpw01", questions.questionGroups.get(2).get(1).getF_Code());
        assertEquals("qpm01", questions.questionGroups.get(3).get(1).getF_Code());

        AppDriver.waitFor("the closing page", () -> page(main) instanceof TestNotifyFragment);
        List<String> stored = new ArrayList<>();
        for (Map<String, Object> r : store.rows("t_TestResult_Payment_Item")) {
            // Every stored answer belongs to submission 7, the index put in IS_UPLOADED_IMAGE, and
            // the final comparison requires the rows in the order they were answered.
            assertEquals(7, r.get("f_TestResult_Idx"));
            stored.add(r.get("f_Survey_Item_Code") + "=" + r.get("f_Answer_Code") + ":" + r.get("f_Answer_Meaning"));
        }
        assertEquals(expected, stored);
        // Completing the questionnaire resets IS_PAID to "false" and IS_UPLOADED_IMAGE to "0".
        assertEquals("false", pref(main, TestResultField.IS_PAID, null));
        assertEquals("0", pref(main, TestResultField.IS_UPLOADED_IMAGE, null));
    }

    @Test
    public void questionsTheServerCannotSendLeaveThePageWithoutAQuestion() throws Exception {
        MainActivity main = AppDriver.startLoggedIn();
        pref(main, TestResultField.IS_PAID, "true");
        pref(main, TestResultField.IS_UPLOADED_IMAGE, "7");
        start(main);
        // The server stops after the intro pages but before step 4 asks for the questions.
        AppDriver.stopServer();

        stepsOneToFour(main);

        final TestQuestionFragment questions = (TestQuestionFragment) page(main);
        // Waits until the most recently shown dialog has closed, so the failed load is over before
        // the asserts.
        AppDriver.waitFor("the load to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        // With nothing loaded, the index stays -1 and next is hidden, so no question page appears.
        assertEquals(-1, questions.currentIndex);
        assertEquals(View.GONE, main.findViewById(R.id.ibtnNext).getVisibility());
    }
}
