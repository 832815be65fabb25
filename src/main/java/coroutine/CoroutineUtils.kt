package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugProbesKt
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.JobSupportKt
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.ThreadContextKt

object CoroutineUtils {

	/**
	 * Runs block on the caller's thread. A throw resumes completion with failure, a plain return
	 * resumes it with success, and COROUTINE_SUSPENDED leaves resuming to block itself.
	 */
	fun <T> startCoroutine(block: (Continuation<T>) -> Any?, completion: Continuation<T>) {
		val actualCompletion = DebugProbesKt.a(completion)
		var result: Any? = null
		try {
			val context = completion.context
			val undispatchedCompletion = ThreadContextKt.c(context, null)
			try {
				result = block.invoke(actualCompletion)
			} finally {
				// This runs whether block returns or throws, so this call always pairs with the
				// one made before block.
				ThreadContextKt.a(context, undispatchedCompletion)
			}
		} catch (it: Throwable) {
			actualCompletion.resumeWith(Result.failure(it))
			return
		}
		if (result != COROUTINE_SUSPENDED) {
			actualCompletion.resumeWith(Result.success(result))
		}
	}

	/**
	 * Same as startCoroutine, with receiver passed as the block's first argument.
	 */
	fun <R, T> startCoroutineWithReceiver(block: (R, Continuation<T>) -> Any?, receiver: R, completion: Continuation<T>) {
		val actualCompletion = DebugProbesKt.a(completion)
		var result: Any? = null
		try {
			val context = completion.context
			val undispatchedCompletion = ThreadContextKt.c(context, null)
			try {
				result = block.invoke(receiver, actualCompletion)
			} finally {
				ThreadContextKt.a(context, undispatchedCompletion)
			}
		} catch (it: Throwable) {
			actualCompletion.resumeWith(Result.failure(it))
			return
		}
		if (result != COROUTINE_SUSPENDED) {
			actualCompletion.resumeWith(Result.success(result))
		}
	}


	/**
	 * A throw from block is captured as CompletedExceptionally instead of propagating at once, so
	 * it goes through the same state handling as a normal result.
	 */
	fun <T, R> undispatchedResult(scope: ScopeCoroutine<in T>, receiver: R, block: (R, Continuation<T>) -> Any?): Any? {
		val result = try {
			block(receiver, scope)
		} catch (e: Throwable) {
			CompletedExceptionally(e, false)
		}
		return when {
			result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
			else -> {
				val state = scope.b0(result)
				if (state === JobSupportKt.b) COROUTINE_SUSPENDED
				else {
					// An exceptional final state is rethrown to the caller instead of being
					// returned as a value.
					if (state is CompletedExceptionally) throw state.cause
					JobSupportKt.h(state)
				}
			}
		}
	}
}
