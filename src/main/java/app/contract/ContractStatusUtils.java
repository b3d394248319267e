/*
 * Static helpers that judge a Contract against the cached logged-in user and its negotiationStatus
 * code, and write a matching status label and colour into a TextView. The role checks find the
 * applicant through ownerApply: ownerUser when it is true, user otherwise. Every check that needs
 * the cached user returns false when there is none. bindContractStatusText builds its labels from
 * isCheckoutAppliedByOther and isAwaitingSelfSign.
 */
package app.contract;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractCheckout;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;

import account.UserCache;

/**
 * 合同状态工具类
 */
public final class ContractStatusUtils {
    /**
     * 判断是不是自己发起的合同
     */
    public static boolean isSelfContract(Contract contract) {
        // With no cached user neither side can be identified, so the answer is false instead of a
        // comparison.
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        if (userInfo == null) {
            return false;
        }
        // The result is whether the cached user's id equals the applicant's id. For example, with
        // ownerApply true, a match against ownerUser.id gives true.
        if (contract.ownerApply) {
            return contract.ownerUser.id.equals(userInfo.user.id);
        } else {
            return contract.user.id.equals(userInfo.user.id);
        }
    }

    /**
     * 判断是否被对方拒绝了
     */
    public static boolean isRejectedByOther(Contract contract) {
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        if (userInfo == null) {
            return false;
        }
        // Only status 2, which is labelled 已拒签 below, can give true. It is then true when the
        // cached user is not the applicant.
        if (contract.negotiationStatus != 2) {
            return false;
        }
        if (contract.ownerApply) {
            return !userInfo.user.id.equals(contract.ownerUser.id);
        } else {
            return !userInfo.user.id.equals(contract.user.id);
        }
    }

    /**
     * 判断合同是否待签约且被预约者为空或为微信用户
     */
    public static boolean isWeixinObjectUnsigned(Contract contract) {
        // Only status 0 qualifies. This check does not use the cached user.
        if (contract.negotiationStatus != 0) {
            return false;
        }
        // 被预约者为空
        User objectUser = contract.objectUser;
        // A missing objectUser counts as a match. Otherwise the result is true only when its
        // source is "weixin".
        if (objectUser == null) {
            return true;
        }
        // 被预约者为微信用户
        return !TextUtils.isEmpty(objectUser.source) && "weixin".equals(contract.objectUser.source);
    }

    /**
     * 待自己签约
     */
    public static boolean isAwaitingSelfSign(Contract contract) {
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        if (userInfo == null) {
            return false;
        }
        if (contract.negotiationStatus != 0) {
            return false;
        }
        // For a pending contract, the result is true when the cached user is not the applicant.
        // Then bindContractStatusText shows 待自己签.
        if (contract.ownerApply) {
            return !userInfo.user.id.equals(contract.ownerUser.id);
        } else {
            return !userInfo.user.id.equals(contract.user.id);
        }
    }

    /**
     * 解约申请方为对方
     */
    public static boolean isCheckoutAppliedByOther(Contract contract) {
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        if (userInfo == null) {
            return false;
        }
        ContractCheckout checkout = contract.checkout;
        // With no checkout record, or no applyUser on it, the result is false, so
        // bindContractStatusText shows 待对方签.
        if (checkout != null && checkout.applyUser != null) {
            return !userInfo.user.id.equals(checkout.applyUser.id);
        }
        return false;
    }

    /**
     * 是否签订中且轮到自己签约 (every caller opens the signing screen on true)
     */
    public static boolean isAwaitingOtherSign(Contract contract) {
        return isAwaitingSelfSign(contract);
    }


    /**
     * 填充合同状态文本
     *
     * @param contract         合同
     * @param applyCheckoutTip 是否填充申请解约提示
     */
    public static void bindContractStatusText(Context context, TextView statusTextView, Contract contract, boolean applyCheckoutTip) {
        // When applyCheckoutTip is set and the contract isWithout, the checkout label replaces the
        // negotiation label and the method returns early. The caller never sees a status such as
        // 已签订 in that case.
        if (contract.isWithout() && applyCheckoutTip) { // 优先显示合同解约状态
            if (ContractStatusUtils.isCheckoutAppliedByOther(contract)) {
                statusTextView.setText("待自己签");
            } else {
                statusTextView.setText("待对方签");
            }
            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.dark_yellow_color_for_text));
            return;
        }

        // 显示协议签约状态
        switch (contract.negotiationStatus) {
            case 0:
                if (ContractStatusUtils.isAwaitingSelfSign(contract)) {
                    statusTextView.setText("待自己签");
                } else {
                    statusTextView.setText("待对方签");
                }
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.dark_yellow_color_for_text));
                break;
            case 8:
                statusTextView.setText("已撤销");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                break;
            case 2:
                statusTextView.setText("已拒签");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                break;
            // Codes 1, 3, 5 and 9 all share the signed label and the primary colour.
            case 1:
            case 3:
            case 5:
            case 9:
                statusTextView.setText("已签订");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                break;

            case 7:
                statusTextView.setText("已失效");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                break;
            case 4:
                statusTextView.setText("已解约");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                break;
            // Any code not listed above, for example 6, shows 未知 in grey.
            default:
                statusTextView.setText("未知");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                break;
        }
    }

    /**
     * 填充出合同状态文本
     */
    public static void bindContractStatus(Context context, TextView statusTextView, Contract contract) {
        // The checkout tip is always enabled here.
        bindContractStatusText(context, statusTextView, contract, true);
    }

    /**
     * 合同是否已经失效
     */
    public static boolean isExpired(Contract contract) {
        return contract.negotiationStatus == 7;
    }

    /**
     * 合同协商是否已经开始(即不是未签约状态)
     */
    public static boolean isNegotiationStarted(Contract contract) {
        // Any status other than 0 counts as started, including unknown codes.
        return contract.negotiationStatus != 0;
    }
}
