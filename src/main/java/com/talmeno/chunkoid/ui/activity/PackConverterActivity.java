/*
 * Hosts a resource-pack conversion screen: the user picks a folder, chooses a conversion
 * direction, starts a conversion and exports a compressed result, while status lines collect in a
 * scrolling log. Clicks go to ButtonClickListener objects and picker results go to ResultCallback
 * objects; each gets this activity and its own integer index. The current direction lives in a
 * field that updateDirection rewrites and repaints, and onResume reapplies it. The "input" and
 * "output" folders under the app's files directory are removed when the activity is destroyed.
 */
package com.talmeno.chunkoid.ui.activity;

import adapters.LogAdapter;

import C1.f_2;

import androidx.documentfile.provider.DocumentFile;

import tasks.CardCollector;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.color.MaterialColors;
import com.talmeno.chunkoid.databinding.ActivityPackConverterBinding;
import com.google.android.material.card.MaterialCardView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import activitytasks.ButtonClickListener;
import activitytasks.ResultCallback;

import status.StatusLevel;
import status.StatusMessage;

import conversion.PackConversionState;

public final class PackConverterActivity extends AppCompatActivity {

    public ActivityPackConverterBinding binding;

    public LogAdapter logAdapter;
    public String selectedPackPath;
    public DocumentFile selectedDocument;
    public PackConversionState exportDirection;

    public final ActivityResultLauncher<Uri> pickLauncher;
    public final ActivityResultLauncher<String> saveLauncher;

    /**
     * Starts as JAVA_TO_BEDROCK, so the first onResume highlights that button.
     */
    public PackConversionState direction = PackConversionState.JAVA_TO_BEDROCK;

    public PackConverterActivity() {
        pickLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                new ResultCallback(this, 0)
        );
        saveLauncher = registerForActivityResult(
                new ActivityResultContracts.CreateDocument("*/*"),
                new ResultCallback(this, 1)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPackConverterBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        logAdapter = new LogAdapter();

        RecyclerView recyclerLogs = binding.recyclerLogs;
        recyclerLogs.setLayoutManager(new LinearLayoutManager(this));

        LogAdapter adapter = logAdapter;
        recyclerLogs.setAdapter(adapter);

        // Seven listeners, indexed 0 to 6, share one class; the card and the text view for
        // selecting a pack get separate indexes (1 and 2).
        binding.layoutToggleLogs.setOnClickListener(new ButtonClickListener(this, 0));

        binding.cardSelectPack.setOnClickListener(new ButtonClickListener(this, 1));
        binding.tvSelectPack.setOnClickListener(new ButtonClickListener(this, 2));

        binding.btnDirJavaToBedrock.setOnClickListener(new ButtonClickListener(this, 3));
        binding.btnDirBedrockToJava.setOnClickListener(new ButtonClickListener(this, 4));

        binding.btnStartConvert.setOnClickListener(new ButtonClickListener(this, 5));
        binding.btnExportCompressed.setOnClickListener(new ButtonClickListener(this, 6));

        View rootView = binding.getRoot();
        ArrayList<MaterialCardView> arrayList = new ArrayList<>();
        // post runs the CardCollector only after onCreate returns and the queued message runs, so
        // it works on the fully inflated hierarchy.
        rootView.post(new CardCollector(this, rootView, arrayList, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        u1.CustomLook.applyLook(this);
        // Runs on every resume, not only the first, so the direction highlight is rebuilt with
        // whatever colors applyLook has just set up.
        updateDirection(direction);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so files left in the two temp folders do not outlive this
        // activity instance.
        clearTempFiles();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void clearTempFiles() {
        File inputDir = new File(getFilesDir(), "input");
        if (inputDir.exists()) {
            f_2.deleteRecursively(inputDir);
        }
        File outputDir = new File(getFilesDir(), "output");
        if (outputDir.exists()) {
            f_2.deleteRecursively(outputDir);
        }
    }

    // Recursively gathers every MaterialCardView below the given view.
    public static void collectCards(View view, List list) {
        // The match is added before descending. A MaterialCardView is itself a ViewGroup, so cards
        // nested inside cards are also collected, in pre-order.
        if (view instanceof MaterialCardView) {
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                collectCards(child, list);
            }
        }
    }

    // Highlights the button of the selected conversion direction.
    public final void updateDirection(PackConversionState state) {
        // Stores the new direction first, so a later onResume repaints this choice.
        direction = state;

        // Container colors come from CustomLook only when both of its checks pass; otherwise both
        // colors come from fixed resources.
        boolean hasPerms = u1.CustomLook.isCustomBackgroundEnabled(this) && u1.CustomLook.isExtractColorEnabled(this);

        int cardBg;
        if (hasPerms) {
            Integer custom = u1.CustomLook.getContainerColor(this);
            // getContainerColor can return null, so the resource color is the fallback even when
            // both checks pass.
            cardBg = custom != null ? custom : ContextCompat.getColor(this, 0x7f050340);
        } else {
            cardBg = ContextCompat.getColor(this, 0x7f050340);
        }

        int textColor = hasPerms
                ? u1.CustomLook.getOnContainerColor(this)
                : ContextCompat.getColor(this, 0x7f050341);

        GradientDrawable selected = new GradientDrawable();
        selected.setShape(0);
        // A radius of 100 px on a rectangle gives fully rounded ends on any button up to 200 px
        // tall.
        selected.setCornerRadius(100.0f);
        selected.setColor(cardBg);

        if (state == PackConversionState.JAVA_TO_BEDROCK) {
            binding.btnDirJavaToBedrock.setBackground(selected);
            binding.tvDirJavaToBedrock.setTextColor(textColor);

            // A new drawable is made on each call and set only on the selected button; the other
            // button gets a transparent background and the theme's default text color, so exactly
            // one direction looks active.
            binding.btnDirBedrockToJava.setBackgroundColor(0);
            int defaultText = MaterialColors.getColor(binding.getRoot(), 0x7f030115);
            binding.tvDirBedrockToJava.setTextColor(defaultText);
        } else {
            binding.btnDirBedrockToJava.setBackground(selected);
            binding.tvDirBedrockToJava.setTextColor(textColor);

            binding.btnDirJavaToBedrock.setBackgroundColor(0);
            int defaultText = MaterialColors.getColor(binding.getRoot(), 0x7f030115);
            binding.tvDirJavaToBedrock.setTextColor(defaultText);
        }
    }

    public static final void appendLog(PackConverterActivity activity, String message, StatusLevel level) {
        LogAdapter adapter = activity.logAdapter;
        // The message is added first so that the size read below already counts it.
        adapter.add(new StatusMessage(message, level));

        RecyclerView recycler = activity.binding.recyclerLogs;
        LogAdapter adapter2 = activity.logAdapter;
        // Scrolls to the newest entry: after a fifth message, size is 5 and position 4 is shown.
        int lastIndex = adapter2.items.size() - 1;
        recycler.scrollToPosition(lastIndex);
    }
}
