/*
 * Shows Recipe objects as cards with name, calories, time, image and a favorite button whose icon
 * follows isFavorite. setRecipes replaces the whole list and calls notifyDataSetChanged, so every
 * visible row binds again. While binding, the first match of searchString inside the lowercased
 * name is drawn bold in dark red. searchString is a public field read only during binding, so
 * changing it alone does not update rows already on screen.
 */
package app.recipe.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.CharsKt;
import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import image.ImageLoader;
import app.model.Recipe;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to resolve the highlight colour; image loading uses the item view's own context.
     */
    public Context context;
    public RecipeClickListener recipeClick;
    public List<Recipe> recipes;
    /**
     * Matched case-sensitively against the lowercased name, so only lowercase search text can
     * match letters.
     */
    public String searchString;

    public RecipeAdapter(Context context, RecipeClickListener recipeClick) {
        this.context = context;
        this.recipeClick = recipeClick;
        this.recipes = new ArrayList<>();
        this.searchString = "";
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    /**
     * The given list is stored, not copied, and every row is rebound rather than diffed.
     */
    public void setRecipes(List<Recipe> recipes) {
        this.recipes = recipes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_modified2, parent, false);
        return new RecipeViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeViewHolder viewHolder = (RecipeViewHolder) holder;
        Recipe recipeTable = recipes.get(position);
        // Copied into locals so the click lambdas capture the values present at bind time.
        RecipeClickListener recipeClick = this.recipeClick;
        String searchString = this.searchString;
        Context context = this.context;
        View itemView = viewHolder.itemView;

        ((MaterialCardView) itemView.findViewById(R.id.mainCard))
                .setOnClickListener(v -> recipeClick.onRecipeClick(recipeTable));
        ((FloatingActionButton) itemView.findViewById(R.id.favBtn))
                .setOnClickListener(new FavoriteClickListener(recipeClick, recipeTable, viewHolder));
        // Both branches set an icon, so a recycled view never keeps the previous row's heart.
        if (recipeTable.isFavorite()) {
            ((FloatingActionButton) itemView.findViewById(R.id.favBtn)).setImageResource(R.drawable.ic_favorite_red);
        } else {
            ((FloatingActionButton) itemView.findViewById(R.id.favBtn)).setImageResource(R.drawable.ic_favorite);
        }

        // Show the name with its first letter in title case
        String name = recipeTable.getName();
        // A null or empty name skips the capitalising and is set as is. "chicken fry" becomes
        // "Chicken fry".
        if (name != null && name.length() > 0) {
            char first = name.charAt(0);
            String firstText;
            if (Character.isLowerCase(first)) {
                firstText = CharsKt.titlecase(first, Locale.getDefault());
            } else {
                firstText = String.valueOf(first);
            }
            name = firstText + name.substring(1);
        }
        ((TextView) itemView.findViewById(R.id.recipeName)).setText(name);
        ((TextView) itemView.findViewById(R.id.recipeCalories)).setText(recipeTable.getCalories() + " Kcal");
        ((TextView) itemView.findViewById(R.id.recipeTime)).setText(recipeTable.getTime());
        // A null image throws before loading.
        ImageLoader.load(itemView.getContext(), Objects.requireNonNull(recipeTable.getImage()),
                (ImageView) itemView.findViewById(R.id.recipeImage));

        String recipeName = recipeTable.getName();
        String loRecipeName = null;
        if (recipeName != null) {
            loRecipeName = recipeName.toLowerCase(Locale.getDefault());
        }
        // A null name gets past the display step above but throws here.
        Objects.requireNonNull(loRecipeName);
        // Highlight the part of the name that matches the search
        if (StringsKt.contains(loRecipeName, searchString, false)) {
            // For name "Chicken Fry" and search "fry", the lowercased "chicken fry" gives start 8
            // and end 11, and those offsets are applied to the text already shown.
            int start = StringsKt.indexOf(loRecipeName, searchString, 0, false);
            int end = searchString.length() + start;
            // A single empty state set matches every view state, so the span always uses this one
            // colour.
            ColorStateList colors = new ColorStateList(new int[][]{new int[0]},
                    new int[]{ContextCompat.getColor(context, android.R.color.holo_red_dark)});
            // Null family keeps the typeface family, and -1 keeps the current text size; only
            // style and colour change.
            TextAppearanceSpan fcsAppearance = new TextAppearanceSpan(null, Typeface.BOLD, -1, colors, null);
            // Wraps the capitalised text already set on the view, so the span lands on the
            // displayed name.
            Spannable finalText = Spannable.Factory.getInstance()
                    .newSpannable(((TextView) itemView.findViewById(R.id.recipeName)).getText());
            finalText.setSpan(fcsAppearance, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) itemView.findViewById(R.id.recipeName)).setText(finalText);
        }
    }

    public static final class RecipeViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public RecipeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface RecipeClickListener {
        void onRecipeClick(Recipe recipeTable);

        void onFavoriteClick(Recipe recipeTable, FloatingActionButton favBtn);
    }
}
