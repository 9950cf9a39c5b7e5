/*
 * Part of the backend stand-in (see Backend): tasks, evaluations, appeals, leaves and theme days.
 */
package backend;

class Tasks {

	static void register(final Backend backend) {
	}
}
