/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.charts.BarChart (the library is
 * not served by any registry): a View that keeps the data it is given and draws one plain bar per
 * entry, scaled to the left axis, with the x labels below and the values above. A tap on a bar
 * shows the marker view over it. Dragging and zooming are not done; those settings are only kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private final RectF content = new RectF();
    private final RectF bar = new RectF();
    private BarData data;
    private MarkerView markerView;
    private Highlight highlight;
    private float yMin;
    private float yMax = 1f;
    private boolean drawGridBackground = true;
    private String description = "Description";
    private String noDataTextDescription;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private int animationMillis;
    private Easing.EasingOption easing;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Space in dp added around the drawing area: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** Keeps the animation settings and redraws; the bars are drawn at their full size. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animationMillis = durationMillis;
        this.easing = easing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10f * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getYValCount() <= 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            if (!TextUtils.isEmpty(noDataTextDescription)) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
            }
            return;
        }
        List<String> xVals = data.getXVals();
        content.set(getPaddingLeft() + extraLeft * dp, getPaddingTop() + extraTop * dp,
                getWidth() - getPaddingRight() - extraRight * dp,
                getHeight() - getPaddingBottom() - extraBottom * dp - paint.getTextSize() * 2f);
        if (xVals.isEmpty() || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        computeRange();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setColor(Color.BLACK);
        float slot = content.width() / xVals.size();
        // Labels always go below the bars, where the library's x axis defaults to the top.
        for (int i = 0; i < xVals.size(); i++) {
            canvas.drawText(xVals.get(i), content.left + slot * (i + 0.5f), content.bottom + paint.getTextSize() * 1.5f, paint);
        }
        List<BarDataSet> sets = data.getDataSets();
        canvas.save();
        canvas.clipRect(content);
        for (int k = 0; k < sets.size(); k++) {
            paint.setColor(sets.get(k).getColor());
            for (BarEntry e : sets.get(k).getYVals()) {
                if (barBounds(k, e)) {
                    canvas.drawRect(bar, paint);
                }
            }
        }
        canvas.restore();
        paint.setColor(Color.BLACK);
        for (int k = 0; k < sets.size(); k++) {
            paint.setTextSize(sets.get(k).getValueTextSize() * dp);
            for (BarEntry e : sets.get(k).getYVals()) {
                if (barBounds(k, e)) {
                    canvas.drawText(valueFormat.format(e.getVal()), bar.centerX(), bar.top - 3f * dp, paint);
                }
            }
        }
        if (!TextUtils.isEmpty(description)) {
            paint.setTextSize(9f * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 10f * dp, getHeight() - getPaddingBottom() - 10f * dp, paint);
        }
        BarEntry marked = highlightedEntry();
        if (markerView != null && marked != null && barBounds(highlight.getDataSetIndex(), marked)) {
            markerView.refreshContent(marked, highlight);
            markerView.draw(canvas, bar.centerX(), bar.top);
        }
    }

    /** A tap marks the bar under it, or clears the mark when it hits no bar or the marked one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight touched = null;
            List<BarDataSet> sets = data.getDataSets();
            for (int k = 0; k < sets.size(); k++) {
                for (BarEntry e : sets.get(k).getYVals()) {
                    if (barBounds(k, e) && event.getX() >= bar.left && event.getX() <= bar.right) {
                        touched = new Highlight(e.getXIndex(), k);
                    }
                }
            }
            if (touched != null && highlight != null && touched.getXIndex() == highlight.getXIndex()
                    && touched.getDataSetIndex() == highlight.getDataSetIndex()) {
                touched = null;
            }
            highlight = touched;
            invalidate();
        }
        return true;
    }

    /** The left axis range: its fixed ends, or else the data's, taking in zero when it starts at zero. */
    private void computeRange() {
        // No extra space is added above or below the data, unlike the library's axis, which pads
        // its range by a percentage at the top and bottom, so here the tallest bar reaches the top
        // edge.
        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                dataMin = Math.min(dataMin, e.getVal());
                dataMax = Math.max(dataMax, e.getVal());
            }
        }
        if (axisLeft.isStartAtZeroEnabled()) {
            dataMin = Math.min(dataMin, 0f);
            dataMax = Math.max(dataMax, 0f);
        }
        yMin = Float.isNaN(axisLeft.getAxisMinValue()) ? dataMin : axisLeft.getAxisMinValue();
        yMax = Float.isNaN(axisLeft.getAxisMaxValue()) ? dataMax : axisLeft.getAxisMaxValue();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    /** Puts the bar of an entry of data set k in 'bar'; false when its x index has no label. */
    private boolean barBounds(int k, BarEntry e) {
        int slots = data.getXVals().size();
        if (e.getXIndex() < 0 || e.getXIndex() >= slots || content.width() <= 0) {
            return false;
        }
        BarDataSet set = data.getDataSets().get(k);
        float slot = content.width() / slots;
        float width = slot * (1f - set.getBarSpace()) / data.getDataSets().size();
        float left = content.left + slot * e.getXIndex() + slot * set.getBarSpace() / 2f + width * k;
        float top = toPixel(e.getVal());
        float base = toPixel(0f);
        bar.set(left, Math.min(top, base), left + width, Math.max(top, base));
        return true;
    }

    private float toPixel(float value) {
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
    }

    private BarEntry highlightedEntry() {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (BarEntry e : data.getDataSets().get(highlight.getDataSetIndex()).getYVals()) {
            if (e.getXIndex() == highlight.getXIndex()) {
                return e;
            }
        }
        return null;
    }
}
