// Stand-in for AndroidX RecyclerView: a vertical list of its adapter's created and bound rows, scrolled by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import unnamed.ItemHolder;
import unnamed.ItemLayoutParams;
import unnamed.LayoutDriver;
import unnamed.MoveAnimator;
import unnamed.PendingUpdate;
import unnamed.RowViewHolder;
import unnamed.SharedHandle;
import unnamed.TaggedWrapper;
import unnamed.ViewCache;

public class RecyclerView extends ViewGroup {
    public final ViewCache recycler = new ViewCache();
    public final SharedHandle childHelper = new SharedHandle(this);
    public final State state = new State();
    public final MoveAnimator itemAnimator = new MoveAnimator();
    private Adapter adapter;
    public LayoutDriver layout;
    public boolean layoutSuppressed;
    public boolean itemsAddedOrRemoved;
    public boolean itemsChanged;
    private int contentHeight;
    private float lastY;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RowViewHolder getChildViewHolderInt(View view) {
        return view == null ? null : ((ItemLayoutParams) view.getLayoutParams()).holder;
    }

    /**
     * Empty here, unlike RecyclerView, which keeps this flag and uses it to skip a full relayout
     * on some adapter changes.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutDriver layout) {
        this.layout = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        refresh();
    }

    /** Keeps an animating holder's view in the list, hidden from the rows. */
    public void addAnimatingView(ItemHolder holder) {
        View view = holder.itemView;
        if (view.getParent() != this) {
            addView(view);
        }
        if (!childHelper.hiddenViews.contains(view)) {
            childHelper.hiddenViews.add(view);
        }
    }

    public void postAnimationRunner() {
        post(() -> itemAnimator.runPendingAnimations(this));
    }

    /** Offsets or marks the rows an adapter change touches, tells the layout, then rebinds all rows. */
    void update(int command, int start, int count) {
        TaggedWrapper helper = new TaggedWrapper(this, 0);
        if (command == 1) {
            helper.offsetForInsert(start, count);
        } else {
            helper.markHoldersUpdated(start, count, null);
        }
        if (layout != null) {
            helper.dispatchUpdate(new PendingUpdate(command, start, count));
        }
        // Rebinds every row at once, whereas RecyclerView defers adapter changes to its next
        // layout pass and rebinds only the affected holders.
        refresh();
    }

    /**
     * Keeps one child per adapter item, visible or not, while RecyclerView creates and binds only
     * as many rows as its layout manager fills.
     */
    void refresh() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (childHelper.hiddenViews.contains(child)) {
                continue;
            }
            if (row < count) {
                bind(getChildViewHolderInt(child), row++);
            } else {
                recycler.cachedViews.add(getChildViewHolderInt(child));
                removeViewAt(i--);
            }
        }
        while (row < count) {
            RowViewHolder holder = recycler.cachedViews.isEmpty() ? adapter.onCreateViewHolder(this, 0) : (RowViewHolder) recycler.cachedViews.remove(0);
            addView(holder.itemView);
            ((ItemLayoutParams) holder.itemView.getLayoutParams()).holder = holder;
            bind(holder, row++);
        }
        itemsAddedOrRemoved = itemsChanged = state.structureChanged = false;
        requestLayout();
    }

    private void bind(RowViewHolder holder, int position) {
        holder.position = position;
        holder.flags = 0;
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            width = Math.max(width, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            if (!childHelper.hiddenViews.contains(child)) {
                contentHeight += child.getMeasuredHeight() + params.topMargin + params.bottomMargin + params.decorInsets.top + params.decorInsets.bottom;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(contentHeight, heightSpec));
        if (layout != null) {
            layout.height = getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout != null && !layoutSuppressed) {
            layout.layoutChildren(this);
        }
    }

    /** Scrolls to y, kept within the rows. */
    public void scrollToY(int y) {
        scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only drags the content. Unlike RecyclerView, there is no fling after the finger lifts
        // and no overscroll effect.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollToY(getScrollY() + (int) (lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ItemLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(new MarginLayoutParams(getContext(), attrs));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ItemLayoutParams(params);
    }

    /** Layout changes waiting for the next pass. */
    public static class State {
        public boolean structureChanged;
    }

    /** Makes and binds the rows; its range notices reach the list it is set on. */
    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(RowViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyItemRangeChanged(int start, int count) {
            if (recyclerView != null) {
                recyclerView.update(4, start, count);
            }
        }

        public final void notifyItemRangeInserted(int start, int count) {
            if (recyclerView != null) {
                recyclerView.update(1, start, count);
            }
        }
    }
}
