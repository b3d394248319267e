/*
 * Renders each payment order of a contract as one list row, covering rent installments, deposit
 * and earnest money. getView reuses rows through a PayProgressHolder kept in the row view's tag.
 * It then fills the title, billing period, due or paid date, amount with its status, any offline
 * or deduction amount, and overdue days. Every optional view is shown or hidden on each call,
 * because a recycled row still carries the visibility left by whatever order it showed before.
 */
package app.book.pay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;
import app.util.TextHelper;

import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.app.R;

/**
 * 展示合同的支付状态：分期
 */
public class PayProgressAdapter extends ContextListAdapter<PayOrderInfo> {

  public boolean showAll;

  public PayProgressAdapter(Activity context) {
    super(context);
  }

  public void setShowAll(boolean showAll){
    this.showAll = showAll;
  }

  /**
   * When convertView is null, a row is inflated without attaching it to the parent, since the list
   * attaches it, and its holder is stored as the tag. Otherwise the stored holder is read back, so
   * findViewById runs once per row view rather than once per bind.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    PayProgressHolder holder;
    if (convertView == null) {
      convertView = getInflater().inflate(R.layout.item_book_pay_progress, parent, false);
      holder = new PayProgressHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (PayProgressHolder) convertView.getTag();
    }
    PayOrderInfo payOrderInfo = getItem(position);

    //1.应付字段是paymentAmount
    //可能会有线下付款金额或者定金的抵扣金额；
    //2.线下付款字段是receivedAmount；
    //3.定金抵扣字段是couponAmount；

    //已付款不显示橙色；待付款只有第一项是橙色，其他都是深灰

    holder.payMoneyView
        .setText(String.format("%s元", TextHelper.formatTwoDecimals(payOrderInfo.paymentAmount)));
    // Only an unpaid order in the first row gets the price color. A paid order (status 2) or any
    // later row is gray, so an unpaid order at position 1 is gray_999 while an unpaid one at
    // position 0 is price_color.
    holder.payMoneyView.setTextColor(ContextCompat.getColor(contextRef.get(),
        payOrderInfo.paymentStatus == 2 || position != 0 ? R.color.gray_999 : R.color.price_color));
    // Status 2 is the only value treated as paid here; every other status, including unknown ones,
    // shows the to-pay label.
    holder.payMoneyHintView
        .setText(payOrderInfo.paymentStatus == 2 ? "已付款：" : "待付款：");

    //优先显示线下付款金额，否则显示定金抵扣金额
    if (payOrderInfo.receivedAmount > 0 || payOrderInfo.couponAmount > 0) {

      holder.paidOfflineView.setVisibility(View.VISIBLE);

      if (payOrderInfo.receivedAmount > 0) {
        holder.paidOfflineView.setText(String.format(" (线下付款%s元）",
            TextHelper.formatTwoDecimals(payOrderInfo.receivedAmount)));
      } else {
        holder.paidOfflineView.setText(String.format(" (定金抵扣%s元）",
            TextHelper.formatTwoDecimals(payOrderInfo.couponAmount)));
      }
    } else {
      // Hiding this explicitly clears text left visible by a recycled row.
      holder.paidOfflineView.setVisibility(View.GONE);
    }

    // Only the rent branch shows the billing period, so it is hidden first; without this a
    // recycled rent row would leave its period showing on a deposit row.
    holder.timeLimitView.setVisibility(View.GONE);
    // type must be non-null, since equals is called on it; an order whose type matches none of the
    // three strings falls through to the blank branch.
    if (payOrderInfo.type.equals("phase")) { // 租金
      holder.titleView
          .setText(String.format("第%d期租金 %s元", payOrderInfo.phaseNumber,
              TextHelper.formatTwoDecimals(payOrderInfo.totalAmount)));
      holder.timeLimitView.setText(String.format("账单周期：%s ~ %s",
          payOrderInfo.startTime, payOrderInfo.endTime));
      holder.timeLimitView.setVisibility(View.VISIBLE);
      // Each known type shows the due date and makes it visible again, because the fallback branch
      // hides this view.
      holder.payTimeView.setText(String.format("应付款日期：%s", payOrderInfo.aheadDate));
      holder.payTimeView.setVisibility(View.VISIBLE);


    } else if (payOrderInfo.type.equals("deposit")) { // 押金
      holder.titleView.setText(String.format("押金 %s元",
          TextHelper.formatTwoDecimals(payOrderInfo.totalAmount)));
      holder.payTimeView.setText(String.format("应付款日期：%s", payOrderInfo.aheadDate));
      holder.payTimeView.setVisibility(View.VISIBLE);

    } else if (payOrderInfo.type.equals("earnest")) { // 定金
      holder.titleView.setText(String.format("定金 %s元",
          TextHelper.formatTwoDecimals(payOrderInfo.totalAmount)));
      holder.timeLimitView.setVisibility(View.GONE);
      holder.payTimeView.setText(String.format("应付款日期：%s", payOrderInfo.aheadDate));
      holder.payTimeView.setVisibility(View.VISIBLE);

    } else {
      // An unrecognized type gets an empty title and no period or date line, though the amount,
      // status label and overdue marker are still filled in.
      holder.titleView.setText("");
      holder.timeLimitView.setVisibility(View.GONE);
      holder.payTimeView.setVisibility(View.GONE);
    }

    // This runs after the type branches, so for a paid order it overwrites the due-date text with
    // the payment time. For an unknown type the view stays hidden even though its text changes.
    if (payOrderInfo.paymentStatus == 2) {
      holder.payTimeView.setText(String.format("付款时间：%s", payOrderInfo.paymentTime));
      holder.overdueView.setVisibility(View.GONE);
    } else {
      // Only a positive day count shows the overdue marker; zero or negative values hide it.
      if (payOrderInfo.overdueDate > 0) {
        holder.overdueView.setText(
            String.format(" (逾%s天)", payOrderInfo.overdueDate));
        holder.overdueView.setVisibility(View.VISIBLE);
      } else {
        holder.overdueView.setVisibility(View.GONE);
      }
    }

    return convertView;
  }

  /**
   * Caches the row's TextViews; it is created once per inflated row and reused for every later
   * bind of that view.
   */
  public class PayProgressHolder {
    public TextView titleView; // 期数(类型)
    public TextView timeLimitView; // 账单周期
    public TextView payTimeView; // 应/已付款时间
    public TextView overdueView; // 逾期

    public TextView paidOfflineView; // 已经线下还款金额或定金抵扣金额

    public TextView payMoneyView; // 应/已付款金额
    public TextView payMoneyHintView; //应/已付款提示语 文字

    public PayProgressHolder(View view) {
      titleView = (TextView) view.findViewById(R.id.item_contract_pay_progress_title);
      timeLimitView = (TextView) view.findViewById(R.id.item_contract_pay_progress_time_limit);
      payTimeView = (TextView) view.findViewById(R.id.item_contract_pay_progress_pay_time);
      overdueView = (TextView) view.findViewById(R.id.item_payorder_list_overdate);

      paidOfflineView = (TextView) view.findViewById(R.id.item_contract_pay_progress_paid_offline);

      payMoneyView = (TextView) view.findViewById(R.id.item_contract_pay_progress_pay_money);
      payMoneyHintView = (TextView) view.findViewById(R.id.item_contract_pay_progress_pay_money_hint);
    }
  }
}
