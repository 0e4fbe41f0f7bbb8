/*
 * Contract with a suspending step for an event and a plain step that takes the processed result,
 * which may be null.
 */
package app.scope

interface Processor {

    suspend fun process(event: Any)

    fun consume(processedEvent: Any?)
}
