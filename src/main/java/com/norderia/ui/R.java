package com.norderia.ui;

public final class R {
	public static final class dimen {
		public static final int dialog_bottom_margin = 2131230740;
		public static final int dialog_left_margin = 2131230737;
		public static final int dialog_right_margin = 2131230739;
		public static final int dialog_top_margin = 2131230738;
	}
	
	public static final class string {
		public static final int cancel = 2131296583;
		public static final int sure = 2131296582;
	}
}
