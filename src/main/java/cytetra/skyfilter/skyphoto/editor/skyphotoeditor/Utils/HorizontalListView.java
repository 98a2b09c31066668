/*
 * Shows one row of adapter views that the finger scrolls sideways. Scrolling and data changes only
 * adjust scrollOffset or request a layout, and onLayout does all the work: it binds every item,
 * measures them and places them shifted left by the clamped offset. Children are kept in adapter
 * order, so a child's index is also its adapter position, which the tap handler relies on.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.Utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views out in one row and scrolls them sideways with the finger; a tap on an
 * item goes to the item click listener, and a change of the adapter's data redraws the row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * How far the row is scrolled to the left, in pixels.
     */
    public int scrollOffset;
    /**
     * Any change of the adapter's data reruns onLayout, which binds every item again.
     */
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };
    public final GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the scroll and tap that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the offset grows and the
                // row moves left; onLayout clamps the value.
                scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // Child index i is used as the adapter position, which holds because
                        // onLayout keeps child i bound to item i.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed so that its changes no longer relayout this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        // Old views are dropped so that the new adapter is never handed another adapter's views to
        // reuse.
        removeAllViewsInLayout();
        scrollOffset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * The row has no selection of its own; the adapter marks the chosen item.
     */
    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Binds every item again, handing each its old view, then places the row at the scroll offset.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int height = bottom - top;
        int rowWidth = 0;
        for (int i = 0; i < count; i++) {
            // The view already at index i is offered for reuse; if the adapter returns a different
            // view, it replaces the old one at the same index.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, i, params, true);
            }
            // Width is unmeasured so each item takes its natural width; height is capped at the
            // row's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            rowWidth += child.getMeasuredWidth();
        }
        // Children left over from a longer data set are removed from the end.
        while (getChildCount() > count) {
            removeViewInLayout(getChildAt(getChildCount() - 1));
        }
        // The offset stays between 0 and the part of the row that overflows. For example, a row
        // 900 wide in a view 600 wide allows 0 to 300. A row narrower than the view gives a
        // negative bound, so the offset becomes 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, rowWidth - (right - left)));
        int x = -scrollOffset;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        invalidate();
    }
}
