/*
 * Shows recipes as cards and forwards clicks on a card or its heart button to one
 * RecipeTableListener. updateRecipes swaps the list whole and triggers a full rebind. Each bind
 * looks the row's views up again, rewires both listeners and sets the heart icon from the recipe's
 * current favourite flag.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import image.ImageLoader;
import app.model.Recipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the vertical recipe lists (favourites, category, tag and top-recipe results). Rows
 * reuse the recipe row of RecipeAdapter; the list starts empty until updateRecipes is called.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public RecipeTableListener recipeClick;
    public List<Recipe> recipes;

    public FavoriteAdapter(Context context, RecipeTableListener recipeClick) {
        this.context = context;
        this.recipeClick = recipeClick;
        this.recipes = new ArrayList<>();
    }

    public void updateRecipes(List<Recipe> recipes) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show only
        // after another notify call.
        this.recipes = recipes;
        // Redraws every row, since no finer change events are computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View inflatedView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_modified2, parent, false);
        return new FavoriteViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Recipe recipeTable = recipes.get(position);
        RecipeTableListener recipeClick = this.recipeClick;
        View itemView = holder.itemView;
        FloatingActionButton favBtn = itemView.findViewById(R.id.favBtn);

        ((MaterialCardView) itemView.findViewById(R.id.mainCard))
                .setOnClickListener(new DelegatingClickListener(recipeClick, recipeTable));
        // The lambda captures this row's recipe and button, so the listener can repaint that
        // button. Rebinding replaces the listener, so a recycled row never reports an earlier
        // recipe.
        favBtn.setOnClickListener(v -> recipeClick.onFavoriteClick(recipeTable, favBtn));
        favBtn.setImageResource(recipeTable.isFavorite() ? R.drawable.ic_favorite_red : R.drawable.ic_favorite);

        ((TextView) itemView.findViewById(R.id.recipeName)).setText(recipeTable.getName());
        ((TextView) itemView.findViewById(R.id.recipeCalories)).setText(recipeTable.getCalories() + " Kcal");
        ((TextView) itemView.findViewById(R.id.recipeTime)).setText(recipeTable.getTime());
        ImageLoader.load(itemView.getContext(), recipeTable.getImage(),
                (ImageView) itemView.findViewById(R.id.recipeImage));
    }

    /**
     * Holds no view references; onBindViewHolder finds the views again on each bind.
     */
    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public FavoriteViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface RecipeTableListener {
        void onRecipeClick(Recipe recipeTable);

        void onFavoriteClick(Recipe recipeTable, FloatingActionButton favBtn);
    }

    /**
     * The same listener under the name the result screens implement.
     */
    public interface RecipeClickListener extends RecipeTableListener {
    }
}
