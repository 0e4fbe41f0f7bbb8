/*
 * Change types emitted by the interactor and presenter; the reducer branches on their class, and
 * only Error carries data.
 */
package login

interface PartialStateChanges {
    class Loading : PartialStateChanges
    class Error(val error: String) : PartialStateChanges
    class Authenticated : PartialStateChanges
    class PrinterSaved: PartialStateChanges
    class SelectPrinter: PartialStateChanges
    class Redirect: PartialStateChanges
}
