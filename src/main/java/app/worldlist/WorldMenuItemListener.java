/*
 * Maps a menu item id to a WorldAction, then passes the world and the action to the adapter's
 * onAction callback.
 */
package app.worldlist;

import action.WorldAction;

import adapter.ItemAdapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.talmeno.chunkoid.R;

import world.WorldEntry;

/**
 * Turns a choice in a world card's menu into a WorldAction for that world and hands both to the
 * adapter's action callback.
 */
public final class WorldMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ItemAdapter host;
    public final WorldEntry world;

    public WorldMenuItemListener(ItemAdapter host, WorldEntry world) {
        this.host = host;
        this.world = world;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        WorldAction action;
        if (id == R.id.action_export_mcworld) {
            action = WorldAction.EXPORT_MCWORLD;
        } else if (id == R.id.action_export_zip) {
            action = WorldAction.EXPORT_ZIP;
        } else if (id == R.id.action_export_folder) {
            action = WorldAction.EXPORT_FOLDER;
        } else if (id == R.id.action_view_log) {
            action = WorldAction.VIEW_LOG;
        } else {
            // Any id not matched above falls through to DELETE.
            action = WorldAction.DELETE;
        }
        host.onAction.invoke(world, action);
        // Returning true marks the click as handled.
        return true;
    }
}
