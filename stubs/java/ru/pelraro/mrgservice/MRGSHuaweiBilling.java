package ru.pelraro.mrgservice;

import android.content.Context;

/**
 * Stand-in for Huawei's billing library, which can't be had here.
 */
class MRGSHuaweiBilling {
	private static final MRGSHuaweiBilling instance = new MRGSHuaweiBilling();

	static MRGSHuaweiBilling instance() {
		return instance;
	}

	void init(Context context) {
	}
}
