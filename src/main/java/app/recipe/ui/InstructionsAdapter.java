/*
 * Shows FlagRecord steps through a ListAdapter; lists arrive via submitList, and the DiffUtil
 * callback from the constructor decides which rows changed. Each bind writes the step's count as
 * its number and its instruction as the text. Rows have no click handling.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotra.chickenfryrecipe.R;

import java.util.Objects;

import app.realm.model.FlagRecord;

/**
 * Adapter for the instruction rows of the recipe details screen: step number and text.
 */
public final class InstructionsAdapter extends ListAdapter<FlagRecord, RecyclerView.ViewHolder> {
    public Context context;

    public InstructionsAdapter(Context context) {
        // Steps are the same when their numbers match, and unchanged while their text is.
        super(new DiffUtil.ItemCallback<FlagRecord>() {
            @Override
            public boolean areItemsTheSame(FlagRecord oldItem, FlagRecord newItem) {
                // A step is keyed by its count, so two records with the same count are treated as
                // one row whose text may have changed. For example, if step 3's text is edited,
                // only that row is rebound rather than removed and reinserted.
                return Objects.equals(oldItem.getCount(), newItem.getCount());
            }

            @Override
            public boolean areContentsTheSame(FlagRecord oldItem, FlagRecord newItem) {
                return Objects.equals(oldItem.getInstruction(), newItem.getInstruction());
            }
        });
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.details_instruction_row, parent, false);
        return new InstructionsViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstructionsViewHolder viewHolder = (InstructionsViewHolder) holder;
        FlagRecord item = getItem(position);
        // The count is turned into text before setText; for example, a count of 3 shows as "3".
        viewHolder.stepNumber.setText(String.valueOf(item.getCount()));
        viewHolder.instructionText.setText(item.getInstruction());
    }

    public static final class InstructionsViewHolder extends RecyclerView.ViewHolder {
        public final TextView stepNumber;
        public final TextView instructionText;

        public InstructionsViewHolder(View itemView) {
            super(itemView);
            // Both views are found once when the row is created and reused on each rebind.
            stepNumber = itemView.findViewById(R.id.stepNumber);
            instructionText = itemView.findViewById(R.id.instructionText);
        }
    }
}
