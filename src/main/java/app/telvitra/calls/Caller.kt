package app.telvitra.calls

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * A calling interface for a reflected member.
 */
internal interface Caller<out M : Member> {
    /** Invokes the member with the given arguments. */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    /** Returns the underlying member. */
    fun getMember(): M

    /** Returns the parameter types. */
    fun getParameterTypes(): List<Type>

    /** Returns the return type. */
    fun getReturnType(): Type

    /** Safety checks for a [Caller] to ensure that an invocation would be correct. */
    object ArgumentChecks {
        /** Checks for a correct number of arguments. */
        fun <M : Member> checkArguments(
            caller: Caller<M>,
            args: Array<Any?>
        ) {
            // Only the count is compared, not the argument types. For example, a member with 2
            // parameters called with 3 arguments fails with IllegalArgumentException before
            // invocation.
            require(CallerParameters.parameterCount(caller) == args.size) {
                "Callable expects ${CallerParameters.parameterCount(caller)} arguments, but ${args.size} were provided."
            }
        }
    }
}

private object CallerParameters { fun parameterCount(caller: Caller<*>) = caller.getParameterTypes().size }
