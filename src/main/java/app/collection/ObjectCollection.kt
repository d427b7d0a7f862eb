/*
 * Abstract mutable collection of Any that also implements ObjectCollectionBase.
 */
package app.collection

import app.base.ObjectCollectionBase

abstract class ObjectCollection : MutableCollection<Any>, ObjectCollectionBase
