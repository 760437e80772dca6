package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cylezo.android.htptest.MainActivity;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *  오버레이 이미지를 화면에 출력하는 것을 도와주는 클래스
 *
 */
public class OverlayImageManager {

    private FrameLayout overlayLayout;
    private List<ImageButton> buttons = new ArrayList<>();

    /**
     * 오버레이 레이아웃을 비우고 버튼을 cnt개 추가
     * @param activity mainActivity
     * @param cnt 버튼 개수
     */
    public OverlayImageManager( MainActivity activity, int cnt, boolean isHouseHf ) {
        // isHouseHf picks which overlay container is used.
        overlayLayout = (FrameLayout) activity.findViewById( isHouseHf ? R.id.fl_overlay_house_hf : R.id.fl_overlay);
        // Earlier buttons are cleared so the container holds exactly cnt children, in the same
        // order as the buttons list.
        overlayLayout.removeAllViews();
        for(int i =0; i<cnt; i++){
            View child = View.inflate(activity, R.layout.overlay_item, null);
            overlayLayout.addView(child);
            ImageButton b = (ImageButton) child.findViewById(R.id.ibtn);
            // Every new button starts with no image.
            b.setImageBitmap(null);
            buttons.add(b);
        }
    }

    /**
     * idx 위치의 버튼에 이미지를 출력, 경로가 null이면 이미지를 지움
     * @param idx 버튼 위치
     * @param overlayImagePath 이미지 경로
     */
    public void setOverlayImage(int idx, String overlayImagePath){
        BHelper.logInfo("image pos:" + idx);
        // idx must be from 0 to cnt-1, otherwise get throws IndexOutOfBoundsException.
        ImageButton bButton = buttons.get(idx);
        if(overlayImagePath == null){
            bButton.setImageBitmap(null);
        }
        else{
            BHelper.setImageFromAppDirBitmap(overlayImagePath, bButton);
        }
    }
}
