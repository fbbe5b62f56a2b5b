/*
 * Binds a list of HorizontalItem entries to pager cards. Each page is inflated from the pager item
 * layout. On bind, the title text comes from the item's toolbarTitle, and the card gets a
 * DelegatingClickListener built from the listener and that item. The view holder keeps no
 * references, so both child views are found again on every bind.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norrotra.chickenfryrecipe.R;
import items.HorizontalItem;

import java.util.List;

/**
 * Pages of the home pager, one card per top-recipes list; a click opens that list.
 */
public final class HorizontalPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<HorizontalItem> items;
    public ViewPagerClickListener viewPagerClick;

    public HorizontalPagerAdapter(Context context, List<HorizontalItem> items, ViewPagerClickListener viewPagerClick) {
        this.context = context;
        this.items = items;
        this.viewPagerClick = viewPagerClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.home_pager_item_layout, parent, false);
        return new PagerViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalItem item = items.get(position);
        // The title and card are looked up here because PagerViewHolder stores no child views.
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.pagerTitle)).setText(item.toolbarTitle);
        ((MaterialCardView) itemView.findViewById(R.id.pagerCard))
                .setOnClickListener(new DelegatingClickListener(viewPagerClick, item));
    }

    /**
     * Only wraps the inflated view; onBindViewHolder finds the children itself each time.
     */
    public static final class PagerViewHolder extends RecyclerView.ViewHolder {
        public PagerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ViewPagerClickListener {
        void onSortOptionSelected(HorizontalItem item);
    }
}
