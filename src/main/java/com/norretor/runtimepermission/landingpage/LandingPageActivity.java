/*
 * Shows the runtime permissions an app needs and lets the user grant them, then returns the
 * outcome to the caller. The intent can set the layout, whether a close button shows, whether the
 * list is de-duplicated, and the serialized list of permissions. Each onResume filters the list to
 * the pending permissions and finishes when none are left. A tap on the enable view starts a
 * request, and its result comes back through onRequestPermissionsResult. Every exit sets RESULT_OK
 * with "click_enable" or RESULT_CANCELED with "click_close", where the boolean says whether the
 * user's tap caused the exit.
 */
package com.norretor.runtimepermission.landingpage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatDelegate;
import com.norretor.runtimepermission.R;
import com.norretor.runtimepermission.model.Permission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.PermissionAdapter;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PermissionResultHandler;

public class LandingPageActivity extends Activity implements View.OnClickListener {

    static {
        // Runs once when the class loads and applies process-wide, so vector drawables can load
        // from resources before any of these layouts inflate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private PermissionAdapter adapter;
    /**
     * The working list. onResume narrows it to the pending permissions, and prepareRequest's
     * listener can replace it.
     */
    private List<Permission> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = 0;

        Intent intent = getIntent();
        if (intent != null) {
            layoutId = intent.getIntExtra("layout", 0);
        }

        // A missing or zero "layout" extra falls back to the default layout. A custom layout must
        // still contain ldp_view_enable, or initButtons throws.
        if (layoutId == 0) {
            layoutId = R.layout.rtp_activity_landing_page;
        }

        setContentView(layoutId);

        initButtons();
        initRecyclerView();
        loadAppIcon();
    }

    private void initButtons() {
        try {
            String idName = "ldp_view_close";
            // The close view is found by name, so layouts without it still work: the lookup yields
            // null and the button is skipped.
            View closeView = findViewById(getResources().getIdentifier(idName, "id", getPackageName()));
            if (closeView != null) {
                Intent intent = getIntent();
                if (intent != null) {
                    // A missing "cancelable" extra counts as closeable. When false, the button is
                    // hidden but still takes its layout space.
                    boolean closeable = intent.getBooleanExtra("cancelable", true);
                    closeView.setVisibility(closeable ? View.VISIBLE : View.INVISIBLE);
                    closeView.setClickable(closeable);
                }
                closeView.setOnClickListener(this);
            }
        } catch (Exception e) {
            Log.d("LandingPageActivity", "Landing Page Activity doesn't have close button");
        }

        View enableView = findViewById(R.id.ldp_view_enable);
        if (enableView == null) {
            // The enable view is required, because it is the only way for the user to start a
            // request.
            throw new Resources.NotFoundException("Landing Page layout " +
                    "must have a view with id ldp_view_enable.");
        }
        enableView.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Without rv_body, the adapter stays null and onResume skips all of its checks.
        RecyclerView recycler = findViewById(R.id.rv_body);
        if (recycler == null) {
            return;
        }
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The extra must be an ArrayList of Permission, or this cast throws. A missing extra
        // leaves the list null.
        permissions = (ArrayList<Permission>) intent.getSerializableExtra("permission");
        adapter = new PermissionAdapter(this, permissions);
        recycler.setAdapter(adapter);
    }

    private void loadAppIcon() {
        ImageView appIcon = findViewById(R.id.iv_app_icon);
        if (appIcon != null) {
            appIcon.setImageDrawable(getAppIcon());
        }
    }

    private Drawable getAppIcon() {
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = getApplicationContext().getApplicationInfo();
            return packageManager.getApplicationIcon(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter == null) {
            return;
        }
        permissions = PermissionResultHandler.getPendingPermissions(this, permissions);
        // finish() only schedules finishing, so the method returns here itself.
        if (permissions == null || permissions.isEmpty()) {
            finishWithEnable(false);
            return;
        }
        adapter.clear();

        // When grouping is on (the default), a HashSet removes permissions that are equal by
        // equals and hashCode. The displayed order then follows the set, not the intent. The field
        // keeps the full list for the checks below.
        boolean group = getIntent().getBooleanExtra("gather_permission", true);
        if (group) {
            ArrayList<Permission> items = new ArrayList<>();
            Set<Permission> permissionSet = new HashSet<>(permissions);
            items.addAll(permissionSet);
            adapter.setPermissions(items);
        } else {
            adapter.setPermissions(permissions);
        }

        // The callback finishes the screen as granted, and false marks that the exit came without
        // a user tap.
        PermissionResultHandler.checkPermissions(this, permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                finishWithEnable(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only results for this request code are handled. A denial closes with
            // RESULT_CANCELED, and a grant returns RESULT_OK, neither counting as a tap.
            case PermissionRequester.REQUEST_CODE:
                PermissionResultHandler.handleRequestResult(this, permissions, grantResults, new PermissionCallback() {
                    @Override
                    public void onDenied() {
                        finishWithClose(false);
                    }

                    @Override
                    public void onGranted() {
                        finishWithEnable(false);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ldp_view_close) {
            finishWithClose(true);
            return;
        }

        if (id == R.id.ldp_view_enable) {
            // If everything is already granted, the tap finishes as enabled with the flag set.
            if (PermissionResultHandler.areAllGranted(this, permissions)) {
                finishWithEnable(true);
            } else if (PermissionResultHandler.prepareRequest(this, permissions,
                    new PermissionResultHandler.Listener() {
                        @Override
                        public void onPermissionsUpdated(List<Permission> updatedPermissions) {
                            permissions = updatedPermissions;
                        }
                    })) {
                PermissionResultHandler.requestPermissions(this, permissions,
                        true, PermissionRequester.REQUEST_CODE, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                finishWithEnable(false);
                            }
                        });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        finishWithClose(true);
        super.onBackPressed();
    }

    /**
     * The flag is true only when a tap on the enable view found every permission already granted.
     */
    private void finishWithEnable(boolean callerClickedEnable) {
        Intent intent = new Intent();
        intent.putExtra("click_enable", callerClickedEnable);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The flag is true for the close button and the back key, and false when a request was denied.
     */
    private void finishWithClose(boolean callerClickedClose) {
        Intent intent = new Intent();
        intent.putExtra("click_close", callerClickedClose);
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
