/*
 * Lists the groups of permissions the app still lacks in an expandable list and refreshes that
 * list every time the screen resumes. onCreate builds the list and an adapter whose onDataChanged
 * override expands every group. onResume then calls queryPermissions, which gets the groups from
 * PermissionUtil.buildPermissionGroups and passes them to the adapter. Group and child clicks are
 * consumed, so groups stay open and rows do nothing when tapped.
 */
package im.zuber.common.permission;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import adapter.PermissionListAdapter;

import im.zuber.app.R;

import im.zuber.common.CommonActivity;
import im.zuber.common.permission.bean.PermissionGroup;

import java.util.ArrayList;

public class PermissionSettingAct extends CommonActivity {
    private static final String TAG = "PermissionSettingAct";

    private static final boolean DEBUG = true;
    // 表格视图
    private ExpandableListView listView;
    private PermissionListAdapter adapter;
    /**
     * Set in onCreate, so the first query runs in the onResume that follows, after the list and
     * adapter exist.
     */
    private boolean queryOnResume = false;

    private void queryPermissions() {
        String[] permissions = {
                // 检查相机权限
                Manifest.permission.CAMERA,
                // 检查位置权限
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                // 检查麦克风权限
                Manifest.permission.RECORD_AUDIO,
                // 检查存储权限
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // This combined check is only logged; the list comes from buildPermissionGroups, which
        // checks each item itself.
        boolean hasSelfPermissions = PermissionUtil.hasPermissions(this, permissions);

        Log.i(TAG, "【PermissionSettingAct.queryData()】【hasSelfPermissions="
                + hasSelfPermissions + "】");

        ArrayList<PermissionGroup> permissionArrayList = PermissionUtil.buildPermissionGroups(this);

        // Replaces the whole list, so items granted while the user was in settings disappear on
        // return.
        adapter.setData(permissionArrayList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_permission);
        queryOnResume = true;
        listView = (ExpandableListView) findViewById(R.id.list_view);
        adapter = new PermissionListAdapter(this) {

            @Override
            public void onDataChanged() {
                // Re-expands every group after each data change, because new groups would
                // otherwise appear collapsed.
                int groupCount = adapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    listView.expandGroup(i);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks the click as handled, so tapping a row has no effect.
                return true;
            }
        });
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true stops the default expand and collapse toggle, keeping every group
                // open.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (queryOnResume) {
            // Runs on each resume, not only the first, so changes made in system settings show up
            // when the user comes back.
            queryPermissions();
        }
    }
}
