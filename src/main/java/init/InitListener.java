package init;

import androidx.emoji2.text.EmojiCompat;

/** EmojiCompat.InitCallback; onFailed() without a cause. */
public abstract class InitListener extends EmojiCompat.InitCallback {
    public void onFailed() {
        onFailed(null);
    }
}
