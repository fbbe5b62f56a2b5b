/*
 * Binds a list of named items to chip rows in a RecyclerView. onCreateViewHolder inflates the tag
 * layout and wraps it in a HorizontalViewHolder, which finds the chip once. onBindViewHolder sets
 * the chip text from the item at that position and wires a click that passes the same item to the
 * listener's onRecipeTypeClick. The list is held by reference, so its size when getItemCount is
 * called is the row count.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.NamedItem;
import app.model.Recipe;
import com.google.android.material.chip.Chip;
import com.norrotra.chickenfryrecipe.R;

import java.util.List;

/**
 * Adapter for the home category chips; a click hands the chosen item to the listener.
 */
public final class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<NamedItem> items;
    public HorizontalClickListener horizontalClick;

    public HorizontalAdapter(Context context, List<NamedItem> items, HorizontalClickListener horizontalClick) {
        this.context = context;
        this.items = items;
        this.horizontalClick = horizontalClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.recipe_tags_custom_layout, parent, false);
        return new HorizontalViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NamedItem item = items.get(position);
        HorizontalClickListener horizontalClick = this.horizontalClick;
        // The cast holds because onCreateViewHolder only ever creates HorizontalViewHolder rows.
        Chip chip = ((HorizontalViewHolder) holder).chip;
        chip.setText(item.itemName);
        // The lambda captures this row's item, so a recycled chip bound to another position gets a
        // new listener for its new item.
        chip.setOnClickListener(v -> horizontalClick.onRecipeTypeClick(item));
    }

    public static final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            // The chip is looked up once when the row is created, not on every bind.
            chip = itemView.findViewById(R.id.tag_text);
        }
    }

    public interface HorizontalClickListener {
        void onRecipeOpenClick(Recipe recipe);

        void onRecipeTypeClick(NamedItem type);
    }
}
