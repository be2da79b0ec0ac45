/*
 * Draws a half-circle gauge. A grey track runs across the upper half of the largest circle that
 * fits the view, and a coloured arc over it covers progress/max of that half. Every setter changes
 * one drawing input and then schedules a redraw through postInvalidate, so the setters can be
 * called off the UI thread.
 */
package com.elvazo.gongkao.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircularProgressBar extends View {
    private Paint backgroundPaint, foregroundPaint;
    private float progress = 20;
    private float max = 100;

    /**
     * Both paints start with this width, and onDraw also uses it as the inset for its geometry;
     * the width setters change only the paints, so the inset stays 10.
     */
    private final float lineSize = 10;

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xFFD8D8D8);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(lineSize);

        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setColor(Color.RED);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setStrokeWidth(lineSize);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Example: a 200x100 view gives min 100, halved to 50, minus 5, so the radius is 45 and
        // the centre is (100, 50).
        int circleRadius = (int) (Math.min(width, height) / 2 - lineSize/2);
        int centreX = width / 2;
        int centreY = height / 2;

        // Each side is pulled in by a further half stroke, so that example yields the oval from
        // (60, 10) to (140, 90), a circle of radius 40.
        RectF oval = new RectF(centreX - circleRadius + lineSize/2, centreY - circleRadius + lineSize/2, centreX + circleRadius - lineSize/2, centreY + circleRadius - lineSize/2);

        // half circle: background track, then the progress part of it
        float sweep = 180;
        // Android angles run clockwise from 3 o'clock, so starting at -180 sweeps from 9 o'clock
        // over the top to 3 o'clock.
        canvas.drawArc(oval, -180, sweep,false, backgroundPaint);

        // Example: progress 20 of max 100 gives 36 degrees. Progress is not clamped, so a value
        // above max sweeps past 180 degrees.
        float progressSweep = sweep * progress / max;
        canvas.drawArc(oval, -180, progressSweep, false, foregroundPaint);
    }

    public void setProgress(float progress){
        this.progress = progress;
        postInvalidate();
    }

    public void setBackgroundPaintWeight(float weight){
        backgroundPaint.setStrokeWidth(weight);
        postInvalidate();
    }

    public void setProgressPaintWeight(float weight){
        foregroundPaint.setStrokeWidth(weight);
        postInvalidate();
    }

    public void setBackgroundPaintColor(int color){
        backgroundPaint.setColor(color);
        postInvalidate();
    }

    public void setProgressPaintColor(int color){
        foregroundPaint.setColor(color);
        postInvalidate();
    }

    public void isRound(boolean round){
        if(round){
            backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
            foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        }else{
            backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
            foregroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        }
        postInvalidate();
    }

    public void setMax(float max){
        this.max = max;
        postInvalidate();
    }
}
