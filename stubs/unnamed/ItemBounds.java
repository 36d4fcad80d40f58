// Stand-in for AndroidX RecyclerView.ItemAnimator.ItemHolderInfo: a holder's place before or after layout.
package unnamed;

public class ItemBounds {
    public int left;
    public int top;

    public ItemBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
