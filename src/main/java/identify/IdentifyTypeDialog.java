/*
 * Abstract dialog that shows four labels from string resources in a wheel picker and reports the
 * one chosen. onCreate fills the picker and wires the confirm bar, so that confirm passes the
 * label at the wheel's current position to onTypeSelected and then dismisses, while cancel only
 * dismisses. It then preselects the label that was passed to the constructor.
 */
package identify;

import android.content.Context;
import android.os.Bundle;

import com.aigestudio.wheelpicker.WheelPicker;

import app.dialog.BaseDialog2;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class IdentifyTypeDialog extends BaseDialog2 {
    public String selectedValue;
    public WheelPicker wheelPicker;

    public IdentifyTypeDialog(Context context, String selected) {
        super(context);
        selectedValue = selected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_identifytpye_select);

        wheelPicker = (WheelPicker) findViewById(R.id.time_select_wheel_view);
        final List<String> data = new ArrayList<String>();
        data.add(getContext().getResources().getString(R.string.shenfenzheng));
        data.add(getContext().getResources().getString(R.string.huzhao));
        data.add(getContext().getResources().getString(R.string.gangaojuminlaiwangneiditongxin));
        data.add(getContext().getResources().getString(R.string.taiwanjuminlaiwangneiditongxin));
        wheelPicker.setData(data);

        DialogConfirmTitleBar dialogConfirmTitleBar = (DialogConfirmTitleBar) findViewById(R.id.dialog_confirm_title_bar);
        dialogConfirmTitleBar.setOnConfirmClickListener(new DialogConfirmTitleBar.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Positions index straight into data, so the order in which the labels are added
                // is the order the picker shows and reports.
                Object selected = data.get(wheelPicker.getCurrentItemPosition());
                onTypeSelected((String) selected);
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });

        // indexOf gives -1 when selectedValue is null or matches none of the four labels.
        int idx = data.indexOf(selectedValue);
        wheelPicker.setSelectedItemPosition(idx);
    }

    public abstract void onTypeSelected(String type);
}
