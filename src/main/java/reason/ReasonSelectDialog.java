/*
 * Fills the landlord's reject layout with two preset reasons, an other row and a cancel button,
 * then wires them through the parent's bindRows. The subclass supplies onResult. Each preset's
 * text, set here, is exactly what onResult receives when that row is tapped.
 */
package reason;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import im.zuber.app.databinding.DialogContractRejectLessorBinding;

/**
 * Why the landlord rejects a contract: one of two preset reasons, or one of the landlord's own
 * words.
 */
public abstract class ReasonSelectDialog extends RejectReasonDialog {

    public ReasonSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContractRejectLessorBinding binding = DialogContractRejectLessorBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The texts are set in code, over whatever the layout holds, because they are also the
        // reported result.
        binding.dialogContractRejectLessor1.setText("租客信息有误");
        binding.dialogContractRejectLessor2.setText("合同条款需要修改");
        binding.dialogContractRejectLessorOther.setText("其他原因");
        binding.btnCancel.setText("取消");
        // Both presets come after cancel and other, in the order they appear.
        bindRows(binding.btnCancel, binding.dialogContractRejectLessorOther,
                binding.dialogContractRejectLessor1, binding.dialogContractRejectLessor2);
    }
}
