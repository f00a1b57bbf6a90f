package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the SpringView pull-to-refresh layout, which no registry serves. It wraps one
 * scrolling child: a pull down while the child is at its top shows the header and calls
 * onRefresh, a pull up while it is at its bottom shows the footer and calls onLoadmore;
 * onFinishFreshAndLoad hides both again. Type is kept but the drawing does not follow it.
 */
public class SpringView extends FrameLayout {

    public enum Give {BOTH, TOP, BOTTOM, NONE}

    public enum Type {OVERLAP, FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private Give give = Give.BOTH;
    private Type type = Type.OVERLAP;
    private View header;
    private View footer;
    private OnFreshListener listener;
    private final int touchSlop;
    private float downY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * Refreshes as if the user had pulled down.
     */
    public void callFresh() {
        start(true);
    }

    public void onFinishFreshAndLoad() {
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    private void start(boolean refresh) {
        View indicator = refresh ? header : footer;
        if (indicator != null) indicator.setVisibility(VISIBLE);
        if (listener == null) return;
        if (refresh) listener.onRefresh();
        else listener.onLoadmore();
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (dy > touchSlop) {
            return (give == Give.BOTH || give == Give.TOP) && !content.canScrollVertically(-1);
        }
        return dy < -touchSlop && (give == Give.BOTH || give == Give.BOTTOM) && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && canPull(ev.getY() - downY)) {
            start(ev.getY() > downY);
        }
        return true;
    }
}
