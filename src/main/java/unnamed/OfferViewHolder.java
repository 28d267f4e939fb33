/*
 * Base holder that remembers its context and listener, receives clicks on the whole item, and is
 * filled by the adapter through bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OfferViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Context context;
    protected OfferBaseView listener;

    public OfferViewHolder(Context context, View itemView, OfferBaseView listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    /**
     * Taps are ignored unless a subclass overrides this.
     */
    @Override
    public void onClick(View v) {

    }

    public abstract void bind(T offerData, int position);
}
