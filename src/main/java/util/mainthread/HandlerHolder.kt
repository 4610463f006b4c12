/*
 * The result tells whether the work was accepted; HandlerWrapper returns Handler.post's answer.
 */
package util.mainthread

/** Something that runs posted work on its thread. */
interface HandlerHolder {
    fun post(runnable: Runnable): Boolean
}
