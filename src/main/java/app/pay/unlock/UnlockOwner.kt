/*
 * Empty class with no members; UnlockCallback's constructor takes an instance.
 */
package app.pay.unlock

class UnlockOwner
