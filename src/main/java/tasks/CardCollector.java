/*
 * Recolours a screen's material cards and the text inside them with the stored custom container
 * colours, and puts the theme's colours back when those are turned off. The first run fills the
 * shared card list from the root view. Every run records each card's and each text's original
 * colour once, in themeColors, before overwriting it. Because the originals are kept per instance,
 * only the same collector posted again can restore them; a new instance has no originals and
 * leaves the cards alone when the colours are off.
 */
package tasks;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted to a screen's root view (kind 3, the only kind used; the pack converter and the settings
 * screen): collects its cards and, when the custom wallpaper colours are on, gives them the custom
 * card and text colours. Run again with the colours off, it puts the theme's colours back.
 */
public final class CardCollector implements Runnable {
    public final Activity activity;
    public final View root;
    public final ArrayList<MaterialCardView> cards;
    /** The theme's colours of each card and text that was given a custom one. */
    private final HashMap<View, ColorStateList> themeColors = new HashMap<>();

    public CardCollector(Activity activity, View root, ArrayList<MaterialCardView> cards, int kind) {
        this.activity = activity;
        this.root = root;
        this.cards = cards;
    }

    @Override
    public final void run() {
        // Collected only once; the list is kept, so later runs do not search the views again.
        if (cards.isEmpty()) {
            PackConverterActivity.collectCards(root, cards);
        }
        boolean custom = u1.CustomLook.isCustomBackgroundEnabled(activity) && u1.CustomLook.isExtractColorEnabled(activity);
        // Colours off and nothing changed yet: there is nothing to restore.
        if (!custom && themeColors.isEmpty()) {
            return;
        }
        // When custom is on but no container colour is stored, cardColor is null and the cards get
        // their theme colour back instead.
        Integer cardColor = custom ? u1.CustomLook.getContainerColor(activity) : null;
        ColorStateList textColor = custom ? ColorStateList.valueOf(u1.CustomLook.getOnContainerColor(activity)) : null;
        for (MaterialCardView card : cards) {
            // putIfAbsent keeps the first value seen, the theme's colour; otherwise a second run
            // would store the custom colour as the original.
            themeColors.putIfAbsent(card, card.getCardBackgroundColor());
            card.setCardBackgroundColor(cardColor != null ? ColorStateList.valueOf(cardColor) : themeColors.get(card));
            setTextColor(card, textColor);
        }
    }

    private void setTextColor(View view, ColorStateList color) {
        // Only TextViews are recoloured; ViewGroups are walked recursively so texts at any depth
        // are reached, and other views are left as they are.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            themeColors.putIfAbsent(text, text.getTextColors());
            text.setTextColor(color != null ? color : themeColors.get(text));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i), color);
            }
        }
    }
}
