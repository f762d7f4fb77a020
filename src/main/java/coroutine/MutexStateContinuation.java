/*
 * Holds the state of a suspended MutexHolder.runLocked call, its fields and label, across
 * suspension, and re-enters runLocked when resumed.
 */
package coroutine;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Mutex状态机 延续类
 */
public final class MutexStateContinuation extends ContinuationImpl {
    public final MutexHolder owner;
    public Object   result;
    public int      label;

    public Map              entries;
    public Map              cache;
    public Source           source;
    public Iterator         iterator;
    public Object           first;
    public Mutex            lock;

    public MutexStateContinuation(MutexHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object attr) {
        this.result = attr;
        // Sets the sign bit of label and keeps its lower bits before handing this instance back to
        // runLocked.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLocked(this);
    }
}
