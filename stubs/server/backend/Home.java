/*
 * Part of the backend stand-in (see Backend): home tab, notices, more, nearby organizations, location sharing and push.
 */
package backend;

class Home {

	static void register(final Backend backend) {
	}
}
