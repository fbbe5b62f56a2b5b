/*
 * Builds the scrolling recipe details screen as one RecyclerView whose rows are chosen by
 * position: a header, a nutrition panel, ingredients, instructions, tags, then category rows, with
 * an ad row at every fourth position. getItemCount and getItemViewType agree on that layout, and
 * each bind turns a row position back into an index into items by subtracting the ad rows before
 * it. Simple rows are filled directly, while list rows get a fresh inner adapter on their nested
 * RecyclerView. Clicks go to the listener fields set in the constructor, through
 * ActionClickListener, DelegatingClickListener and other listener classes.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Locale;

import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import app.model.Recipe;
import app.model.RecipeSection;
import util.CeilingUtils;

public final class RecipeDetailsAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Context for the ingredients and instructions layout managers and adapters and for loading ads;
   * the header, tags and category rows use their item view's context instead.
   */
  public Context context;

  /**
   * Passed to each IngredientsAdapter created during binding.
   */
  public IngredientsAdapter.IngredientClickListener itemClick;

  /**
   * Given to the tags row's TagAdapter and, through ActionClickListener kind 0, to that row's more
   * button, which calls onClearTags.
   */
  public TagAdapter.TagClickListener tagsClick;

  /**
   * Receives the section title when a category row's more button is tapped.
   */
  public MoreButtonListener moreButtonClick;

  /**
   * Handed to the RecipeAdapter built for each category row.
   */
  public RecipeAdapter.RecipeClickListener recipeClick;

  /**
   * Reached from the header's home button as onAddMyListClick, and also given to the favorite and
   * share button listeners together with the recipe.
   */
  public RecipeDetailsListener addMyListClick;

  public HorizontalAdapter.HorizontalClickListener horizontalClick;

  /**
   * Sections in the order the rows read them: the header and nutrition rows read their section's
   * recipe, the list rows read its ingredients, instructions, tags or recipes. Ad rows have no
   * entry here.
   */
  public List<RecipeSection> items;

  /**
   * View type codes. They are plain mutable fields that getItemViewType returns and that
   * onCreateViewHolder and onBindViewHolder compare against, so all three must see the same
   * values.
   */
  public int typeDetails = 1;

  public int typeNutrition = 2;

  public int typeIngredients = 3;

  public int typeInstructions = 4;

  public int typeTags = 5;

  public int typeCategory = 6;

  public final int typeAd = 7;

  // every adInterval-th row is an ad
  public final int adInterval = 4;


  /**
   * Branches on the holder's view type rather than on position, so each cast matches the holder
   * that onCreateViewHolder built for that type.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
     if (viewHolder.getItemViewType() == this.typeDetails) {
        DetailsFirstViewHolder detailsFirstViewHolder = (DetailsFirstViewHolder) viewHolder;
        // skip the ad rows that come before this position
        Recipe recipe = items.get(position - CeilingUtils.ceil(position / adInterval)).recipe;
        // Throws NullPointerException if the section carries no recipe; the checks on name, type,
        // image and calories below fail the same way.
        Intrinsics.checkNotNull(recipe);
        RecipeDetailsListener addMyListClick = this.addMyListClick;
        TextView nameView = (TextView) detailsFirstViewHolder.itemView.findViewById(R.id.recipeName);
        String name = recipe.getName();
        Intrinsics.checkNotNull(name);
        // Title-cases only the first character when it is lowercase, using the default locale, and
        // keeps the rest: "fried chicken" becomes "Fried chicken". An empty name is shown as is.
        if (name.length() > 0) {
           StringBuilder builder = new StringBuilder();
           char firstChar = name.charAt(0);
           String firstLetter;
           if (Character.isLowerCase(firstChar)) {
              Locale locale = Locale.getDefault();
              firstLetter = CharsKt.titlecase(firstChar, locale);
           } else {
              firstLetter = String.valueOf(firstChar);
           }

           StringBuilder nameBuilder = builder.append(firstLetter);
           String rest = name.substring(1);
           name = nameBuilder.append(rest).toString();
        }

        nameView.setText(name);
        TextView typeView = (TextView) detailsFirstViewHolder.itemView.findViewById(R.id.recipeType);
        String type = recipe.getType();
        Intrinsics.checkNotNull(type);
        // Same capitalisation as the name, so "main course" becomes "Main course".
        if (type.length() > 0) {
           StringBuilder builder = new StringBuilder();
           char firstChar = type.charAt(0);
           String firstLetter;
           if (Character.isLowerCase(firstChar)) {
              Locale locale = Locale.getDefault();
              firstLetter = CharsKt.titlecase(firstChar, locale);
           } else {
              firstLetter = String.valueOf(firstChar);
           }

           StringBuilder typeBuilder = builder.append(firstLetter);
           String rest = type.substring(1);
           type = typeBuilder.append(rest).toString();
        }

        typeView.setText(type);
        FloatingActionButton fabLike;
        // The icon shows the favorite state at bind time, ic_favorite when not a favorite and
        // ic_favorite_red when it is. The three button listeners set just after are new objects on
        // every bind, replacing those of whatever recipe a recycled row showed before; the home
        // button goes through ActionClickListener to onAddMyListClick.
        if (!recipe.isFavorite()) {
           fabLike = (FloatingActionButton) detailsFirstViewHolder.itemView.findViewById(R.id.favBtn);
           fabLike.setImageResource(R.drawable.ic_favorite);
        } else {
           fabLike = (FloatingActionButton) detailsFirstViewHolder.itemView.findViewById(R.id.favBtn);
           fabLike.setImageResource(R.drawable.ic_favorite_red);
        }

        ((FloatingActionButton) detailsFirstViewHolder.itemView.findViewById(R.id.favBtn)).setOnClickListener(new FavoriteClickListener(addMyListClick, recipe, detailsFirstViewHolder));
        ((ImageButton) detailsFirstViewHolder.itemView.findViewById(R.id.shareBtn)).setOnClickListener(new ShareClickListener(addMyListClick, recipe));
        ((ImageButton) detailsFirstViewHolder.itemView.findViewById(R.id.homeBtn)).setOnClickListener(new ActionClickListener(addMyListClick));
        Context context = detailsFirstViewHolder.itemView.getContext();
        String imageUrl = recipe.getImage();
        Intrinsics.checkNotNull(imageUrl);
        ImageView imageView = (ImageView) detailsFirstViewHolder.itemView.findViewById(R.id.native_icon_image);
        ImageLoader.load(context, imageUrl, imageView);
        ((TextView) detailsFirstViewHolder.itemView.findViewById(R.id.recipeTime)).setText(recipe.getTime());
        ((TextView) detailsFirstViewHolder.itemView.findViewById(R.id.recipeServe)).setText(recipe.getServings());
        TextView caloriesView = (TextView) detailsFirstViewHolder.itemView.findViewById(R.id.recipeCalories);
        Integer calories = recipe.getCalories();
        Intrinsics.checkNotNull(calories);
        // The calorie count is shown as a whole number with a unit, e.g. 250 becomes "250 Kcal".
        caloriesView.setText(calories.intValue() + " Kcal");
     } else if (viewHolder.getItemViewType() == this.typeNutrition) {
        NutritionViewHolder nutritionViewHolder = (NutritionViewHolder) viewHolder;
        // The nutrition row reads the recipe from its own section, not from the header's.
        Recipe recipe = items.get(position - CeilingUtils.ceil(position / adInterval)).recipe;
        Intrinsics.checkNotNull(recipe);
        String servings = recipe.getServings();
        Intrinsics.checkNotNull(servings);
        // The serving-size row is hidden when servings is an empty string. The
        // text below is still set either way.
        if (servings.length() == 0) {
           ((LinearLayout) nutritionViewHolder.itemView.findViewById(R.id.servingSizeLayout)).setVisibility(View.GONE);
        }

        TextView servingSizeView = (TextView) nutritionViewHolder.itemView.findViewById(R.id.servingSize);
        String servingSize = recipe.getServings();
        Intrinsics.checkNotNull(servingSize);
        servingSizeView.setText(servingSize);
        Double carbs = recipe.getCarbs();
        Intrinsics.checkNotNull(carbs);
        double carbsValue = carbs;
        Integer carbsCalories = recipe.getCalories();
        Intrinsics.checkNotNull(carbsCalories);
        // Percentages use 4 per gram for carbohydrates, proteins and fibers and 9 for fats, each
        // against the recipe's total calories: 30 g of carbs in a 400 calorie recipe gives 30 * 4
        // / 400 * 100 = 30.
        int carbPercent = nutritionViewHolder.percentOf(carbsValue, 4, carbsCalories.intValue());
        Double proteins = recipe.getProteins();
        Intrinsics.checkNotNull(proteins);
        double proteinsValue = proteins;
        Integer proteinsCalories = recipe.getCalories();
        Intrinsics.checkNotNull(proteinsCalories);
        int proteinPercent = nutritionViewHolder.percentOf(proteinsValue, 4, proteinsCalories.intValue());
        Double fibers = recipe.getFibers();
        Intrinsics.checkNotNull(fibers);
        double fibersValue = fibers;
        Integer fibersCalories = recipe.getCalories();
        Intrinsics.checkNotNull(fibersCalories);
        int fiberPercent = nutritionViewHolder.percentOf(fibersValue, 4, fibersCalories.intValue());
        Double fatsAmount = recipe.getFats();
        Intrinsics.checkNotNull(fatsAmount);
        double fatsValue = fatsAmount;
        Integer fatsCalories = recipe.getCalories();
        Intrinsics.checkNotNull(fatsCalories);
        int fatPercent = nutritionViewHolder.percentOf(fatsValue, 9, fatsCalories.intValue());
        // The amounts are shown through String.valueOf on the Double, so 12.0 reads "12.0"; the
        // truncated percentages fill both the percent text and the progress bars.
        TextView calorieAmountsView = (TextView) nutritionViewHolder.itemView.findViewById(R.id.calorieAmounts);
        Integer calories = recipe.getCalories();
        Intrinsics.checkNotNull(calories);
        calorieAmountsView.setText(String.valueOf(calories.intValue()));
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.carbsAmount)).setText(String.valueOf(recipe.getCarbs()));
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.carbsPercent)).setText(String.valueOf(carbPercent));
        ((ProgressBar) nutritionViewHolder.itemView.findViewById(R.id.carbsProgressBar)).setProgress(carbPercent);
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.proteinsAmount)).setText(String.valueOf(recipe.getProteins()));
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.proteinsPercent)).setText(String.valueOf(proteinPercent));
        ((ProgressBar) nutritionViewHolder.itemView.findViewById(R.id.proteinsProgressBar)).setProgress(proteinPercent);
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.fibersAmount)).setText(String.valueOf(recipe.getFibers()));
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.fibersPercent)).setText(String.valueOf(fiberPercent));
        ((ProgressBar) nutritionViewHolder.itemView.findViewById(R.id.fibersProgressBar)).setProgress(fiberPercent);
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.fatsAmount)).setText(String.valueOf(recipe.getFats()));
        ((TextView) nutritionViewHolder.itemView.findViewById(R.id.fatsPercent)).setText(String.valueOf(fatPercent));
        ((ProgressBar) nutritionViewHolder.itemView.findViewById(R.id.fatsProgressBar)).setProgress(fatPercent);
     } else {
        // Shared by the list row branches; the ad branch never assigns it because an ad row has no
        // section.
        RecipeSection sectionRecipeItemSection;
        if (viewHolder.getItemViewType() == this.typeIngredients) {
           IngredientsViewHolder ingredientsViewHolder = (IngredientsViewHolder) viewHolder;
           // position / adInterval is integer division before it reaches CeilingUtils.ceil; at
           // position 2 it gives 0, since no ad row comes before the ingredients.
           sectionRecipeItemSection = items.get(position - CeilingUtils.ceil(position / adInterval));
           ingredientsViewHolder.label.setText(sectionRecipeItemSection.title);
           // A new layout manager and IngredientsAdapter are made on every bind, so a recycled row
           // never keeps the previous section's adapter; turning nested scrolling off leaves
           // scrolling to the outer list.
           ingredientsViewHolder.horizontalRecycler.setHasFixedSize(true);
           ingredientsViewHolder.horizontalRecycler.setLayoutManager(new LinearLayoutManager(this.context));
           ingredientsViewHolder.horizontalRecycler.setNestedScrollingEnabled(false);
           IngredientsAdapter ingredientsAdapter = new IngredientsAdapter(this.context, this.itemClick);
           ingredientsAdapter.submitList(sectionRecipeItemSection.ingredients);
           ingredientsViewHolder.horizontalRecycler.setAdapter(ingredientsAdapter);
        } else if (viewHolder.getItemViewType() == this.typeInstructions) {
           InstructionsViewHolder instructionsViewHolder = (InstructionsViewHolder) viewHolder;
           // Instructions sit at position 4, right after the first ad row at 3; 4 / 4 gives 1, the
           // one ad row to skip.
           sectionRecipeItemSection = items.get(position - CeilingUtils.ceil(position / adInterval));
           instructionsViewHolder.label.setText(sectionRecipeItemSection.title);
           instructionsViewHolder.horizontalRecycler.setHasFixedSize(true);
           instructionsViewHolder.horizontalRecycler.setLayoutManager(new LinearLayoutManager(this.context));
           // Built without a click listener, unlike the ingredients adapter.
           InstructionsAdapter instructionsAdapter = new InstructionsAdapter(this.context);
           instructionsAdapter.submitList(sectionRecipeItemSection.instructions);
           instructionsViewHolder.horizontalRecycler.setAdapter(instructionsAdapter);
        } else if (viewHolder.getItemViewType() == this.typeTags) {
           TagsViewHolder tagsViewHolder = (TagsViewHolder) viewHolder;
           // Tags sit at position 5, where 5 / 4 also gives 1.
           sectionRecipeItemSection = items.get(position - CeilingUtils.ceil(position / adInterval));
           TagAdapter.TagClickListener tagsClick = this.tagsClick;
           tagsViewHolder.label.setText(sectionRecipeItemSection.title);
           tagsViewHolder.horizontalRecycler.setHasFixedSize(true);
           tagsViewHolder.horizontalRecycler.setNestedScrollingEnabled(false);
           // Tags flow left to right and wrap
           // onto new lines.
           FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(tagsViewHolder.itemView.getContext(), FlexDirection.ROW, FlexWrap.WRAP);
           flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
           tagsViewHolder.horizontalRecycler.setLayoutManager(flexboxLayoutManager);
           Context tagsContext = tagsViewHolder.itemView.getContext();
           // The TagAdapter is handed the same tagsClick that the more button below uses for
           // onClearTags.
           ListAdapter<String, RecyclerView.ViewHolder> tagAdapter = new TagAdapter(tagsContext, tagsClick);
           tagAdapter.submitList(sectionRecipeItemSection.tags);
           tagsViewHolder.moreButton.setOnClickListener(new ActionClickListener(tagsClick));
           tagsViewHolder.horizontalRecycler.setAdapter(tagAdapter);
        } else if (viewHolder.getItemViewType() == this.typeAd) {
           ((AdViewHolder) viewHolder).loadAd(this.context, R.layout.admob_native_ads_categories);
        } else {
           // Any view type not matched above lands here, which with getItemViewType means position
           // 6 and every later position that is not an ad.
           CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
           sectionRecipeItemSection = items.get(position - CeilingUtils.ceil(position / adInterval));
           MoreButtonListener moreButtonClick = this.moreButtonClick;
           RecipeAdapter.RecipeClickListener recipeClick = this.recipeClick;
           String title = sectionRecipeItemSection.title;
           String label = null;
           String cleanedTitle;
           // A null title gives a null label, which setText receives as is. Otherwise "Vegetarian"
           // is removed case-sensitively wherever it occurs, so "Vegetarian Soups" becomes "
           // Soups" and keeps its leading space, because a space is not lowercase and is left
           // untouched.
           if (title == null) {
              cleanedTitle = null;
           } else {
              cleanedTitle = StringsKt.replace(title, "Vegetarian", "", false);
           }

           if (cleanedTitle != null) {
              // Capitalises the first character as the header does; a title that was only
              // "Vegetarian" becomes empty and is shown empty.
              if (cleanedTitle.length() > 0) {
                 StringBuilder builder = new StringBuilder();
                 char firstChar = cleanedTitle.charAt(0);
                 String firstLetter;
                 if (Character.isLowerCase(firstChar)) {
                    Locale locale = Locale.getDefault();
                    firstLetter = CharsKt.titlecase(firstChar, locale);
                 } else {
                    firstLetter = String.valueOf(firstChar);
                 }

                 StringBuilder labelBuilder = builder.append(firstLetter);
                 String rest = cleanedTitle.substring(1);
                 label = labelBuilder.append(rest).toString();
              } else {
                 label = cleanedTitle;
              }
           }

           categoryViewHolder.label.setText(label);
           // Horizontal, not reversed: recipes in a category scroll sideways.
           LinearLayoutManager linearLayoutManager = new LinearLayoutManager(categoryViewHolder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
           categoryViewHolder.horizontalRecycler.setLayoutManager(linearLayoutManager);
           categoryViewHolder.horizontalRecycler.setHasFixedSize(true);
           categoryViewHolder.horizontalRecycler.setNestedScrollingEnabled(false);
           Context verticalContext = categoryViewHolder.itemView.getContext();
           // A new RecipeAdapter holding the section's recipes is set on each bind, using the item
           // view's context and recipeClick.
           RecipeAdapter recipeAdapter = new RecipeAdapter(verticalContext, recipeClick);
           recipeAdapter.setRecipes(sectionRecipeItemSection.recipes);
           categoryViewHolder.horizontalRecycler.setAdapter(recipeAdapter);
           // The more button passes the original section title, not the cleaned label, to
           // onCategorySelected.
           categoryViewHolder.moreButton.setOnClickListener(new DelegatingClickListener(moreButtonClick, sectionRecipeItemSection));
        }
     }

  }

  /**
   * Only stores its arguments; items is the caller's list itself, not a copy.
   */
  public RecipeDetailsAdapter(Context context,
                              List<RecipeSection> list,
                              int recipeId,
                              IngredientsAdapter.IngredientClickListener itemClick,
                              TagAdapter.TagClickListener tagsClick,
                              MoreButtonListener moreButtonClick,
                              RecipeAdapter.RecipeClickListener recipeClick,
                              RecipeDetailsListener addMyListClick,
                              HorizontalAdapter.HorizontalClickListener horizontalClick) {
    super();
    this.context = context;
    this.itemClick = itemClick;
    this.tagsClick = tagsClick;
    this.moreButtonClick = moreButtonClick;
    this.recipeClick = recipeClick;
    this.addMyListClick = addMyListClick;
    this.horizontalClick = horizontalClick;
    this.items = list;

  }

  @Override
  public int getItemCount() {
     int count;
     // An empty list yields zero rows, so no ad rows appear either. Otherwise an ad row follows
     // every adInterval - 1 sections except the last, e.g. 7 sections give 7 + 6 / 3 = 9 rows.
     if (this.items.size() > 0) {
        int size = this.items.size();
        // With one section the ad term is 0 / 3, so only the header row appears; four sections
        // give 4 + 3 / 3 = 5 rows, with the ad at position 3.
        count = size + CeilingUtils.ceil((this.items.size() - 1) / (adInterval - 1));
     } else {
        count = this.items.size();
     }

     return count;
  }

  /**
   * The ad rule is checked first, so positions 3, 7, 11 and so on are ads whatever section would
   * fall there. After that, 0 is the header, 1 nutrition, 2 ingredients, 4 instructions and 5
   * tags, and every other position is a category row; position 3 needs no section case because it
   * is always an ad.
   */
  @Override
  public int getItemViewType(int position) {
     return (position + 1) % this.adInterval == 0 ? this.typeAd : (position == 0 ? this.typeDetails : (position == 1 ? this.typeNutrition : (position == 2 ? this.typeIngredients : (position == 4 ? this.typeInstructions : (position == 5 ? this.typeTags : this.typeCategory)))));
  }

  /**
   * Ingredients and instructions rows inflate the same layout, and so do tags and category rows;
   * the separate holder classes are what let onBindViewHolder cast by view type. Views are
   * inflated with attachToRoot false because RecyclerView attaches them itself.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     RecyclerView.ViewHolder vh;
     View view;
     if (viewType == this.typeDetails) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_first_layout, parent, false);
        vh = new DetailsFirstViewHolder(view);
     } else if (viewType == this.typeNutrition) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_nutritions_layout2, parent, false);
        vh = new NutritionViewHolder(view);
     } else if (viewType == this.typeIngredients) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_details_ingre_instruc_layout, parent, false);
        vh = new IngredientsViewHolder(view);
     } else if (viewType == this.typeInstructions) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_details_ingre_instruc_layout, parent, false);
        vh = new InstructionsViewHolder(view);
     } else if (viewType == this.typeTags) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_vertical_custom_layout, parent, false);
        vh = new TagsViewHolder(view);
     } else if (viewType == this.typeAd) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad, parent, false);
        vh = new AdViewHolder(view);
     } else {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_vertical_custom_layout, parent, false);
        vh = new CategoryViewHolder(view);
     }

     return vh;
  }

  /**
   * Looks up the label, more button and nested list once per holder; Intrinsics.checkNotNull
   * throws NullPointerException if the inflated layout lacks rvLabel, btnMore or rvHorizontal.
   */
  public static final class TagsViewHolder
      extends RecyclerView.ViewHolder {
    public final TextView label;

    public final Button moreButton;

    public final RecyclerView horizontalRecycler;

    public TagsViewHolder(View itemView) {
       super(itemView);
       View labelView = itemView.findViewById(R.id.rvLabel);
       Intrinsics.checkNotNull(labelView);
       this.label = (TextView) labelView;
       View moreButtonView = itemView.findViewById(R.id.btnMore);
       Intrinsics.checkNotNull(moreButtonView);
       this.moreButton = (Button) moreButtonView;
       View recyclerView = itemView.findViewById(R.id.rvHorizontal);
       Intrinsics.checkNotNull(recyclerView);
       this.horizontalRecycler = (RecyclerView) recyclerView;
    }
  }

  /**
   * Keeps no view references, so binding looks up each child view with findViewById on every bind.
   */
  public static final class DetailsFirstViewHolder
      extends RecyclerView.ViewHolder {
    public DetailsFirstViewHolder(View itemView) {
       super(itemView);
    }
  }

  /**
   * Keeps no view references; binding looks its views up each time and uses percentOf for the
   * nutrient shares.
   */
  public static final class NutritionViewHolder
      extends RecyclerView.ViewHolder {
    public NutritionViewHolder(View itemView) {
       super(itemView);
    }

    // share of the total calories coming from a nutrient with the given calories per gram
    public final int percentOf(double value, int factor, double total) {
       // Divides in double and truncates toward zero in the cast: 10 g of fats at 9 per gram in a
       // 250 total gives 10 * 9 / 250 * 100 = 36. A total of 0 with a positive value divides to
       // infinity, which casts to Integer.MAX_VALUE, and 0 / 0 gives NaN, which casts to 0.
       return (int) (value * factor / total * 100);
    }
  }

  /**
   * Same label and nested list lookups as TagsViewHolder, without the more button.
   */
  public static final class IngredientsViewHolder
      extends RecyclerView.ViewHolder {
    public final TextView label;

    public final RecyclerView horizontalRecycler;

    public IngredientsViewHolder(View itemView) {
       super(itemView);
       View labelView = itemView.findViewById(R.id.rvLabel);
       Intrinsics.checkNotNull(labelView);
       this.label = (TextView) labelView;
       View recyclerView = itemView.findViewById(R.id.rvHorizontal);
       Intrinsics.checkNotNull(recyclerView);
       this.horizontalRecycler = (RecyclerView) recyclerView;
    }
  }

  /**
   * Identical lookups to IngredientsViewHolder on the same layout; only the view type and the bind
   * branch differ.
   */
  public static final class InstructionsViewHolder
      extends RecyclerView.ViewHolder {
    public final TextView label;

    public final RecyclerView horizontalRecycler;

    public InstructionsViewHolder(View itemView) {
       super(itemView);
       View labelView = itemView.findViewById(R.id.rvLabel);
       Intrinsics.checkNotNull(labelView);
       this.label = (TextView) labelView;
       View recyclerView = itemView.findViewById(R.id.rvHorizontal);
       Intrinsics.checkNotNull(recyclerView);
       this.horizontalRecycler = (RecyclerView) recyclerView;
    }
  }

  /**
   * Same three lookups as TagsViewHolder, on the same layout.
   */
  public static final class CategoryViewHolder
      extends RecyclerView.ViewHolder {
    public final TextView label;

    public final Button moreButton;

    public final RecyclerView horizontalRecycler;

    public CategoryViewHolder(View itemView) {
       super(itemView);
       View labelView = itemView.findViewById(R.id.rvLabel);
       Intrinsics.checkNotNull(labelView);
       this.label = (TextView) labelView;
       View moreButtonView = itemView.findViewById(R.id.btnMore);
       Intrinsics.checkNotNull(moreButtonView);
       this.moreButton = (Button) moreButtonView;
       View recyclerView = itemView.findViewById(R.id.rvHorizontal);
       Intrinsics.checkNotNull(recyclerView);
       this.horizontalRecycler = (RecyclerView) recyclerView;
    }
  }

  /**
   * Callbacks for the header row: onAddMyListClick is reached from the home button, while
   * FavoriteClickListener and ShareClickListener are built with this listener and the bound
   * recipe, and the favorite one also gets the row's holder.
   */
  public interface RecipeDetailsListener {
    void onAddMyListClick();

    void onShareClick(Recipe recipe);

    void onFavoriteClick(Recipe recipe,
         FloatingActionButton favButton);
  }
}
