/*
 * Orders IntByteHolder values by their flag field, highest first; QuestionCache.compact uses this
 * order to copy main-file entries.
 */
package com.ZenveVan.cache;

import com.ZenveVan.IntByteHolder;

import java.util.Comparator;

class UsageComparator implements Comparator<IntByteHolder> {

	final QuestionCache owner;

	UsageComparator(QuestionCache cache) {
		owner = cache;
	}

	public int compareByCount(IntByteHolder first, IntByteHolder second) {
		return second.flag - first.flag;
	}

	@Override
	public int compare(IntByteHolder o1, IntByteHolder o2) {
		return compareByCount(o1, o2);
	}
}
