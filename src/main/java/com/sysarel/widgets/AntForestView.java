/*
 * Rebuilds all its children on each setData: every uncollected WaterBallBean becomes a round
 * TextView positioned by its index in the list. A tap disables that ball and marks its bean
 * collected at once, then runs a 300 ms shrink and fade. When the animation ends, the ball is
 * removed and the listener receives the bean's score. Once no balls remain, the listener also gets
 * the exit callback.
 */
package com.sysarel.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.bean.WaterBallBean;

import java.util.List;

/**
 * Fruit balls in two rows of five; a tapped ball shrinks away and then reports its score.
 */
public class AntForestView extends FrameLayout {

    private static final int COLUMNS = 5;
    /**
     * May be null; the ball still disappears, but nothing is reported.
     */
    private OnStopAnimateListener listener;

    public AntForestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStopAnimateListener(OnStopAnimateListener listener) {
        this.listener = listener;
    }

    public void setData(List<WaterBallBean> list) {
        // Old balls are always cleared first, so a null list leaves the view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        // Ball side is 48 dp in pixels; for example, density 2 gives 96.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final WaterBallBean bean = list.get(i);
            // A collected bean gets no view but keeps its index, so its slot stays empty and later
            // balls do not shift.
            if (bean.isCollected()) {
                continue;
            }
            TextView ball = new TextView(getContext());
            ball.setText(bean.getName());
            ball.setGravity(Gravity.CENTER);
            ball.setTextColor(getResources().getColor(R.color.white));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(getResources().getColor(R.color.ball));
            ball.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            // The column comes from i % 5 and the row from i / 5, and odd indexes drop a third of
            // a ball lower. With size 96, i = 3 gives left 345 (1728 / 5 in integer math) and top
            // 32; i = 6 gives left 115 and top 144.
            params.leftMargin = (i % COLUMNS) * size * 6 / 5;
            params.topMargin = (i / COLUMNS) * size * 3 / 2 + (i % 2) * size / 3;
            ball.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Blocks a second tap during the animation, so the score is reported only
                    // once.
                    v.setClickable(false);
                    // Set before the animation, so a setData call made meanwhile with the same
                    // list already skips this bean.
                    bean.setCollected(true);
                    v.animate().scaleX(0).scaleY(0).alpha(0).setDuration(300).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeView(v);
                            // If the view was detached before the animation ended, the ball is
                            // still removed but no score is reported.
                            if (listener != null && isAttachedToWindow()) {
                                listener.onBallDisappearAnimListener(bean.getScore());
                                // The exit callback fires only after the last ball's own score
                                // callback.
                                if (getChildCount() == 0) {
                                    listener.onExitAnimateListener();
                                }
                            }
                        }
                    }).start();
                }
            });
            addView(ball, params);
        }
    }

    public interface OnStopAnimateListener {
        void onExitAnimateListener();

        void onBallDisappearAnimListener(String score);
    }
}
