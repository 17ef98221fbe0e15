// Stand-in for EasyFlipView (not served here): a FrameLayout whose first child is the back face and
// second the front; flipTheView() turns it round the vertical axis to the other face.
package com.wajahatkarim3.easyflipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private static final long HALF_FLIP_MS = 200;

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState state = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener listener;
    private boolean flipping;

    /**
     * The AttributeSet reaches only FrameLayout; EasyFlipView's own attributes, such as flip
     * duration, flip type and flip on touch, are not read, so here a flip always turns round the
     * vertical axis in 400 ms and touching never flips it.
     */
    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException("EasyFlipView takes two children: the back and the front");
        }
        getChildAt(0).setVisibility(GONE);
        getChildAt(1).setVisibility(VISIBLE);
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }

    public void flipTheView() {
        if (flipping) {
            return;
        }
        flipping = true;
        boolean toBack = state == FlipState.FRONT_SIDE;
        View from = getChildAt(toBack ? 1 : 0);
        View to = getChildAt(toBack ? 0 : 1);
        ObjectAnimator out = ObjectAnimator.ofFloat(from, View.ROTATION_Y, 0, 90);
        ObjectAnimator in = ObjectAnimator.ofFloat(to, View.ROTATION_Y, -90, 0);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(GONE);
                from.setRotationY(0);
                to.setVisibility(VISIBLE);
            }
        });
        in.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flipping = false;
                state = toBack ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
                if (listener != null) {
                    listener.onViewFlipCompleted(EasyFlipView.this, state);
                }
            }
        });
        AnimatorSet flip = new AnimatorSet();
        flip.playSequentially(out, in);
        flip.setDuration(HALF_FLIP_MS);
        flip.start();
    }
}
