/*
 * Fills the tenant's reject layout with one preset reason, an other row and a cancel button, then
 * wires them through the parent's bindRows. Subclasses still supply onResult, which receives the
 * preset text set here when that row is tapped.
 */
package reason;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import im.zuber.app.databinding.DialogContractRejectLeaseBinding;

/**
 * Why the tenant rejects a contract: one preset reason, or one of the tenant's own words.
 */
public abstract class ReasonInputDialog extends RejectReasonDialog {

    public ReasonInputDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContractRejectLeaseBinding binding = DialogContractRejectLeaseBinding.inflate(LayoutInflater.from(getContext()));
        // The layout is set before wiring, since bindRows works on this binding's views.
        setContentView(binding.getRoot());
        binding.dialogContractRejectLease1.setText("合同信息与约定不符");
        binding.dialogContractRejectLeaseOther.setText("其他原因");
        binding.btnCancel.setText("取消");
        // Cancel and other come first; every view after them is treated as a preset.
        bindRows(binding.btnCancel, binding.dialogContractRejectLeaseOther, binding.dialogContractRejectLease1);
    }
}
