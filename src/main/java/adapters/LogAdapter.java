/*
 * Holds the pack converter's log lines in memory and shows one row per line, with the level's enum
 * name beside the text. add appends a line and notifies only the new row, so earlier rows are not
 * bound again.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeno.chunkoid.databinding.ItemLogBinding;

import java.util.ArrayList;
import java.util.List;

import status.StatusMessage;

/**
 * Rows of the pack converter's log: the level and the message of each StatusMessage.
 */
public final class LogAdapter extends RecyclerView.Adapter<LogAdapter.Holder> {
    public final List<StatusMessage> items = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemLogBinding binding;

        public Holder(ItemLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void add(StatusMessage message) {
        items.add(message);
        // The new row is the last one: size - 1, e.g. 0 for the first message.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StatusMessage message = items.get(position);
        // name() shows the constant as declared, such as ERROR.
        holder.binding.tvLogLevel.setText(message.level.name());
        holder.binding.tvLogMessage.setText(message.message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
