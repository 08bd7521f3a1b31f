// Stand-in for the AdWords conversion tracking SDK's com.google.ads.conversiontracking.AdWordsConversionReporter:
// the member NxMarketHandler calls. Sends nothing; keeps each report for tests to read.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdWordsConversionReporter {
	/** One conversion report. */
	public static class Report {
		public final String conversionId;
		public final String label;
		public final String value;
		public final boolean repeatable;

		Report(String conversionId, String label, String value, boolean repeatable) {
			this.conversionId = conversionId;
			this.label = label;
			this.value = value;
			this.repeatable = repeatable;
		}
	}

	public static final List<Report> reports = Collections.synchronizedList(new ArrayList<Report>());

	public static void reportWithConversionId(Context context, String conversionId, String label, String value,
			boolean isRepeatable) {
		reports.add(new Report(conversionId, label, value, isRepeatable));
	}
}
