// Stand-in for mobileCore's CallbackResponse (no ad network here): told when the offer wall is done.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE { NO_OFFERWALL }

	void onConfirmation(TYPE type);
}
