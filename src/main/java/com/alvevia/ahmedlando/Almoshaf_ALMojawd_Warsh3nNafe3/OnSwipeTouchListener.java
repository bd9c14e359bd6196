/*
 * Feeds each touch to a GestureDetector whose inner listener sorts flings by their dominant axis
 * and calls one of the four empty onSwipe hooks, which a subclass overrides. Returning true from
 * onDown keeps the detector receiving the rest of the gesture.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// Turns flings on a view into swipes; a tap is handed on to the activity's own onTouchEvent
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Minimum travel in pixels along the dominant axis for a fling to count as a swipe.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    /**
     * Minimum fling speed along the dominant axis, in pixels per second as GestureDetector reports
     * it.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    private final Context context;
    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        this.context = context;
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A true result from the detector consumes the touch, so the view's own handling does not
        // get it.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Only an Activity context receives the tap; any other context returns false.
            return context instanceof Activity && ((Activity) context).onTouchEvent(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // The larger displacement picks the axis. For example, dx=150 and dy=-40 is
            // horizontal, and with velocityX above 100 it calls onSwipeRight.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) < SWIPE_DISTANCE_THRESHOLD || Math.abs(velocityX) < SWIPE_VELOCITY_THRESHOLD)
                    return false;
                if (diffX > 0) onSwipeRight();
                else onSwipeLeft();
            } else {
                // A fling below either threshold returns false and calls no hook.
                if (Math.abs(diffY) < SWIPE_DISTANCE_THRESHOLD || Math.abs(velocityY) < SWIPE_VELOCITY_THRESHOLD)
                    return false;
                // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                if (diffY > 0) onSwipeBottom();
                else onSwipeTop();
            }
            return true;
        }
    }
}
