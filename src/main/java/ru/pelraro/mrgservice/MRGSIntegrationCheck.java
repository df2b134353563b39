package ru.pelraro.mrgservice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects, in one shared instance, flags for the enabled bank and support features and a list of
 * problem lines of the form "tag: problem".
 */
class MRGSIntegrationCheck {
	private static final MRGSIntegrationCheck instance = new MRGSIntegrationCheck();
	/**
	 * Copy-on-write, so one thread can add a problem while another iterates without a
	 * ConcurrentModificationException.
	 */
	final List<String> problems = new CopyOnWriteArrayList<>();
	boolean bank;
	boolean support;

	static MRGSIntegrationCheck getInstance() {
		return instance;
	}

	void bankEnabled() {
		bank = true;
	}

	void supportEnabled() {
		support = true;
	}

	void addProblems(String tag, String problem) {
		problems.add(tag + ": " + problem);
	}
}
