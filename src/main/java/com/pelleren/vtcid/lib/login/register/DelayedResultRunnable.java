package com.pelleren.vtcid.lib.login.register;

/** Hands a quick-registration answer to QuickRegisterTask.handleResult once its delay has passed. */
final class DelayedResultRunnable implements Runnable {

	private QuickRegisterTask task;
	private String response;

	DelayedResultRunnable(QuickRegisterTask task, String response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public void run() {
		// Passes on the answer given at construction, unchanged, whenever the runnable is run.
		QuickRegisterTask.handleResult(task, response);
	}
}
