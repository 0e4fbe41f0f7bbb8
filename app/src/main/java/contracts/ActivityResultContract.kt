package contracts

import android.content.Context
import android.content.Intent

/**
 * An abstract contract between an activity launch and its result.
 *
 * It consists of an input type [I], which defines the input type for the action, and generic [O] type, which
 * defines the output for the action.
 *
 * The intent to start is built with [createIntent] and the result is produced as per [parseResult]
 * method implementation.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent that can be used for [Context.startActivity].
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the result code and data returned by the activity to [O].
     *
     * @param resultCode the result code returned by the activity
     *
     * @param intent the data returned by the activity
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * An optional method to produce a result synchronously in place of
     * launching an activity.
     *
     * Returns null by default, meaning that the activity has to be launched.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * A container structure for holding a synchronous result.
     *
     * @param value the synchronous result of type [T]
     */
    class SynchronousResult<T>(val value: T)
}
