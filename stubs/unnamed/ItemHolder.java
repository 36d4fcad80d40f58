// Stand-in for AndroidX RecyclerView.ViewHolder, which AppCompat's obfuscated SubMenuBuilder shares a name with (owner, data).
package unnamed;

import android.view.View;

import java.util.List;

public class ItemHolder implements MenuEntry {
    public final View itemView;
    public int position = -1;
    public int flags;
    public List payloads;
    public List unmodifiablePayloads;
    public MenuPresenter owner;
    public MenuItemEntry data;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /** Flag 8: removed from the adapter. */
    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    /** Flag 128: ignored by the list. */
    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    /** Flag 16: kept from recycling. */
    public void setRecyclable(boolean recyclable) {
        flags = recyclable ? flags & ~16 : flags | 16;
    }

    /** Moves the position; there is no pre-layout pass here, so applyToPreLayout changes nothing. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
