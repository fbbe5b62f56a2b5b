/*
 * Shows SyncStateRecord rows through a ListAdapter, so the list is supplied with submitList and
 * row changes are found by the DiffUtil callback given to the constructor. Each bind writes the
 * ingredient text, sets the check box from the grocery flag, and attaches two clicks. The box
 * calls onGroceryToggle and then asks for its own row to be rebound, while the rest of the row
 * calls onIngredientClick with no argument.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotra.chickenfryrecipe.R;

import java.util.Objects;

import app.realm.model.SyncStateRecord;

/**
 * Adapter for the ingredient rows of the recipe details screen. Each row shows the ingredient and
 * a toggle that tells whether it is in the grocery list; the toggle asks the listener to flip the
 * stored flag and then rebinds the row.
 */
public final class IngredientsAdapter extends ListAdapter<SyncStateRecord, RecyclerView.ViewHolder> {
    public Context context;
    public IngredientClickListener itemClick;

    public IngredientsAdapter(Context context, IngredientClickListener itemClick) {
        // Rows are the same when their ids match, and unchanged while the text and the grocery
        // flag are.
        super(new DiffUtil.ItemCallback<SyncStateRecord>() {
            @Override
            public boolean areItemsTheSame(SyncStateRecord oldItem, SyncStateRecord newItem) {
                // Objects.equals lets two records with null ids count as the same row instead of
                // throwing.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(SyncStateRecord oldItem, SyncStateRecord newItem) {
                // If either the text or the flag differs, DiffUtil rebinds the row in place. A
                // changed id instead counts as a removal plus an insertion.
                return Objects.equals(oldItem.getIngredient(), newItem.getIngredient())
                        && Objects.equals(oldItem.getInGroceryList(), newItem.getInGroceryList());
            }
        });
        this.context = context;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.details_ingredient_row, parent, false);
        return new IngredientsViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IngredientsViewHolder viewHolder = (IngredientsViewHolder) holder;
        SyncStateRecord item = getItem(position);
        IngredientClickListener itemClick = this.itemClick;
        viewHolder.ingredientText.setText(item.getIngredient());
        // Boolean.TRUE.equals treats a null flag as false, so the box shows unchecked rather than
        // failing on unboxing.
        viewHolder.groceryToggle.setChecked(Boolean.TRUE.equals(item.getInGroceryList()));
        viewHolder.groceryToggle.setOnClickListener(v -> {
            itemClick.onGroceryToggle(item);
            // The position is read when the click happens, not captured at bind time, because rows
            // may have moved since. The rebind then sets the box from the item's flag after the
            // listener has run.
            notifyItemChanged(viewHolder.getBindingAdapterPosition());
        });
        viewHolder.itemView.setOnClickListener(v -> itemClick.onIngredientClick());
    }

    public static final class IngredientsViewHolder extends RecyclerView.ViewHolder {
        public final TextView ingredientText;
        public final CheckBox groceryToggle;

        public IngredientsViewHolder(View itemView) {
            super(itemView);
            ingredientText = itemView.findViewById(R.id.ingredientText);
            // Both views are found once when the row is created and reused on every rebind.
            groceryToggle = itemView.findViewById(R.id.groceryToggle);
        }
    }

    public interface IngredientClickListener {
        void onIngredientClick();

        void onGroceryToggle(SyncStateRecord item);
    }
}
