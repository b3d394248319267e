/*
 * Abstract three-button dialog. onCreate inflates its layout and registers this object as the
 * click listener of the face, photo and close buttons. onClick sends the face and photo buttons to
 * the matching subclass hook before dismissing, while the close button only dismisses and clicks
 * from any other view do nothing.
 */
package identify;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dialog.BaseDialog;
import im.zuber.app.R;

public abstract class IdentifySelectDialog extends BaseDialog implements View.OnClickListener {
    public IdentifySelectDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_face) {
            onFaceSelected();
            dismiss();
        } else if (v.getId() == R.id.btn_photo) {
            onPhotoSelected();
            dismiss();
        } else if (v.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    public abstract void onFaceSelected();

    public abstract void onPhotoSelected();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_identify_select);
        findViewById(R.id.btn_face).setOnClickListener(this);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }
}
