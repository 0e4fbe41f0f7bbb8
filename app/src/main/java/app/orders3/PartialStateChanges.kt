/*
 * Sealed set of changes that the presenter's reducer folds into view state; an ErrorChange's error
 * must be assigned before it is read.
 */
package app.orders3

import app.orders2.OrderItem

sealed interface PartialStateChanges
 { class Loading(): app.orders3.PartialStateChanges
  class OrdersLoaded(val orders:List<OrderItem>): app.orders3.PartialStateChanges
  class ErrorChange(): app.orders3.PartialStateChanges
  {
   lateinit var error:String
  }
  class SyncCompleted(): app.orders3.PartialStateChanges
 }
