/*
 * Declares an empty Constants class that has no members or state.
 */
package tickets

class Constants
