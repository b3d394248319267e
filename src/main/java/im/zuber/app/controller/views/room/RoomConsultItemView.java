/*
 * Renders one consultation entry: the question with its time, and then either the answer with its
 * time or a waiting placeholder. initViews inflates the layout and caches the four text views.
 * bind fills them from a ConsultBean and does nothing when given null.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.zuber.android.beans.dto.consult.ConsultBean;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class RoomConsultItemView extends BaseItemBlockView<ConsultBean> {
	public TextView questionText;
	public TextView questionTimeText;
	public TextView answerText;
	public TextView answerTimeText;

	public RoomConsultItemView(Context context) {
		super(context);
	}

	public RoomConsultItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoomConsultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initViews(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_room_consult, this, true);
		questionText = (TextView) view.findViewById(R.id.consult_icon_question_tx);
		questionTimeText = (TextView) view.findViewById(R.id.consult_icon_question_time);
		answerText = (TextView) view.findViewById(R.id.consult_icon_answer_tx);
		answerTimeText = (TextView) view.findViewById(R.id.consult_icon_answer_time);
	}

	@Override
	public void bind(ConsultBean data) {
		if (data != null) {
			// isAnswered is a boxed Boolean that the if below unboxes, so it must be non-null for
			// a non-null data.
			Boolean answered = data.isAnswered;
			questionText.setText(data.question);
			questionTimeText.setText(data.createTime);

			// An answered entry shows the answer in darker gray (#666666) and also makes the
			// answer's parent container visible.
			if (answered) {
				answerTimeText.setVisibility(VISIBLE);
				((ViewGroup) answerText.getParent()).setVisibility(VISIBLE);
				answerText.setText(data.answer);
				answerTimeText.setText(data.answerTime);
				answerText.setTextColor(Color.parseColor("#666666"));
			} else {
				answerTimeText.setVisibility(GONE);
				answerText.setText("等待回答…");
				answerText.setTextColor(Color.parseColor("#999999"));
			}
		}
	}
}
