/*
 * A timer task that saves the owning cache's hit counters unless the cache is closed or already
 * saving.
 */
package com.ZenveVan.cache;

import java.util.TimerTask;

class FlushTask extends TimerTask {

	final QuestionCache owner;

	FlushTask(QuestionCache cache) {
		owner = cache;
	}

	@Override
	public void run() {
		if (!owner.closed && !owner.saving) {
			owner.saveCounts();
		}
	}
}
