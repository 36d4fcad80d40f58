// Stand-in for AndroidX RecyclerView.ViewHolder as adapters create it: one row view.
package unnamed;

import android.view.View;

public class RowViewHolder extends ItemHolder {
    public RowViewHolder(View itemView) {
        super(itemView);
    }
}
