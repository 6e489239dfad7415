// Stand-in for the App360 SDK's scoped user (vn.mog.app360.sdk.scopedid.ScopedUser): the user the
// host app signed in, with the channel it came from; there is none unless one is set.
package vn.mog.app360.sdk.scopedid;

public class ScopedUser {
	private static ScopedUser currentUser;
	private final String id;
	private final String channel;
	private final String subChannel;

	public ScopedUser(String id, String channel, String subChannel) {
		this.id = id;
		this.channel = channel;
		this.subChannel = subChannel;
	}

	public static ScopedUser getCurrentUser() {
		return currentUser;
	}

	public static void setCurrentUser(ScopedUser user) {
		currentUser = user;
	}

	public String getId() {
		return id;
	}

	public String getChannel() {
		return channel;
	}

	public String getSubChannel() {
		return subChannel;
	}
}
