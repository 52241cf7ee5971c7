/*
 * Binds each world in the list to a card that shows its name, platform and version, and an icon
 * read from the world folder. Each card's button gets an ActionClickListener2 holding the world
 * and this adapter. onAction is the callback supplied at construction.
 */
package adapter;

import activitytasks.ActionClickListener2;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ItemWorldCardBinding;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;

import world.WorldEntry;

/**
 * The worlds tab's list: one item_world_card per world. A card's menu button opens the world menu,
 * whose choice reaches onAction (the fragment's WorldActionHandler).
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final List<WorldEntry> worlds;
    /**
     * Called with (WorldEntry, WorldAction). WorldMenuItemListener invokes it through this field.
     */
    public final Function2 onAction;

    public ItemAdapter(List<WorldEntry> worlds, Function2 onAction) {
        this.worlds = worlds;
        this.onAction = onAction;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemWorldCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WorldEntry world = worlds.get(position);
        ItemWorldCardBinding binding = holder.binding;
        binding.tvWorldName.setText(world.name);
        // trim removes the gap when the version is empty, e.g. "Java " becomes "Java".
        binding.tvPlatformVersion.setText((world.platform + " " + world.version).trim());
        // Java worlds keep their icon in icon.png, Bedrock worlds in world_icon.jpeg.
        File icon = new File(world.path, "icon.png");
        // The Bedrock file name is tried only when icon.png is missing.
        if (!icon.isFile()) {
            icon = new File(world.path, "world_icon.jpeg");
        }
        if (icon.isFile()) {
            // A file BitmapFactory cannot decode yields null, which leaves the card with no image.
            binding.ivWorldIcon.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
        } else {
            // Set in both branches because holders are reused, so a recycled card never keeps
            // another world's icon.
            binding.ivWorldIcon.setImageResource(R.drawable.ic_world_default);
        }
        // A new listener is made on every bind, tying the button to the world now at this
        // position.
        binding.btnExport.setOnClickListener(new ActionClickListener2(binding.getRoot().getContext(), world, this, 1));
    }

    @Override
    public int getItemCount() {
        return worlds.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ItemWorldCardBinding binding;

        Holder(ItemWorldCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
