/*
 * Runs one of three unrelated click actions, chosen by the action index given at construction. The
 * three Object fields are cast to different types for each action. For 0 they are a Ref.ObjectRef
 * holding the picked version text, a MainActivity and a dialog. For 1 they are a Context, a
 * WorldEntry and an ItemAdapter. For any other value they are a BottomSheetDialog, a
 * GameListFragment and a GameInfo. Action 0 turns the chosen version label into a target-version
 * key on MainActivity, action 1 opens a per-world popup menu, and any other value launches an
 * installed game's package.
 */
package activitytasks;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.talmeno.chunkoid.databinding.ActivityMainBinding;
import com.talmeno.chunkoid.ui.activity.MainActivity;

import java.io.File;

import world.WorldEntry;
import app.wallpaper.MessagePopup;
import adapter.ItemAdapter;
import app.worldlist.WorldMenuItemListener;
import app.worlds.GameInfo;
import app.worlds.GameListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * All four fields are final, so one instance always performs the same action on the same objects,
 * and each combination needs its own instance.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The fields are untyped so one class can serve every action, and their meaning depends on
     * action. The casts in onClick show what first, second and third must hold for each case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own cases, and every other value,
     * negative ones included, takes the default game-launch branch.
     */
    public final int action;

    /**
     * Stores the arguments without any checks, so null or mistyped objects only surface when the
     * view is clicked, through the casts and the Intrinsics checks.
     */
    public ActionClickListener2(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        final int i = this.action;
        // Only action 1 reads this flag. It starts true and is cleared there when the world's log
        // file is missing.
        boolean visible = true;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Ref.ObjectRef selectedVersion = (Ref.ObjectRef)first;
                // The cast order must match how the listener was built: first is the version
                // holder, second the activity, third the dialog. A mismatch throws
                // ClassCastException here, at click time.
                MainActivity activity = (MainActivity)second;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AppCompatDialog)third;
                // Each check throws NullPointerException with the given name if its object is
                // null, and this happens before any dialog or activity state is touched.
                Intrinsics.checkNotNullParameter(selectedVersion, "$selectedVersion");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The element is read as a CharSequence for the empty test and later cast to
                // String. The holder must therefore contain a String or null, because any other
                // non-empty CharSequence passes this test and then fails the cast.
                CharSequence selectedText = (CharSequence)selectedVersion.element;
                // A null or empty selection shows a message and leaves the dialog open so the user
                // can pick again. Nothing on the activity changes in that case.
                if (selectedText == null || selectedText.length() == 0) {
                    String message = activity.getString(2131820730);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    MessagePopup.show(activity, message, true);
                } else {
                    // The dialog is dismissed before any work. The rest of this branch only
                    // updates activity fields and the label, so the dialog closes even if a later
                    // step throws.
                    dialog.dismiss();
                    String versionName = (String)selectedVersion.element;
                    Intrinsics.checkNotNull(versionName);
                    // The full name is stored with its edition prefix. Only the stripped number
                    // below is used for matching.
                    activity.selectedVersionName = versionName;
                    // Each replace removes every occurrence, case-sensitively, and not just a
                    // leading one. For example, "Java 1.20" becomes "1.20" and "Bedrock 1.21.0"
                    // becomes "1.21.0".
                    String versionNumber = StringsKt.replace(StringsKt.replace(versionName, "Java ", "", false), "Bedrock ", "", false);
                    // The edition is decided by a case-sensitive prefix test on "Java" alone, with
                    // no space. Any name that does not start with it goes down the Bedrock chain,
                    // whether or not it had a "Bedrock " prefix.
                    boolean isJava = StringsKt.startsWith(versionName, "Java", false);
                    // Unknown Java versions fall back to JAVA_1_21_11, unknown Bedrock versions to BEDROCK_R21_130
                    String target;
                    // Each branch fetches a string resource and compares it with equals, from top
                    // to bottom, and the first exact match wins. A selection near the end of the
                    // list costs one getString call for every earlier branch.
                    if (isJava) {
                        // Matching is exact, so a stripped number with extra spaces or different
                        // letter case misses every branch and lands on the fallback.
                        if (Intrinsics.areEqual(versionNumber, activity.getString(2131820818))) {
                            target = "JAVA_1_8_8";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820819))) {
                            target = "JAVA_1_9";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820820))) {
                            target = "JAVA_1_9_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820821))) {
                            target = "JAVA_1_9_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820822))) {
                            target = "JAVA_1_9_3";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820763))) {
                            target = "JAVA_1_10";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820764))) {
                            target = "JAVA_1_10_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820765))) {
                            target = "JAVA_1_10_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820766))) {
                            target = "JAVA_1_11";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820767))) {
                            target = "JAVA_1_11_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820768))) {
                            target = "JAVA_1_11_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820769))) {
                            target = "JAVA_1_12";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820770))) {
                            target = "JAVA_1_12_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820771))) {
                            target = "JAVA_1_12_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820772))) {
                            target = "JAVA_1_13";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820773))) {
                            target = "JAVA_1_13_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820774))) {
                            target = "JAVA_1_13_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820775))) {
                            target = "JAVA_1_14";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820776))) {
                            target = "JAVA_1_14_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820777))) {
                            target = "JAVA_1_14_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820778))) {
                            target = "JAVA_1_14_3";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820779))) {
                            target = "JAVA_1_14_4";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820780))) {
                            target = "JAVA_1_15";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820781))) {
                            target = "JAVA_1_15_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820782))) {
                            target = "JAVA_1_15_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820783))) {
                            target = "JAVA_1_16";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820784))) {
                            target = "JAVA_1_16_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820785))) {
                            target = "JAVA_1_16_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820786))) {
                            target = "JAVA_1_16_3";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820787))) {
                            target = "JAVA_1_16_4";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820788))) {
                            target = "JAVA_1_16_5";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820789))) {
                            target = "JAVA_1_17";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820790))) {
                            target = "JAVA_1_17_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820791))) {
                            target = "JAVA_1_18";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820792))) {
                            target = "JAVA_1_18_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820793))) {
                            target = "JAVA_1_18_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820794))) {
                            target = "JAVA_1_19";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820795))) {
                            target = "JAVA_1_19_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820796))) {
                            target = "JAVA_1_19_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820797))) {
                            target = "JAVA_1_19_3";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820798))) {
                            target = "JAVA_1_19_4";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820799))) {
                            target = "JAVA_1_20";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820800))) {
                            target = "JAVA_1_20_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820801))) {
                            target = "JAVA_1_20_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820802))) {
                            target = "JAVA_1_20_3";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820803))) {
                            target = "JAVA_1_20_4";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820804))) {
                            target = "JAVA_1_20_5";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820805))) {
                            target = "JAVA_1_20_6";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820806))) {
                            target = "JAVA_1_21";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820807))) {
                            // This branch and the JAVA_1_21_2 to JAVA_1_21_9 branches after it are
                            // not checked in resource ID order. Order only matters if two of these
                            // resources hold the same text, because the earlier branch would then
                            // always win.
                            target = "JAVA_1_21_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820810))) {
                            target = "JAVA_1_21_2";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820811))) {
                            target = "JAVA_1_21_3";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820812))) {
                            target = "JAVA_1_21_4";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820813))) {
                            target = "JAVA_1_21_5";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820814))) {
                            target = "JAVA_1_21_6";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820815))) {
                            target = "JAVA_1_21_7";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820816))) {
                            target = "JAVA_1_21_8";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820817))) {
                            target = "JAVA_1_21_9";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820808))) {
                            target = "JAVA_1_21_10";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820809))) {
                            target = "JAVA_1_21_11";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820823))) {
                            target = "JAVA_26_1";
                        } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820824))) {
                            target = "JAVA_26_2";
                        } else {
                            target = "JAVA_1_21_11";
                        }
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820589))) {
                        target = "BEDROCK_R12";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820590))) {
                        target = "BEDROCK_R13";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820591))) {
                        target = "BEDROCK_R14";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820592))) {
                        target = "BEDROCK_R14_1";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820593))) {
                        target = "BEDROCK_R14_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820594))) {
                        target = "BEDROCK_R14_30";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820595))) {
                        target = "BEDROCK_R14_60";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820596))) {
                        target = "BEDROCK_R16";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820598))) {
                        target = "BEDROCK_R16_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820597))) {
                        target = "BEDROCK_R16_100";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820599))) {
                        target = "BEDROCK_R16_200";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820600))) {
                        target = "BEDROCK_R16_210";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820601))) {
                        target = "BEDROCK_R16_220";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820602))) {
                        target = "BEDROCK_R17";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820603))) {
                        target = "BEDROCK_R17_10";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820604))) {
                        target = "BEDROCK_R17_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820605))) {
                        target = "BEDROCK_R17_30";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820606))) {
                        target = "BEDROCK_R17_40";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820607))) {
                        target = "BEDROCK_R18";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820608))) {
                        target = "BEDROCK_R18_10";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820609))) {
                        target = "BEDROCK_R18_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820610))) {
                        target = "BEDROCK_R18_30";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820611))) {
                        target = "BEDROCK_R19";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820612))) {
                        target = "BEDROCK_R19_10";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820613))) {
                        target = "BEDROCK_R19_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820614))) {
                        target = "BEDROCK_R19_30";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820615))) {
                        target = "BEDROCK_R19_40";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820616))) {
                        target = "BEDROCK_R19_50";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820617))) {
                        target = "BEDROCK_R19_60";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820618))) {
                        target = "BEDROCK_R19_70";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820619))) {
                        target = "BEDROCK_R19_80";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820620))) {
                        target = "BEDROCK_R20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820621))) {
                        target = "BEDROCK_R20_10";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820622))) {
                        target = "BEDROCK_R20_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820623))) {
                        target = "BEDROCK_R20_30";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820624))) {
                        target = "BEDROCK_R20_40";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820625))) {
                        target = "BEDROCK_R20_50";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820626))) {
                        target = "BEDROCK_R20_60";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820627))) {
                        target = "BEDROCK_R20_70";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820628))) {
                        target = "BEDROCK_R20_80";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820629))) {
                        target = "BEDROCK_R21";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820634))) {
                        target = "BEDROCK_R21_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820635))) {
                        target = "BEDROCK_R21_30";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820636))) {
                        target = "BEDROCK_R21_40";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820637))) {
                        target = "BEDROCK_R21_50";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820638))) {
                        target = "BEDROCK_R21_60";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820639))) {
                        target = "BEDROCK_R21_70";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820640))) {
                        target = "BEDROCK_R21_80";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820641))) {
                        target = "BEDROCK_R21_90";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820630))) {
                        target = "BEDROCK_R21_100";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820631))) {
                        target = "BEDROCK_R21_110";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820632))) {
                        target = "BEDROCK_R21_120";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820633))) {
                        target = "BEDROCK_R21_130";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820642))) {
                        target = "BEDROCK_R26";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820643))) {
                        target = "BEDROCK_R26_10";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820644))) {
                        target = "BEDROCK_R26_20";
                    } else if (Intrinsics.areEqual(versionNumber, activity.getString(2131820645))) {
                        target = "BEDROCK_R26_30";
                    } else {
                        target = "BEDROCK_R21_130";
                    }
                    // targetVersion receives a plain string key, so any key added to the chain
                    // must be spelled exactly as the code that reads targetVersion expects. The
                    // compiler cannot check these literals.
                    activity.targetVersion = target;
                    // This repeats the Java prefix test to choose the edition label resource, so
                    // the edition label and the key's edition always agree.
                    String editionName = activity.getString(StringsKt.startsWith(versionName, "Java", false) ? 2131820825 : 2131820646);
                    Intrinsics.checkNotNull(editionName);
                    // This recomputes the same stripped text as versionNumber, so the two are
                    // always equal.
                    String versionLabel = StringsKt.replace(StringsKt.replace(versionName, "Java ", "", false), "Bedrock ", "", false);
                    ActivityMainBinding activityMainBinding = activity.binding;
                    // If binding was never assigned, this throws an
                    // UninitializedPropertyAccessException naming binding. The label update is
                    // never skipped silently, and the following throw is never reached.
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label is "转换为 " plus the edition name, a space and the stripped number.
                    // For example, edition text E with number "1.20" gives "转换为 E 1.20".
                    activityMainBinding.tvTargetVersion.setText("转换为 " + editionName + " " + versionLabel);
                    // This is called last, after selectedVersionName, targetVersion and the label
                    // are all updated, so the callback sees the complete new selection.
                    activity.onTargetVersionChanged();
                }
                break;
            case 1:
                // context is not null-checked here, unlike world and host. The casts must still
                // follow the order context, world, adapter.
                Context context = (Context)first;
                WorldEntry world = (WorldEntry)second;
                ItemAdapter host = (ItemAdapter)third;
                Intrinsics.checkNotNullParameter(world, "$world");
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The popup is anchored to the clicked view v, so it opens next to whichever row
                // was tapped.
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.getMenuInflater().inflate(2131623937, popupMenu.getMenu());
                // The log file is looked up directly inside world.path on every click, so a log
                // written since the menu last opened is picked up.
                File file = new File(world.path, "converse_log.txt");
                // findItem returns null if the inflated menu lacks this ID, so the menu resource
                // must contain both item IDs used in this branch.
                MenuItem item = popupMenu.getMenu().findItem(2131296329);
                // The item stays visible only when the path exists and is a regular file. A
                // directory with that name hides the item too.
                if (!file.exists() || !file.isFile()) {
                    visible = false;
                }
                item.setVisible(visible);
                // Item clicks go to WorldMenuItemListener with this adapter and this world, so
                // whatever action is picked applies to the tapped row's world.
                popupMenu.setOnMenuItemClickListener(new WorldMenuItemListener(host, world));
                MenuItem coloredItem = popupMenu.getMenu().findItem(2131296317);
                // One ForegroundColorSpan covers the whole title, from index 0 to its length. It
                // uses a color resolved through the context and replaces the title the menu
                // resource gave this item.
                SpannableString coloredTitle = new SpannableString(context.getString(2131820717));
                coloredTitle.setSpan(new ForegroundColorSpan(context.getColor(2131034866)), 0, coloredTitle.length(), 18);
                coloredItem.setTitle(coloredTitle);
                // Gravity is set and the menu is shown only after every item change, so the popup
                // appears in its final state.
                popupMenu.setGravity(8388661);
                popupMenu.show();
                break;
            default:
                // The casts follow the order sheet, fragment, game. All three are null-checked
                // before the sheet is dismissed.
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog)first;
                GameListFragment fragment = (GameListFragment)second;
                GameInfo game = (GameInfo)third;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(game, "$game");
                // The sheet is dismissed before the launch attempt, so it closes whether the
                // launch succeeds, finds no intent or throws.
                bottomSheetDialog.dismiss();
                String packageName = game.packageName;
                try {
                    // getLaunchIntentForPackage returns null when the package has no launch
                    // intent, for example when it is not installed. That case shows a message
                    // instead of throwing.
                    Intent launchIntentForPackage = fragment.requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(268435456);
                        fragment.startActivity(launchIntentForPackage);
                    } else {
                        Context fragmentContext = fragment.requireContext();
                        String errorText = fragment.getString(2131820583);
                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                        MessagePopup.show(fragmentContext, errorText, true);
                    }
                    // This break ends the switch after a successful launch or after the
                    // null-intent message, so the catch block runs only when something inside the
                    // try throws.
                    break;
                } catch (Exception e) {
                    Context errorContext = fragment.requireContext();
                    String errorPrefix = fragment.getString(2131820848);
                    MessagePopup.show(errorContext, errorPrefix + ": " + e.getMessage(), true);
                }
                break;
        }
    }
}
