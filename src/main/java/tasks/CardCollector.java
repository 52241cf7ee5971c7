package tasks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;

import java.util.ArrayList;

/**
 * Posted to the pack converter's root view (kind 3, the only kind used): collects its cards and,
 * when the custom wallpaper colours are on, gives them the custom card and text colours.
 */
public final class CardCollector implements Runnable {
    public final PackConverterActivity activity;
    public final View root;
    public final ArrayList<MaterialCardView> cards;

    public CardCollector(PackConverterActivity activity, View root, ArrayList<MaterialCardView> cards, int kind) {
        this.activity = activity;
        this.root = root;
        this.cards = cards;
    }

    @Override
    public final void run() {
        PackConverterActivity.collectCards(root, cards);
        if (!u1.a_2.P0(activity) || !u1.a_2.N0(activity)) {
            return;
        }
        Integer cardColor = u1.a_2.w0(activity);
        int textColor = u1.a_2.v0(activity);
        for (MaterialCardView card : cards) {
            if (cardColor != null) {
                card.setCardBackgroundColor(cardColor);
            }
            setTextColor(card, textColor);
        }
    }

    private static void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i), color);
            }
        }
    }
}
