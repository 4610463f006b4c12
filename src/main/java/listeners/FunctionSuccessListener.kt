package listeners

import com.google.android.gms.tasks.OnSuccessListener
import d9.l_2

/** A task's success listener that hands the result to the wrapped function. */
class FunctionSuccessListener(private val function: l_2) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function.b(result)
    }
}
