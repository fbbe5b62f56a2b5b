package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.chip.Chip;

import java.util.Locale;
import java.util.Objects;

/**
 * Shows tag strings as chips reading "# " plus the uppercased tag, and forwards the original tag
 * string to TagClickListener on click. ListAdapter computes list changes with DiffUtil, treating
 * equal strings as both the same item and the same content.
 */
public final class TagAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
    public Context context;
    public TagClickListener tagsClick;

    public TagAdapter(Context context, TagClickListener tagsClick) {
        // Identity and content are both plain string equality, so a tag can only change by being
        // removed and added.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        this.context = context;
        this.tagsClick = tagsClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed in the constructor rather than the parent's.
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.recipe_tags_custom_layout, parent, false);
        return new TagViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        String tagName = getItem(position);
        TagClickListener tagsClick = this.tagsClick;
        Chip chip = viewHolder.chip;
        // "spicy" is shown as "# SPICY", while the click still reports "spicy".
        chip.setText("# " + tagName.toUpperCase(Locale.getDefault()));
        viewHolder.chip.setOnClickListener(v -> tagsClick.onTagClick(tagName));
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final Chip chip;

        public TagViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding reuses the chip without another search.
            chip = (Chip) itemView.findViewById(R.id.tag_text);
        }
    }

    public interface TagClickListener {
        void onTagClick(String tagName);

        void onClearTags();
    }
}
