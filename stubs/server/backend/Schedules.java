/*
 * Part of the backend stand-in (see Backend): schedules, reminders and the work calendar.
 */
package backend;

class Schedules {

	static void register(final Backend backend) {
	}
}
