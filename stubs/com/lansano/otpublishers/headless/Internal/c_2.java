// Stand-in (consent SDK): its internal string check, as b_2 calls it (true for null, empty or "null").
package com.lansano.otpublishers.headless.Internal;

public final class c_2 {
	private c_2() {
	}

	public static boolean k(String str) {
		return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
	}
}
