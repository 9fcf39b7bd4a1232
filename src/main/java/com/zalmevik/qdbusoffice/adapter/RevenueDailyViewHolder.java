package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * The text views of one plan row, cached in the row's tag.
 */
class RevenueDailyViewHolder {
	TextView nameView, milePlanSumView, seqPlanSumView, mileFinishSumView, seqFinishSumView,
			nonSeqMileFinishSumView, vehicleNumberView, seqCompletionRateView, morningPeakView,
			eveningPeakView, operatingSeqView, nonOperatingSeqView;
}
