/*
 * Part of the backend stand-in (see Backend): responsibility manuals, report cards, achievements, data analysis and debriefing.
 */
package backend;

class Reports {

	static void register(final Backend backend) {
	}
}
