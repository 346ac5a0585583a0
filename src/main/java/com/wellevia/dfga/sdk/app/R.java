package com.wellevia.dfga.sdk.app;

public final class R {
	private R() {
		// Only static nested class
	}

	/**
	 * id
	 */
	public static final class Id {
		private Id() {

		}

		public static final int debug_mode_dialog_title = 0x7f0a02b4;
		public static final int debug_mode_cancel = 0x7f0a02b3;
		public static final int debug_mode_open = 0x7f0a02b5;

	}

	/**
	 * layout
	 */
	public static final class layout {
		private layout() {

		}

		public static final int debug_mode_dialog_content = 0x7f0d01fe;
	}

}
