/*
 * Binds a list of SyncStateRecord ingredient rows to inflated item views, grouping consecutive
 * rows that share a recipe name under one visible header. On each bind, the row's checked state
 * and its recipe's image come from a TypedDispatcher built around the Realm opened in the
 * constructor, not from the list entry itself. Clicks on the card, the delete button and the whole
 * row go to the IngredientClickListener given by the owner. The ingredients list starts empty, and
 * getItemCount and binding read whatever list is in that public field at the time.
 */
package app.recipe.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.CharsKt;
import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.recipe.ads.TypedDispatcher;
import app.realm.model.SyncStateRecord;
import image.ImageLoader;
import app.model.Recipe;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Adapter for the shopping list. A Realm instance is opened when the adapter is built and kept in
 * a field for its lifetime; the shopping screen closes it with its view.
 */
public final class IngredientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every click from bound rows; each bind copies it into a local first.
     */
    public IngredientClickListener ingredientsClick;
    /**
     * Rows in display order; header grouping only compares neighbours, so rows of one recipe must
     * sit next to each other to share a header.
     */
    public List<SyncStateRecord> ingredients;
    public Realm realmHelperInstance;
    public TypedDispatcher databaseHelper;

    public IngredientAdapter(IngredientClickListener ingredientsClick) {
        this.ingredientsClick = ingredientsClick;
        this.ingredients = new ArrayList<>();
        // Taken on the thread that builds the adapter; Realm instances stay tied to that thread,
        // so binding must run there too.
        realmHelperInstance = Realm.getDefaultInstance();
        // Every database lookup made during binding goes through this dispatcher.
        databaseHelper = new TypedDispatcher(Objects.requireNonNull(realmHelperInstance));
    }

    @Override
    public int getItemCount() {
        return ingredients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shopping_custom_layout, parent, false);
        return new IngredientViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IngredientViewHolder viewHolder = (IngredientViewHolder) holder;
        SyncStateRecord ingredientsTable = ingredients.get(position);
        // For recipe names A, A, B at positions 0 to 2, the header shows on 0 and 2 and is hidden
        // on 1; the VISIBLE branch resets recycled views that had it hidden.
        View itemView = viewHolder.itemView;
        // Only the first ingredient of each recipe shows the header
        if (position > 0 && Objects.equals(ingredientsTable.getRecipeName(),
                ingredients.get(position - 1).getRecipeName())) {
            ((ConstraintLayout) itemView.findViewById(R.id.header_layout2)).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) itemView.findViewById(R.id.header_layout2)).setVisibility(View.VISIBLE);
        }
        // Copied into locals so the lambdas below capture the values present at bind time.
        IngredientClickListener ingredientsClick = this.ingredientsClick;
        TypedDispatcher realmDatabaseHelper = Objects.requireNonNull(databaseHelper);

        ((MaterialCardView) itemView.findViewById(R.id.mainCard))
                .setOnClickListener(v -> ingredientsClick.onIngredientClick(ingredientsTable));
        ((FloatingActionButton) itemView.findViewById(R.id.favBtn))
                .setOnClickListener(v -> ingredientsClick.onIngredientDeleteClick(ingredientsTable));

        // Looks the record up again by id, so the check mark reflects the stored state rather than
        // the possibly stale list entry; a null id throws here.
        SyncStateRecord ingredientStatus =
                realmDatabaseHelper.findById(Objects.requireNonNull(ingredientsTable.getId()));
        Boolean checked = ingredientStatus == null ? null : ingredientStatus.getChecked();
        // A missing record or a null checked flag throws. Unchecked rows get paint flags 0, which
        // clears strike-through, and bold text. Checked rows get strike-through and italic.
        if (!Objects.requireNonNull(checked)) {
            ((CheckBox) itemView.findViewById(R.id.checkBox)).setChecked(false);
            ((TextView) itemView.findViewById(R.id.ingredientText)).setPaintFlags(0);
            ((TextView) itemView.findViewById(R.id.ingredientText)).setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        } else {
            ((CheckBox) itemView.findViewById(R.id.checkBox)).setChecked(true);
            ((TextView) itemView.findViewById(R.id.ingredientText)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) itemView.findViewById(R.id.ingredientText)).setTypeface(Typeface.DEFAULT_BOLD, Typeface.ITALIC);
        }
        // Clicks on the whole row go to a FavoriteClickListener built from the listener, this
        // record and the holder, apart from the card's own handler.
        itemView.setOnClickListener(new FavoriteClickListener(ingredientsClick, ingredientsTable, viewHolder));

        ((TextView) itemView.findViewById(R.id.ingredientText)).setText(ingredientsTable.getIngredient());

        // Show the recipe name with its first letter in title case
        String recipeName = Objects.requireNonNull(ingredientsTable.getRecipeName());
        // An empty name is shown as is. For "chicken fry" the lowercase 'c' becomes "C", giving
        // "Chicken fry"; a name that already starts with a capital or a non-letter keeps its first
        // character.
        if (recipeName.length() > 0) {
            char first = recipeName.charAt(0);
            String firstText;
            if (Character.isLowerCase(first)) {
                firstText = CharsKt.titlecase(first, Locale.getDefault());
            } else {
                firstText = String.valueOf(first);
            }
            recipeName = firstText + recipeName.substring(1);
        }
        ((TextView) itemView.findViewById(R.id.recipeName)).setText(recipeName);

        Context context = itemView.getContext();
        // The image comes from the recipe found by the row's recipe id; a missing recipe or a null
        // image throws before any load starts.
        Recipe recipe = realmDatabaseHelper.findRecipeByRecipeId(ingredientsTable.getRecipeId());
        String imageUrl = recipe == null ? null : recipe.getImage();
        Objects.requireNonNull(imageUrl);
        ImageView recipeImage = (ImageView) itemView.findViewById(R.id.recipeImage);
        ImageLoader.load(context, imageUrl, recipeImage);
    }

    public static final class IngredientViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public IngredientViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface IngredientClickListener {
        void onIngredientClick(SyncStateRecord ingredient);

        void onIngredientDeleteClick(SyncStateRecord ingredient);

        void onIngredientCheck(SyncStateRecord ingredient, TextView ingredientText, CheckBox checkBox);
    }
}
