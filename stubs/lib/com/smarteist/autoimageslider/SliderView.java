/*
 * Stand-in for autoimageslider's SliderView (com.smarteist.autoimageslider), which is not served
 * here. Only the members the app calls. It shows the adapter's current slide in one view holder,
 * draws a dot per slide in the indicator colours, and once startAutoCycle() is called moves to the
 * next slide every scroll time: forward and then back for AUTO_CYCLE_DIRECTION_BACK_AND_FORTH,
 * forward and round again otherwise.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Autoplay runs on a main-looper Handler: startAutoCycle posts the cycle Runnable, which moves the
 * position and posts itself again every scrollTimeInSec seconds until onDetachedFromWindow removes
 * it. An adapter must be set first, or startAutoCycle posts nothing. showSlide creates one view
 * holder and then only rebinds it for each position. dispatchDraw places the dots 3 radii apart,
 * centred on the view's width.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private SliderAnimations animation;
    private int direction;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private int scrollTimeInSec = 2;
    private int position;
    private boolean forward = true;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    if (position == count - 1) forward = false;
                    else if (position == 0) forward = true;
                    showSlide(forward ? position + 1 : position - 1, forward);
                } else {
                    showSlide((position + 1) % count, true);
                }
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        if (holder != null) removeView(holder.itemView);
        holder = null;
        forward = true;
        showSlide(0, true);
    }

    private void showSlide(int newPosition, boolean moveForward) {
        if (adapter.getCount() == 0) return;
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView);
        }
        position = newPosition;
        adapter.onBindViewHolder(holder, position);
        if (animation == SliderAnimations.SIMPLETRANSFORMATION && getWidth() > 0) {
            // the new slide comes in from the side it moves from
            holder.itemView.setTranslationX(moveForward ? getWidth() : -getWidth());
            holder.itemView.animate().translationX(0);
        }
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.animation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        if (adapter != null) handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null) return;
        float radius = 4 * getResources().getDisplayMetrics().density;
        int count = adapter.getCount();
        float x = getWidth() / 2f - (count - 1) * 1.5f * radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * 3 * radius, getHeight() - 3 * radius, radius, paint);
        }
    }
}
