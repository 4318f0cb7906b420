/*
 * Pins the context to wf.h_2.C: the constructor rejects any non-null completion whose context
 * differs, and getContext() ignores the completion.
 */
package yf;

public abstract class g_2 extends a_2
{
    public g_2(final wf.d_2<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != wf.h_2.C) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final wf.f_2 getContext() {
        return wf.h_2.C;
    }
}
