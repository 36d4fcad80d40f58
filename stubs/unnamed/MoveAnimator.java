// Stand-in for AndroidX DefaultItemAnimator: queued moves, additions (fade in) and removals (fade out), run together.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MoveAnimator {
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();

    /** Shows the view at its old place (by translation); false when it did not move. */
    public boolean animateMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        if (fromX == toX && fromY == toY) {
            return false;
        }
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    public void resetAnimation(ItemHolder holder) {
        holder.itemView.animate().cancel();
    }

    public void runPendingAnimations(RecyclerView recyclerView) {
        for (Object each : pendingRemovals) {
            ItemHolder holder = (ItemHolder) each;
            holder.itemView.animate().alpha(0f).withEndAction(() -> finish(recyclerView, holder));
        }
        for (Object each : pendingMoves) {
            ItemHolder holder = (ItemHolder) each;
            holder.itemView.animate().translationX(0f).translationY(0f).withEndAction(() -> finish(recyclerView, holder));
        }
        for (Object each : pendingAdditions) {
            ItemHolder holder = (ItemHolder) each;
            holder.itemView.animate().alpha(1f).withEndAction(() -> finish(recyclerView, holder));
        }
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdditions.clear();
    }

    /** A holder done animating is recyclable again; a view kept only for its animation leaves the list. */
    private static void finish(RecyclerView recyclerView, ItemHolder holder) {
        View view = holder.itemView;
        holder.setRecyclable(true);
        if (recyclerView.childHelper.hiddenViews.remove(view)) {
            view.setAlpha(1f);
            recyclerView.removeView(view);
        }
    }
}
