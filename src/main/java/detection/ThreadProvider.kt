package detection

/** The thread that is running now. */
class ThreadProvider {
    val thread: Thread = Thread.currentThread()
}
