// Stands in for a minified library class whose b(Int) DispatchFunction kind 5 calls.
package fk

abstract class l_2 { abstract fun b(index: Int): Any? }
