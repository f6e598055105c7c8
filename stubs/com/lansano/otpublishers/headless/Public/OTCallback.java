// Stand-in (consent SDK): the start callback.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
	void onSuccess(OTResponse otSuccessResponse);

	void onFailure(OTResponse otErrorResponse);
}
