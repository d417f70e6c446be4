/*
 * RecyclerView adapter for the slider: each item is an inflated TextView showing a quote, and all
 * items share one click listener. The item count is set separately from the card list, so
 * positions wrap around the list.
 */
package apps.healthcare.vibesdaily.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import apps.healthcare.vibesdaily.R;
import data.QuoteCard;
import ui.CardClickListener;

/** The slider's quote cards. */
public class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<QuoteCard> cards;
    /**
     * Public so ResultListener can set it to the card count before notifying the adapter.
     */
    public int count;
    private final CardClickListener listener;

    public SliderAdapter(Context context, ArrayList<QuoteCard> cards, int count, CardClickListener listener) {
        this.cards = cards;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView card = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        card.setOnClickListener(listener);
        return new RecyclerView.ViewHolder(card) { };
    }

    /**
     * Positions wrap with modulo: with 3 cards and count 7, position 5 shows card 2; an empty list
     * with a nonzero count throws ArithmeticException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(cards.get(position % cards.size()).getQuote());
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
