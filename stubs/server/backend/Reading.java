/*
 * Part of the backend stand-in (see Backend): reading, articles, shares and comments.
 */
package backend;

class Reading {

	static void register(final Backend backend) {
	}
}
