/*
 * Collects four photos for a payment test and saves the result. initViews builds four placeholder
 * entries shown by AttachImageAdapter, applyPhotoPath fills the selected one, and PhotoUploadTask
 * uploads them and then calls savePayment. Upload results go through the static photoPaths and
 * savedPaymentId, so they are shared by all instances and outlive any one fragment.
 */
package com.cylezo.android.htptest;

import android.os.Build;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.AttachImageEntity;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.gui.AttachImageAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.TestResultField;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoAttachFragment extends BaseTestFragment
{
    /**
     * Row id returned by insertTestResultPayment; PhotoUploadTask writes it to preferences after a
     * successful save.
     */
    public static int savedPaymentId;
    /**
     * Uploaded paths in slot order. savePayment reads indexes 0 to 3, so it needs four entries,
     * and PhotoUploadClickListener replaces this with an empty list before each upload.
     */
    public static List<String> photoPaths;
    /**
     * PhotoUploadTask sets this to 1 when it starts and back to 0 after the uploads.
     */
    public static int uploadState = 0;

    public static int pendingCount = 0;

    private ListView photoList;
    private ImageButton acceptButton;
    private ImageButton backButton;
    private AttachImageAdapter photoAdapter;

    List<AttachImageEntity> photoEntities;
    private String amountText;

    // Labels of the four photo slots
    private String[] photoLabels = {
            "\uc9d1\uadf8\ub9bc",
            "\ub098\ubb34\uadf8\ub9bc",
            "\uc0ac\ub78c\uadf8\ub9bc\n#1",
            "\uc0ac\ub78c\uadf8\ub9bc\n#2"
    };

    /**
     * Set by PhotoUploadTask once a slot has been uploaded; savePayment runs only when it is true.
     */
    boolean photosAttached = false;

    /**
     * Fills a TestResult_PaymentEntity from the current member, the current time, the device model
     * and the four uploaded paths, reads the amount from preferences, and stores the inserted row
     * id in savedPaymentId.
     */
    final void savePayment ()
    {
        Timestamp timestamp = new Timestamp (new Date ().getTime ());
        String deviceModel = Build.MODEL;
        TestResult_PaymentEntity payment = new TestResult_PaymentEntity ();

        // A current member is required.
        payment.setF_Member_Idx (MemberSession.getCurrentMember ().getF_Idx ());
        payment.setF_Test_Date (timestamp);
        payment.setF_Device_Info (deviceModel);
        payment.setF_ImgPath_House (photoPaths.get (0));
        payment.setF_ImgPath_Tree (photoPaths.get (1));
        payment.setF_ImgPath_Person1 (photoPaths.get (2));
        payment.setF_ImgPath_Person2 (photoPaths.get (3));
        payment.setF_Result ("Success");
        payment.setF_Status ("0");

        try
        {
            amountText = BHelper.accessPreference (mainActivity, true, TestResultField.AMOUNT.name(), "0");
            // Example: "$12,50" loses its first character and then its comma, giving 12.5. The
            // default "0" becomes an empty string that fails to parse, so the catch sets the
            // amount to 0.0.
            amountText = amountText.substring (1);
            amountText = amountText.replace (",", ".");
            payment.setF_Amount (Double.parseDouble (amountText));
            BHelper.logInfo ("Amount: " + amountText);
        }
        catch (Exception e)
        {
            e.printStackTrace ();
            payment.setF_Amount (0.0);
        }

        // The id returned here is read later by PhotoUploadTask.onSyncResult.
        savedPaymentId = new RemoteService ().insertTestResultPayment (payment);
    }

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_test_payment_7;
    }

    // Sets the photo path of the selected slot
    public void applyPhotoPath (String photoPath)
    {
        // The adapter's selectedIndex picks the slot; notifyDataSetChanged redraws it with the new
        // path.
        photoAdapter.getItem (photoAdapter.selectedIndex).setF_Path (photoPath);
        photoAdapter.notifyDataSetChanged ();
    }

    @Override
    protected void initViews ()
    {
        // Builds the slots only on the first call; later calls rebuild nothing, so chosen paths
        // survive.
        if (photoEntities == null)
        {
            photoList = (ListView) mainActivity.findViewById (R.id.lvAttackPic);
            acceptButton = (ImageButton) mainActivity.findViewById (R.id.ibtnAccept);
            backButton = (ImageButton) mainActivity.findViewById (R.id.btnBack);
            photoEntities = new ArrayList<AttachImageEntity> ();
            photoPaths = new ArrayList<String> ();

            // Four slots, one per photoLabels entry and per path savePayment expects.
            for (int i = 0; i < 4; i++)
            {
                AttachImageEntity entity = new AttachImageEntity ();
                entity.setF_Type (photoLabels[i]);
                entity.setF_Decription ("\uc0ac\uc9c4 \uc5c6\uc74c");
                photoEntities.add (entity);
            }

            photoAdapter = new AttachImageAdapter (mainActivity, photoEntities);
            photoList.setAdapter (photoAdapter);
            acceptButton.setOnClickListener (new PhotoUploadClickListener (this));
            backButton.setOnClickListener (new PhotoBackClickListener (this));
        }
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        NavConfig config = new NavConfig (this);
        // Registers PaymentStep4Fragment as this page's secondary fragment.
        config.secondaryFragment = new PaymentStep4Fragment ();
        return config;
    }
}
