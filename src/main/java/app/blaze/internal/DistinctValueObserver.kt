package app.blaze.internal

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class DistinctValueObserver(private val liveData: MediatorLiveData<Any?>, private val changedFlag: Ref.BooleanRef, private val comparator: Function2<Any?, Any?, Boolean>) : Function1<Any?, Unit> {

    // Emits the first value unconditionally, afterwards only values the comparator sees as different.
    override fun invoke(newValue: Any?) {
        val current = liveData.value
        // The flag forces one emission and is then cleared. A comparator result of true means
        // equal, so the value is dropped.
        if (changedFlag.element || !comparator.invoke(current, newValue)) {
            changedFlag.element = false
            liveData.value = newValue
        }
    }
}
