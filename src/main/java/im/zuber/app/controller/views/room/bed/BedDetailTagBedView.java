/*
 * Renders a titled group of bed tags in a flow layout, where each tag shows the bed number and an
 * occupancy line, and opens a details dialog when an occupied bed is tapped. Every constructor
 * calls initViews, which inflates the layout, builds the tag adapter and installs the click
 * listener. setTitle then supplies the title, the bed list and the number of the bed to highlight.
 * The adapter reads selectedBedNumber each time it builds a tag view, so that field is state
 * shared between setTitle and the rendering code.
 */
package im.zuber.app.controller.views.room.bed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.checkin.CheckInUser;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;
import im.zuber.app.R;
import im.zuber.common.views.flowlayout.FlowLayout;
import im.zuber.common.views.flowlayout.TagAdapter;
import im.zuber.common.views.flowlayout.TagFlowLayout;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class BedDetailTagBedView extends LinearLayout {

    public TextView titleView;
    public TagAdapter<Bed> adapter;
    public String title;
    public List<Bed> beds;
    public TagFlowLayout tagFlowLayout;
    /**
     * Number of the bed drawn as selected. It is compared with each Bed.number by equals, so
     * setTitle stores it before it hands beds to the adapter.
     */
    public String selectedBedNumber;

    public BedDetailTagBedView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Being final, it cannot be overridden, so every constructor runs this version. Each call
     * inflates with attachToRoot true and appends another copy of the layout, so it runs once per
     * instance.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomtype, this, true);
        titleView = findViewById(R.id.view_roomtype_title);
        tagFlowLayout = findViewById(R.id.tagflowlayout);
        // The adapter starts with an empty list, so no tag is drawn until setTitle passes a
        // non-null bed list.
        adapter = new TagAdapter<Bed>(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, Bed bed) {
                View v = LayoutInflater.from(BedDetailTagBedView.this.getContext()).inflate(R.layout.view_roomtype_tag, parent, false);
                TextView bedNumber = v.findViewById(R.id.view_roomtype_tag_number);
                TextView checkUserInfo = v.findViewById(R.id.view_roomtype_tag_checkuserinfo);
                bedNumber.setText(bed.number);
                // The selected bed gets the primary-colour background and hides its occupancy
                // line, while other beds get grey and keep the line. For example, with
                // selectedBedNumber "3", bed "3" is highlighted and bed "4" shows its occupancy
                // text.
                bedNumber.setBackgroundColor(ContextCompat.getColor(BedDetailTagBedView.this.getContext(), selectedBedNumber.equals(bed.number) ? R.color.colorPrimary : R.color.gray_ccc));
                checkUserInfo.setVisibility(selectedBedNumber.equals(bed.number) ? View.GONE : View.VISIBLE);
                CheckInUserInfo checkInUserInfo = bed.checkInUserInfo;
                // Missing info or an id of 0 counts as an empty bed and shows the fixed vacancy
                // text. A non-zero id with a null or empty user list shows the fixed
                // unknown-roommate text.
                if (checkInUserInfo == null || checkInUserInfo.id == 0) {
                    checkUserInfo.setText("空置");
                } else {
                    List<CheckInUser> users = checkInUserInfo.users;
                    if (users == null || users.isEmpty()) {
                        checkUserInfo.setText("室友未知");
                    } else {
                        // Otherwise the getUserInfo summary is shown with a '>' appended, so a
                        // summary "A" becomes "A>".
                        checkUserInfo.setText(String.format("%s>", bed.checkInUserInfo.getUserInfo()));
                    }
                }
                return v;
            }
        };
        tagFlowLayout.setAdapter(adapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bed bed = adapter.getItem(position);
                // Beds with no info or no summary open nothing. Otherwise a dialog with the fixed
                // check-in heading shows getUserInfoDetails, and its single button only closes it.
                if (bed.checkInUserInfo == null || bed.checkInUserInfo.getUserInfo() == null) {
                    return false;
                }
                new DialogHelper.Builder(getContext())
                        .setTitle("入住信息")
                        .setMessage(bed.checkInUserInfo.getUserInfoDetails())
                        .setPositiveButton(R.string.knowed, null)
                        .show();

                return false;
            }
        });
    }

    /**
     * Sets the title, bed list and selected number together. A null list still updates the title
     * and selection but keeps the adapter's current beds.
     */
    public void setTitle(String title, List<Bed> beds, String selectedBedNumber) {
        this.selectedBedNumber = selectedBedNumber;
        this.title = title;
        this.beds = beds;
        titleView.setText(title);
        if (beds != null) {
            adapter.setData(beds);
        }
    }

    public BedDetailTagBedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BedDetailTagBedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedDetailTagBedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
