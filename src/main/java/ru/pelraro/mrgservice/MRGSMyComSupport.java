/*
 * Sends profile deletion and cancellation requests for a user to this object's own host, tagged
 * with its appId. Replies go to the transfer delegate registered for each action.
 */
package ru.pelraro.mrgservice;

public class MRGSMyComSupport {
	public interface MRGSMyComSupportDelegate {
		void onProfileAnswer(String response, String error);
	}

	private final String appId;
	private final MRGSHost host;
	public MRGSMyComSupportDelegate delegate;

	MRGSMyComSupport(String appId, MRGSHost host) {
		this.appId = appId;
		this.host = host;
	}

	String getSdkName() {
		return "MyGamesSupport";
	}

	public static MRGSMyComSupport getInstance() {
		return MRGSSupportModule.getMyComSupport();
	}

	public void deleteProfile(String userId) {
		send("support_deleteProfile", userId);
	}

	public void cancelProfileDeletion(String userId) {
		send("support_cancelProfileDeletion", userId);
	}

	private void send(String action, String userId) {
		// For example, with appId 7 the query is action=support_deleteProfile&appId=7&userId=u1,
		// and the dataMap is empty.
		MRGService.instance().transferManager.send(host, new MRGSMap(), "action", action, "appId", appId, "userId", userId);
	}
}
