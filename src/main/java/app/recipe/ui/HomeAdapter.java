/*
 * Builds the home screen as a vertical list of sections, each drawing its content in a nested
 * horizontal RecyclerView. getItemViewType maps each section's label to one of four types.
 * onCreateViewHolder picks the nested layout manager for that type once. onBindViewHolder installs
 * a fresh inner adapter and rewires the "more" button on every bind. Clicks inside rows reach the
 * listeners handed to the inner adapters. The "more" buttons go to headerClick for tags and to
 * moreButtonClick for the other non-pager rows.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Recipe;
import app.model.SectionWithItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.norrotra.chickenfryrecipe.R;
import items.HorizontalItem;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter for the home screen: one row per section, chosen by the section label. "ViewPager" is
 * the top-recipes pager, "Tags" and "Categories" are chip rows, every other section is a
 * horizontal recipe strip.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SectionWithItems> items;
    public RecipeAdapter.RecipeClickListener recipeClick;
    public MoreButtonListener moreButtonClick;
    public TagAdapter.TagClickListener tagsClick;
    public HorizontalPagerAdapter.ViewPagerClickListener viewPagerClick;
    public HorizontalAdapter.HorizontalClickListener horizontalClick;
    public HeaderAdapter.HeaderClickListener headerClick;

    /**
     * These are compared against getItemViewType. RecyclerView pools holders per view type, so a
     * holder made for one type is only rebound for that type, and the layout manager chosen at
     * creation stays right.
     */
    public final int typePager = 0;
    public final int typeTags = 1;
    public final int typeCategories = 2;
    public final int typeRecipes = 3;

    // Level field and title of each top-recipes list; the titles are the ones that screen matches.
    public static final List<HorizontalItem> pagerItems = Arrays.asList(
            new HorizontalItem("fatLevel", "20 ZERO FAT Recipes"),
            new HorizontalItem("proteinLevel", "20 Low PROTEIN Recipes"),
            new HorizontalItem("carbLevel", "20 Low CARB Recipes"),
            new HorizontalItem("proteinLevel", "20 High PROTEIN Recipes"),
            new HorizontalItem("calorieLevel", "10 Low CALORIE Recipes"),
            new HorizontalItem("fiberLevel", "10 High FIBER Recipes"));

    public HomeAdapter(Context context,
                       List<SectionWithItems> items,
                       RecipeAdapter.RecipeClickListener recipeClick,
                       MoreButtonListener moreButtonClick,
                       TagAdapter.TagClickListener tagsClick,
                       HorizontalPagerAdapter.ViewPagerClickListener viewPagerClick,
                       HorizontalAdapter.HorizontalClickListener horizontalClick,
                       HeaderAdapter.HeaderClickListener headerClick,
                       SortAdapter.SortClickListener sortClick) {
        this.context = context;
        this.items = items;
        this.recipeClick = recipeClick;
        this.moreButtonClick = moreButtonClick;
        this.tagsClick = tagsClick;
        this.viewPagerClick = viewPagerClick;
        this.horizontalClick = horizontalClick;
        this.headerClick = headerClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Labels are compared exactly and case-sensitively; for example "Recent views" and
        // "Recommended" both fall through to typeRecipes.
        String label = items.get(position).sectionLabel;
        return label.equals("ViewPager") ? typePager
                : (label.equals("Tags") ? typeTags : (label.equals("Categories") ? typeCategories : typeRecipes));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_vertical_custom_layout, parent, false);
        SectionViewHolder vh = new SectionViewHolder(view);
        vh.horizontalRecycler.setNestedScrollingEnabled(false);
        // Tags and categories share the wrapping chip layout. Every other type, the pager
        // included, gets a single horizontal line.
        if (viewType == typeTags || viewType == typeCategories) {
            // Chips flow left to right and wrap onto new lines.
            vh.horizontalRecycler.setLayoutManager(new FlexboxLayoutManager(view.getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        } else {
            vh.horizontalRecycler.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        if (viewType == typePager) {
            // One page at a time, without a label or "more" button.
            new PagerSnapHelper().attachToRecyclerView(vh.horizontalRecycler);
            vh.label.setVisibility(View.GONE);
            vh.moreButton.setVisibility(View.GONE);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        // The listeners are copied to locals that the "more" lambdas capture.
        SectionWithItems section = items.get(position);
        MoreButtonListener moreButtonClick = this.moreButtonClick;
        HeaderAdapter.HeaderClickListener headerClick = this.headerClick;
        // The label is set even on pager rows, where onCreateViewHolder has already hidden it.
        viewHolder.label.setText(section.sectionLabel);
        int viewType = holder.getItemViewType();
        if (viewType == typePager) {
            // The pager ignores the section's own data and always shows the six fixed pagerItems
            // entries. It sets no "more" listener, since that button stays hidden.
            viewHolder.horizontalRecycler.setAdapter(new HorizontalPagerAdapter(context, pagerItems, viewPagerClick));
        } else if (viewType == typeTags) {
            TagAdapter tagAdapter = new TagAdapter(context, tagsClick);
            // Tag names go in through submitList, while the other inner adapters take their data
            // in the constructor or through setRecipes.
            tagAdapter.submitList(section.tagNames);
            viewHolder.horizontalRecycler.setAdapter(tagAdapter);
            // The tags row's "more" opens the screen with every tag.
            viewHolder.moreButton.setOnClickListener(v -> headerClick.onTagsClick());
        } else {
            if (viewType == typeCategories) {
                viewHolder.horizontalRecycler.setAdapter(new HorizontalAdapter(context, section.categories, horizontalClick));
            } else {
                // A recipe strip's list depends on its label: "Recent views" reads recentViews,
                // "Recommended" reads recommended, and any other label reads recipes.
                List<Recipe> recipes = section.sectionLabel.equals("Recent views") ? section.recentViews
                        : (section.sectionLabel.equals("Recommended") ? section.recommended : section.recipes);
                // A new inner adapter is made on every bind, so a recycled row never keeps the
                // previous section's items.
                RecipeAdapter recipeAdapter = new RecipeAdapter(context, recipeClick);
                recipeAdapter.setRecipes(recipes);
                viewHolder.horizontalRecycler.setAdapter(recipeAdapter);
            }
            // Only the label is passed on, as the category the result list shows.
            viewHolder.moreButton.setOnClickListener(v -> moreButtonClick.onCategorySelected(section.sectionLabel));
        }
    }

    /**
     * Caches the three views of main_vertical_custom_layout that every section type uses.
     */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final Button moreButton;
        public final RecyclerView horizontalRecycler;

        public SectionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.rvLabel);
            moreButton = itemView.findViewById(R.id.btnMore);
            horizontalRecycler = itemView.findViewById(R.id.rvHorizontal);
        }
    }
}
