package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result to the wrapped function. */
class FunctionSuccessListener(private val function: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
