/*
 * Builds the settings tab from LocalDataManager. onViewCreated wires each row and restores the
 * autoplay switch, onResume relabels the text size, and the dialogs write the user's choice back.
 * Text size is stored as one of the TEXT_SIZES strings, and textSizeIndex maps it to the matching
 * TEXT_SIZE_NAMES label, so the two arrays must keep the same length and order. Rows that need a
 * member go through openWithLogin, which sends a signed-out user to LoginActivity instead.
 */
package com.tw.beltaza.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.home.EditClassObjectActivity;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;

/**
 * The "more" tab: member info, the subscribed class objects, the article text size (TEXTSIZE),
 * video autoplay (VIDEOAUTOPLAY), customer service and the app version. Member info and the class
 * objects need a login.
 */
public class MoreFragment extends BaseFragment {

    /** TEXTSIZE values for small, normal, big and very big text; "21" is the default. */
    static final String[] TEXT_SIZES = {"18", "21", "24", "27"};
    /**
     * Labels in the same order as TEXT_SIZES; index i in one matches index i in the other.
     */
    private static final String[] TEXT_SIZE_NAMES = {"小", "標準", "大", "特大"};

    /**
     * Set in onViewCreated; onResume and both dialogs depend on it.
     */
    private LocalDataManager localDataManager;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localDataManager = LocalDataManager.getInstance(requireContext());

        view.findViewById(R.id.student_info).setOnClickListener(v -> openWithLogin(StudentInfoActivity.class));
        view.findViewById(R.id.edit_class_object).setOnClickListener(v -> openWithLogin(EditClassObjectActivity.class));
        view.findViewById(R.id.text_size_change).setOnClickListener(v -> showTextSizeDialog());
        view.findViewById(R.id.call_service).setOnClickListener(v -> showServiceDialog());

        CompoundButton autoPlay = view.findViewById(R.id.switch_video_auto);
        // The checked state is restored before the listener is attached, so restoring it does not
        // write it back.
        autoPlay.setChecked(localDataManager.getVideoAutoPlay());
        autoPlay.setOnCheckedChangeListener((button, checked) -> localDataManager.setVideoAutoPlay(checked));

        TextView version = view.findViewById(R.id.app_version_text);
        version.setText(Utility.getVersion(requireContext()));
    }

    /** A log out elsewhere resets TEXTSIZE, so the choice is shown again each time the tab comes back. */
    @Override
    public void onResume() {
        super.onResume();
        // requireView works here because onResume only runs after onViewCreated.
        showTextSize(requireView());
    }

    private void openWithLogin(Class<?> screen) {
        // A signed-out user gets LoginActivity instead; after signing in they come back to this
        // tab, not the chosen screen, because LoginActivity only forwards notification opens.
        Class<?> target = localDataManager.getUserIsLogin() ? screen : LoginActivity.class;
        startActivity(new Intent(requireContext(), target));
    }

    private int textSizeIndex() {
        String size = localDataManager.getTitleSize();
        for (int i = 0; i < TEXT_SIZES.length; i++) {
            // equals is called on the array entry, so a null stored size simply fails every match.
            if (TEXT_SIZES[i].equals(size)) return i;
        }
        // An unknown or missing value falls back to index 1, the "21" default; for example, a
        // stored "24" returns 2, the third label.
        return 1;
    }

    private void showTextSize(View root) {
        TextView current = root.findViewById(R.id.change_text);
        current.setText(TEXT_SIZE_NAMES[textSizeIndex()]);
    }

    private void showTextSizeDialog() {
        new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(TEXT_SIZE_NAMES, textSizeIndex(), (dialog, which) -> {
                    localDataManager.setTitleSize(TEXT_SIZES[which]);
                    // The label is refreshed only if the view still exists, because the dialog can
                    // outlive it.
                    if (getView() != null) showTextSize(getView());
                    dialog.dismiss();
                })
                .show();
    }

    /** Customer service: tapping the phone dials it, tapping the mail address writes to it. */
    private void showServiceDialog() {
        View content = LayoutInflater.from(requireContext()).inflate(R.layout.call_service, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
        TextView phone = content.findViewById(R.id.service_phone);
        TextView email = content.findViewById(R.id.service_email);
        phone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone.getText().toString().replaceAll("[^0-9+#*]", "")))));
        email.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + email.getText().toString().trim()))));
        content.findViewById(R.id.service_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
